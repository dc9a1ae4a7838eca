package org.selralio.joey.gen.core;

import org.apache.velocity.context.Context;

/**
 * Velocityを用いたテンプレートからソースの生成を担当する。
 *
 */
public interface JoeyVelocityGenerator {

  /**
   * Velocityを用いてマスタテンプレートのパース及び生成を行う。
   * パースの結果について呼び出し側であるJoey側でのハンドリングは任意であるため
   * パースの結果を戻す。<br>
   * このメソッドではマスタテンプレートのパースと生成結果のParseの二段階を行う。
   * 
   * @param master マスタテンプレートのコード体系上のパス
   * @param context パースに用いるコンテキスト
   * @return パースの結果
   * @throws Exception パースに失敗した
   */
  public String parse(String master, Context context) throws Exception;
  
  /**
   * Velocityを用いてマスタテンプレートをパースして指定のオブジェクトを<br>
   * 生成する。
   * 
   * @param controlInfoCode 制御情報のコード体系上のパス（範囲：デフォルトコンテキスト）
   * @param master マスタテンプレートのコード体系上のパス（範囲：デフォルトコンテキスト）
   * @param baseVmDir 生成先ディレクトリのファイルシステム上のパス
   * @param startTarget 起点とするディレクトリのVelocityパス
   * @param startFile   開始ファイル名
   * @param model ルートモデルオブジェクト（範囲：デフォルトコンテキスト）
   * @return パース＋生成の結果
   * @throws Exception 生成に失敗した
   * @see #parse(String, Context)
   */
  public String parse(
    String controlInfoCode, 
    String master, 
    String baseVmDir, 
    final String startTarget, 
    final String startFile, 
    Object model) throws Exception;
}

package org.selralio.joey.gen.core;

import java.io.File;
import java.io.IOException;

/**
 * 生成ファイルから業務ロジックを文字列として抽出する。
 *
 */
public interface BizLogicDistiller {

  /**
   * {@link File}で表される生成ファイルから業務ロジックを蒸留する。
   * 生成ファイルとはJavaやXMLなどのファイルで、
   * 蒸留の対象とするのは Java なら、<code>// joey user's biz logic begin</code> 
   * から <code>// joey user's biz logic end</code> に挟まれた範囲である。
   * 
   * @param outputFile 蒸留の対象とするファイル
   * @return 業務ロジック
   */
  public String distill(File outputFile) throws IOException;
  
}

/*
 * Answers, for each generation target, whether a file may be written, given the control template
 * path, the target file and the Velocity context. THROUGH always answers yes. DONT_OVERWRITE
 * answers yes only when the target is null or does not yet exist on disk, whatever an existing
 * file holds.
 */
package org.selralio.joey.gen.core;

import java.io.File;

import org.apache.velocity.context.Context;

/**
 * 生成対象に対して生成するかしないかを尋ねる。
 *
 */
public interface GenerationQuery {

  /**
   * 常に生成を許可する。
   */
  GenerationQuery THROUGH = new GenerationQuery() {
    public boolean canGenerate(String srcControlTemplate, File target, Context context) {
      return true;
    }
  };
  
  /**
   * 既にファイルが存在していれば、生成しない。
   */
  GenerationQuery DONT_OVERWRITE = new GenerationQuery() {
    public boolean canGenerate(String srcControlTemplate, File target, Context context) {
      if(target == null){
        // ターゲットファイルが無い場合は生成してよい
        return true;
      }
      return ! target.exists();
    }
  };
  
  /**
   * <code>srcControlTemplate</code>と<code>target</code>を生成しても 
   * いいか否かを判定する。
   * 
   * @param srcControlTemplate テンプレートとなる生成制御テンプレートのコード体系上のパス
   * @param target 生成先のファイル
   * @param context 生成に用いるコンテキスト
   * @return 生成してよければ<code>true</code>、さもなくば<code>false</code>
   */
  public boolean canGenerate(String srcControlTemplate, File target, Context context);
  
}

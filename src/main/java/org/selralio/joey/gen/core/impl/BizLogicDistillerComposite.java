/*
 * Acts both as a generation query and as a distiller that picks a delegate by file extension.
 * canGenerate allows generation when the target is null or absent on disk; for an existing file it
 * allows it only when a distiller is registered for the extension, and then stores the extracted
 * user logic in the context under bizLogic. Existing files of unregistered types are not
 * regenerated. Extensions are lowercased on put, lookup and distill, so Foo.JAVA matches an entry
 * put as java.
 */
package org.selralio.joey.gen.core.impl;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.velocity.context.Context;
import org.selralio.brownie.core.io.FileNameUtils;
import org.selralio.joey.gen.core.BizLogicDistiller;
import org.selralio.joey.gen.core.GenerationQuery;
import org.selralio.joey.gen.core.JoeyGenRuntimeException;

/**
 * ファイル拡張子に対応する業務ロジック抽出者に委譲する{@link BizLogicDistiller}実装である。
 * 拡張子に対する{@link BizLogicDistiller}の登録は{@link #put(String, BizLogicDistiller)}メ<br>
 * ソッドを用いて行う。
 * 拡張子との対応が無い場合、空文字列を戻す。
 *
 */
public class BizLogicDistillerComposite 
  implements BizLogicDistiller, GenerationQuery
{

  /**
   * ファイル拡張子をキーとし{@link BizLogicDistiller}を値とするマップ
   */
  private final Map distillers = new HashMap();
  
  /**
   * @see org.selralio.joey.gen.core.GenerationQuery#canGenerate(java.lang.String, java.io.File, org.apache.velocity.context.Context)
   */
  public boolean canGenerate(
      String srcControlTemplate, 
      File target, 
      Context context) 
    {
      // Reset first so a bizLogic value from an earlier target in the same context never carries
      // over; a blank extraction also leaves it empty.
      context.put("bizLogic", "");
      if(target == null){
        // ターゲットファイルが無い場合
        return true;
      }
      if( ! target.exists()){
        return true;
      }
      String ext = FileNameUtils.getExtension(target.getName());
      ext = ext.toLowerCase();
      if(containsDistiller(ext)){
          String distilled;
        try {
          distilled = distill(target);
        } catch (IOException e) {
          // canGenerate declares no checked exceptions, so read failures are wrapped as unchecked.
          throw new JoeyGenRuntimeException(e);
        }
        if(distilled != null && ! "".equals(distilled.trim())){
          context.put("bizLogic", distilled);
        }
        log.debug("canGenerate context.hashCode=" + context.hashCode());
        log.debug("canGenerate context['bizLogic']=" + context.get("bizLogic"));
        return true;
      }
      return false;
    }
  
  final Log log = LogFactory.getLog(getClass());

  /**
   * @see org.selralio.joey.gen.core.BizLogicDistiller#distill(java.io.File)
   */
  public String distill(File source) throws IOException {
    String ext = FileNameUtils.getExtension(source.getName());
    if(ext != null){
      ext = ext.toLowerCase();
    }
    BizLogicDistiller distiller = (BizLogicDistiller)distillers.get(ext);
    if(distiller != null){
      return distiller.distill(source);
    } 
    // An extension with no registered delegate yields an empty string, not null.
    return "";
  }

  /**
   * 指定の拡張子に対して業務ロジック抽出者が登録されているか否かを戻す。
   * @param ext ファイル拡張子
   * @return 指定の拡張子に対して業務ロジック抽出者が登録されているか否か
   */
  public boolean containsDistiller(String ext){
    return distillers.containsKey(ext.toLowerCase());
  }
  
  /**
   * 指定のファイル拡張子に対して業務ロジック抽出者を設定する。
   * 
   * @param ext ファイル拡張子
   * @param distiller 業務ロジック抽出者
   */
  public void put(String ext, BizLogicDistiller distiller){
    distillers.put(ext.toLowerCase(), distiller);
  }
  
}

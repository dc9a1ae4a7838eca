package org.selralio.joey.gen.core;

import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * ジェネレードプロセスのターゲットディレクトリとターゲットの制御テンプレート
 * を保持するbeanである。
 *
 */
public class JoeyGenerateTarget {
  
  /** ターゲット名 */
  private final String targetName;
  /** ターゲットの出力ディレクトリ */
  private final String outputDirectory;
  /** ターゲットの制御テンプレート */
  private final String controlTemplate;

  /**
   * ファイルの生成において出力ファイル名に付加する拡張子。
   */
  private static final String OUTPUT_FILE_EXT = ".generation";

  /**
   * The fields are final and set only here. Null values are stored unchanged.
   */
  public JoeyGenerateTarget(
    String targetName,
    String outputDirectory,
    String controlTemplate) {
    this.targetName = targetName;
    this.outputDirectory = outputDirectory;
    this.controlTemplate = controlTemplate;
  }
  /**
   * @return controlTemplate を戻します。
   */
  public String getControlTemplate() {
    return controlTemplate;
  }
  /**
   * @return outputDirectory を戻します。
   */
  public String getOutputDirectory() {
    return outputDirectory;
  }
  /**
   * @return targetName を戻します。
   */
  public String getTargetName() {
    return targetName;
  }

  /**
   * 出力ファイル名を戻す。<br>
   * 出力ファイルには拡張子が付加される。
   * 
   * @return 出力ファイル名（拡張子付き）
   */
  public Object getOutputFile() {
    // A null targetName gives "null", so the result is never null. For
    // example, "dao" gives "dao.generation". The declared type is Object, but the value is always
    // a String.
    return targetName + OUTPUT_FILE_EXT;
  }
  
  /**
   * @see java.lang.Object#toString()
   */
  public String toString(){
    return new ToStringBuilder(this)
      .append("targetName",      getTargetName())
      .append("outputDirectory", getOutputDirectory())
      .append("controlTemplate", getControlTemplate())
      .toString();
  }
}

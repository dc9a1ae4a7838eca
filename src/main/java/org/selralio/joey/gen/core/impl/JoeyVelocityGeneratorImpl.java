/*
 * A texen Generator that asks a GenerationQuery before writing each output file. The control
 * template's context is stored while it is parsed, so each per-file parse it triggers can pass
 * that context to the query. Because fillContextDefaults puts this object into the context as
 * $generator, calls from templates reach the overridden parse, and getWriter creates parent
 * directories before texen opens a file.
 */
package org.selralio.joey.gen.core.impl;

import java.io.File;
import java.io.Writer;
import java.util.Properties;

import org.apache.velocity.context.Context;
import org.apache.velocity.texen.Generator;
import org.selralio.joey.gen.core.GenerationQuery;
import org.selralio.joey.gen.core.JoeyVelocityGenerator;

/**
 * texenの{@link Generator}に、ファイルを書く前に{@link GenerationQuery}へ生成してよいかを
 * 尋ねる処理を加えた{@link JoeyVelocityGenerator}実装である。<br>
 * 制御テンプレートの $generator はこのオブジェクトである。
 *
 */
public class JoeyVelocityGeneratorImpl extends Generator implements JoeyVelocityGenerator {

  /** 生成してよいかを尋ねる相手 */
  private final GenerationQuery query;

  /** 制御テンプレートのコンテキスト */
  private Context controlContext;

  /**
   * コンストラクタ。texenの既定のプロパティを読み込む。
   * @param query 生成してよいかを尋ねる相手
   */
  public JoeyVelocityGeneratorImpl(GenerationQuery query) {
    // Starts from empty properties, then setDefaultProps loads texen's defaults.
    super(new Properties());
    setDefaultProps();
    this.query = query;
  }

  /**
   * @see org.apache.velocity.texen.Generator#parse(java.lang.String, org.apache.velocity.context.Context)
   */
  public String parse(String controlTemplate, Context controlContext) throws Exception {
    // Stored so that per-file parse calls made from the control template can hand this context to
    // the query; each control parse replaces it.
    this.controlContext = controlContext;
    return super.parse(controlTemplate, controlContext);
  }

  /**
   * 出力ファイルがあれば、書く前に{@link GenerationQuery}へ尋ね、許されなければ何も書かずに
   * 空文字列を戻す。
   * @see org.apache.velocity.texen.Generator#parse(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.Object)
   */
  public String parse(
    String inputTemplate,
    String inputEncoding,
    String outputFile,
    String outputEncoding,
    String objectID,
    Object object) throws Exception
  {
    // Only named output files are queried; a null or empty outputFile goes straight to texen.
    if (outputFile != null && !outputFile.equals("")) {
      // Resolved against the current output path: with "build/gen" and "Foo.java" the query sees
      // build/gen/Foo.java.
      File target = new File(getOutputPath(), outputFile);
      if (!query.canGenerate(inputTemplate, target, controlContext)) {
        // When the query refuses, no file is written and nothing is added to the control output.
        return "";
      }
    }
    return super.parse(inputTemplate, inputEncoding, outputFile, outputEncoding, objectID, object);
  }

  /**
   * 出力ファイルの親ディレクトリを作ってから書き手を戻す。
   * @see org.apache.velocity.texen.Generator#getWriter(java.lang.String, java.lang.String)
   */
  public Writer getWriter(String path, String encoding) throws Exception {
    // getAbsoluteFile keeps getParentFile non-null for a bare name such as "out.txt", so the
    // directory exists before texen opens the file.
    new File(path).getAbsoluteFile().getParentFile().mkdirs();
    return super.getWriter(path, encoding);
  }

  /**
   * $generator にtexenの共有インスタンスでなくこのオブジェクトを置く。
   * @see org.apache.velocity.texen.Generator#fillContextDefaults(org.apache.velocity.context.Context)
   */
  protected void fillContextDefaults(Context context) {
    super.fillContextDefaults(context);
    // Put after super so this object replaces the default $generator.
    context.put("generator", this);
  }

}

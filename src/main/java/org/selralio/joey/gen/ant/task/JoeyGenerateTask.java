/*
 * Ant task that loads schema models and feeds them to Velocity templates, producing output for
 * each target named in a text file. A ModelLoader from the S2Container loads Databases from the
 * nested filesets, then AppDomain and the rdb2java map. These go into the Velocity context with
 * helper objects, after the schema files are copied to lastSchemaDir. Targets are the distinct
 * lines of targetTextFile, each mapped through a bundled default properties file to a control
 * template and one of four configured output directories. Project properties prefixed joey-gen. or
 * proj. are also exposed to templates under camel-case names.
 */
package org.selralio.joey.gen.ant.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import ognl.OgnlRuntime;

import org.apache.commons.io.IOUtils;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.types.FileSet;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.context.Context;
import org.apache.velocity.texen.Generator;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.ant.ModelLoader;
import org.selralio.joey.gen.core.JoeyGenerateTarget;
import org.selralio.joey.gen.core.JoeyVelocityGenerator;
import org.selralio.joey.gen.core.VelocityHelper;
import org.selralio.joey.gen.core.VelocityOgnlAccessor;
import org.selralio.joey.gen.core.VelocityOgnlHelper;
import org.selralio.joey.gen.core.impl.S2ContainerLoader;
import org.selralio.joey.gen.hibernate.HibernateUtils;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Databases;
import org.seasar.framework.container.S2Container;
import org.xml.sax.SAXException;

public class JoeyGenerateTask extends MultiTargetTexenTask {

    /** S2Container */
    private S2Container container = S2ContainerLoader.getContainer();

    /**
     * テキストファイル出力時の根幹となるControlで利用可能にするオブジェクトを準備する.
     * 
     */
    public Context initControlContext() {
        // Fails before any model loading when no fileset was nested, since the Databases model is
        // built only from them.
        if (filesets.isEmpty()) {
            throw new BuildException(
                    "There's no schema file. You must specify fileset of schema files!");
        }
        Context result = new VelocityContext();
        try {
            this.loadModels(result);
            return result;
        }
        catch (Exception e) {
            // Loading, backup and context setup failures, including IO and SAX errors, all surface
            // as a BuildException.
            throw new BuildException(e);
        }
    }

    /** Generator. Links TargetControl and Template */
    private Generator generator = null;

    /**
     * テキストファイル出力時に利用するVelocityGeneratorを取得します.
     */
    protected Generator initGenerator() {
        // Fetched once and cached, so later calls reuse the same generator instance.
        if (generator == null) {
            Object gen = container.getComponent(JoeyVelocityGenerator.class);
            // Rejects a container component that is not a Texen Generator with a clear message
            // instead of a ClassCastException on the cast below.
            if (!(gen instanceof Generator)) {
                throw new BuildException("JoeyVelocityGenerator object must extends "
                        + Generator.class.getName());
            }
            generator = (Generator) gen;
        }
        return generator;
    }

    /** schemaのバックアップ処理処理 */
    private SchemaBackup schemaBackup = new SchemaBackup();

    /** デフォルト値設定ファイルのパス */
    private static final String DEFAULT_PROPERTIES_PATH = "org/selralio/joey/gen/ant/task/default.properties";

    /**
     * 生成に必要なモデルをロードします.
     * <p>
     * loadDatabaseModels、loadAppDomainModel を呼び出し、Databasesモデル、AppDomainモデル、及び
     * Rdb2Javaマップ を Context に登録します。
     * </p>
     * 
     * @param context Velocity Context
     */
    private void loadModels(Context context) throws IOException, SAXException {
        // Databases must be loaded first because the AppDomain model is built from it; rdb2java is
        // requested only after both loads.
        ModelLoader modelLoader = (ModelLoader) container.getComponent(ModelLoader.class);
        Databases databases = modelLoader.loadDatabaseModels(filesets, project);
        AppDomain domain = modelLoader.loadAppDomainModel(databases, project);
        // The backup below runs only after both models loaded without error, so a schema that
        // fails to parse leaves the previous backup untouched; lastSchemaDir must be set, since
        // SchemaBackup uses it directly.
        Map rdb2java = modelLoader.getRdb2Java();

        // 現在のSchemaをバッグアップ
        schemaBackup.execute(project, filesets, lastSchemaDir);

        // Context に登録
        context.put("databases", databases);
        // Templates refer to the models by these key names, so renaming a key breaks the templates
        // that use it.
        context.put("domain", domain);
        context.put("rdb2java", rdb2java);
        // The helper and ognl objects receive this context only after databases, domain and
        // rdb2java are already in it.
        context.put("helper", new VelocityHelper(context));
        context.put("ognl", new VelocityOgnlHelper(context));
        context.put("stringUtils", new StringUtils());
        context.put("hibernateUtils", new HibernateUtils());

        // OgnlRuntime is static, so this accessor applies to every HashMap (the OGNL root of
        // VelocityOgnlHelper is one) in OGNL across the JVM. OGNL keeps the accessor it first
        // finds for a class, so it is set on HashMap itself, where each run replaces it.
        OgnlRuntime.setPropertyAccessor(HashMap.class, new VelocityOgnlAccessor(context));
    }

    /**
     * targetTextFile から生成対象の一覧を読み込みます.
     * <p>
     * 空行、# で始まる行、重複した行は無視されます。
     * </p>
     * 
     * @return 生成対象名のリスト
     */
    private List loadTargetFile() {
        List result = new ArrayList();
        String line = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(getTargetTextFile()));
            // Reads until readLine returns null at end of file; an empty file yields an empty
            // list.
            line = reader.readLine();
            while (line != null) {
                // Trimming comes before the checks, so "  #x" counts as a comment and " dao "
                // duplicates "dao"; lines "dao", " dao ", "#dao" and a blank line yield just
                // ["dao"], in first-seen order.
                line = line.trim();
                // 空行、# 始まりの行、重複を除いて追加する
                if (!StringUtils.isEmpty(line) && !line.startsWith("#")
                        && !result.contains(line)) {
                    log.debug(getTargetTextFile() + " target: " + line);
                    result.add(line);
                }
                line = reader.readLine();
            }
            return result;
        }
        catch (IOException e) {
            // Open or read failures, including a missing file, become a BuildException;
            // closeQuietly in the finally block also copes with a reader that was never opened.
            throw new BuildException(e);
        }
        finally {
            IOUtils.closeQuietly(reader);
        }
    }

    /**
     * マルチターゲットを初期化する.
     * <p>
     * デフォルト値のプロパティファイルを読み込み、targetTextFile の各行から
     * JoeyGenerateTarget を生成します。
     * </p>
     * 
     * @return List of JoeyGenerateTarget
     */
    protected List initTargets() {
        // The defaults are loaded once and shared by every createTarget call; one target is built
        // per distinct line in file order, and any bad line aborts the whole list.
        Properties properties = getDefaultProperties();
        List source = loadTargetFile();
        List result = new ArrayList();

        for (Iterator i = source.iterator(); i.hasNext();) {
            String line = (String) i.next();
            JoeyGenerateTarget target = createTarget(properties, line);
            result.add(target);
        }
        return result;
    }

    /**
     * JoeyGenerateTargetを生成します.
     * <p>
     * property から controlTemplate及び、destDirを探し、生成します。
     * </p>
     * 
     * @param properties joey-genデフォルトのproperties
     * @param line target ファイルの1行
     * @return JoeyGenerateTarget
     */
    private JoeyGenerateTarget createTarget(Properties properties, String line) {
        // Example: line "dao" looks up joey-gen.template.control.dao and
        // joey-gen.template.dest.dao in the defaults.
        String controlKey = "joey-gen.template.control." + line;
        String destKey = "joey-gen.template.dest." + line;

        // String.valueOf turns a missing key into the text "null", so a missing dest key reaches
        // getDestDir as "null" and is rejected there.
        String controlTemplate = String.valueOf(properties.getProperty(controlKey));
        String targetStr = String.valueOf(properties.getProperty(destKey));
        try {
            String destDir = getDestDir(targetStr);
            return new JoeyGenerateTarget(line, destDir, controlTemplate);
        }
        catch (BuildException e) {
            // Rewraps the failure with the property key, so the message names the default that the
            // target line needs.
            throw new BuildException("no destDir in property for '" + destKey + "'", e);
        }
    }

    /**
     * デフォルトプロパティファイルを取得します
     * 
     * @return デフォルト設定
     */
    private Properties getDefaultProperties() {
        Properties properties = new Properties();
        // The defaults file is read through this class's loader, so it must be on the classpath
        // that loaded the task.
        InputStream stream = getClass().getClassLoader().getResourceAsStream(
                DEFAULT_PROPERTIES_PATH);
        try {
            properties.load(stream);
            return properties;
        }
        catch (IOException e) {
            throw new BuildException(e);
        }
        finally {
            IOUtils.closeQuietly(stream);
        }
    }
    
    /**
     * 出力先の種別から出力ディレクトリを取得します.
     * 
     * @param targetStr javasrc, testsrc, proj, webapp のいずれか
     * @return 出力ディレクトリ
     */
    private String getDestDir(String targetStr) {
        // Maps each of the four destination kinds to its configured directory; the result is null
        // when that directory's setter was never called.
        if (targetStr == null) {
            return getJavaSrcDir();
        }
        else {
            if ("javasrc".equals(targetStr)) {
                return getJavaSrcDir();
            }
            else if ("testsrc".equals(targetStr)) {
                return getTestSrcDir();
            }
            else if ("proj".equals(targetStr)) {
                return getProjDir();
            }
            else if ("webapp".equals(targetStr)) {
                return getWebappDir();
            }
            else {
                // Any other kind, including the text "null" from a missing property, stops the
                // build.
                throw new BuildException("Illegal targetStr '" + targetStr + "'");
            }
        }
    }
    
    
    /** DB定義一覧のファイルセット */
    protected List filesets = new ArrayList();

    /**
     * elementとして nested fileset 呼び出しをサポートする.
     * 
     * @param set
     */
    public void addFileset(FileSet set) {
        // Filesets keep the order they were added; the same list goes to the model loader and to
        // the schema backup.
        this.filesets.add(set);
    }

    public void setContextProperties(String file) {
        // The inherited handling of the properties file runs first, and the project properties are
        // merged in afterwards.
        super.setContextProperties(file);

        // joey-genから始まるパラメータをVelocity用の変数として取り込む
        Map env = super.getProject().getProperties();
        for (Iterator keys = env.keySet().iterator(); keys.hasNext();) {
            String key = (String) keys.next();
            // Example: joey-gen.proj.base.package loses its prefix to become proj.base.package,
            // then projBasePackage.
            if (key.startsWith("joey-gen.")) {
                // velocity では、"."が変数名に使えないのでキャメルケースにして"."を除去する。
                String newKey = toVelocityKey(key.substring("joey-gen.".length()));
                contextProperties.setProperty(newKey, env.get(key));
                log.debug("joey-gen property available: " + newKey + ":" + env.get(key));
            }
        }
        
        // "proj."で定義された変数をVelocity用の変数として取り込む
        for (Iterator keys = env.keySet().iterator(); keys.hasNext();) {
            String key = (String) keys.next();
            // Example: proj.base.package keeps its prefix and also becomes projBasePackage;
            // because this loop runs second, the proj. value wins when both keys exist.
            if (key.startsWith("proj.")) {
                // velocity では、"."が変数名に使えないのでキャメルケースにして"."を除去する。
                String newKey = toVelocityKey(key);
                contextProperties.setProperty(newKey, env.get(key));
                log.debug("project property available: " + newKey + ":" + env.get(key));
            }
        }
    }

    /**
     * 
     * camelCase 文字列に変換します.
     * <p>
     * 例えば
     * <li>"a.b" -> "aB"
     * <li>"a" -> "a"
     * <li>"a.bb.ccc" -> "aBbCcc"
     * になります。
     * </p>
     */
    private String toVelocityKey(String newKey) {
        // Each pass removes the first remaining dot and capitalizes the text after it, so the loop
        // runs once per dot; "base.package" becomes "basePackage".
        int j = newKey.indexOf(".");
        while (j != -1) {
            newKey = newKey.substring(0, j)
                    + StringUtils.capitalize(newKey.substring(j + 1));
            j = newKey.indexOf(".");
        }
        return newKey;
    }

    /** コントロールファイル */
    private String targetTextFile = null;

    public String getTargetTextFile() {
        return targetTextFile;
    }

    /**
     * コントロールファイルを設定します.
     * 
     * @param targetTextFile
     */
    public void setTargetTextFile(File targetTextFile) {
        try {
            // This and the directory setters below store canonical paths, so a path that cannot be
            // resolved fails the build while the task is being configured.
            this.targetTextFile = targetTextFile.getCanonicalPath();
        }
        catch (IOException e) {
            throw new BuildException(e);
        }
    }

    /** プロジェクトのディレクトリ */
    private String projDir = null;

    /** JavaSrcのディレクトリ */
    private String javaSrcDir = null;

    /** TestSrcのディレクトリ */
    private String testSrcDir = null;

    /** WebappのディレクトリのおおもとのPath */
    private String webappDir = null;

    public String getJavaSrcDir() {
        return javaSrcDir;
    }

    public String getProjDir() {
        return projDir;
    }

    public String getTestSrcDir() {
        return testSrcDir;
    }

    public String getWebappDir() {
        return webappDir;
    }

    /**
     * ソースファイルの格納されるディレクトリを設定します.
     * controlTemplate の destination が javasrc の場合、このディレクトリに出力されます。
     * <p>
     * @param javaSrcDir ソース格納ディレクトリ
     * </p>
     */
    public void setJavaSrcDir(File javaSrcDir) {
        try {
            this.javaSrcDir = javaSrcDir.getCanonicalPath();
        }
        catch (IOException e) {
            throw new BuildException(e);
        }
    }

    /**
     * プロジェクトのディレクトリを設定します.
     * controlTemplate の destination が proj の場合、このディレクトリに出力されます。
     * <p>
     * @param projDir プロジェクトディレクトリ
     * </p>
     */
    public void setProjDir(File projDir) {
        try {
            this.projDir = projDir.getCanonicalPath();
        }
        catch (IOException e) {
            throw new BuildException(e);
        }
    }

    /**
     * テストソースファイルの格納されるディレクトリを設定します.
     * controlTemplate の destination が testsrc の場合、このディレクトリに出力されます。
     * <p>
     * @param testSrcDir テストソース格納ディレクトリ
     * </p>
     */
    public void setTestSrcDir(File testSrcDir) {
        try {
            this.testSrcDir = testSrcDir.getCanonicalPath();
        }
        catch (IOException e) {
            throw new BuildException(e);
        }
    }

    /**
     * Webapp の格納されるディレクトリを設定します.
     * controlTemplate の destination が webapp の場合、このディレクトリに出力されます。
     * <p>
     * @param webappDir WebApp格納ディレクトリのおおもと
     * </p>
     */
    public void setWebappDir(File webappDir) {
        try {
            this.webappDir = webappDir.getCanonicalPath();
        }
        catch (IOException e) {
            throw new BuildException(e);
        }
    }

    /** 最後に出力されたschemaのフォルダ */
    private File lastSchemaDir = null;

    public File getLastSchemaDir() {
        return lastSchemaDir;
    }

    /**
     * Stored as given, not canonicalized; generation cleans or creates this directory and copies
     * the schema files into it, so it must point to a folder meant only for that backup.
     */
    public void setLastSchemaDir(File lastSchemaDir) {
        this.lastSchemaDir = lastSchemaDir;
    }
}

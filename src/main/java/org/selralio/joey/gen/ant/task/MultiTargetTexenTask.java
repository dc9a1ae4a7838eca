/*
 * Ant task that renders Velocity templates for several targets in one run. execute checks the
 * template settings, asks the subclass for its targets and its Generator, builds one
 * VelocityEngine from the TexenTask attributes, and then renders each target in list order with
 * that shared generator. Each target gets a fresh control context filled from the initial context
 * and the context properties. Velocity failures are rethrown as BuildException with a hint
 * pointing at the log.
 */
package org.selralio.joey.gen.ant.task;

import java.io.File;
import java.io.Writer;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.context.Context;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeConstants;
import org.apache.velocity.texen.Generator;
import org.apache.velocity.texen.ant.TexenTask;
import org.apache.velocity.util.StringUtils;
import org.selralio.joey.gen.core.JoeyGenerateTarget;

/**
 * Texen task with several targets: sets Velocity up as TexenTask does, then renders each target's
 * control template into the target's output directory and output file, each with a new control
 * context.
 */
public abstract class MultiTargetTexenTask extends TexenTask {

    /** log */
    protected final Log log = LogFactory.getLog(getClass());

    /**
     * Appended to every wrapped error message.
     */
    private static final String ERR_MSG_FRAGMENT = ". For more information consult the velocity log, or invoke ant with the -debug flag.";

    /**
     * 生成対象を初期化する.
     * 
     * @return List of JoeyGenerateTarget
     */
    protected abstract List initTargets();

    /**
     * テキストファイル出力時に利用するVelocityGeneratorを取得します.
     */
    protected abstract Generator initGenerator();

    /**
     * initTargets runs before the try block, so an exception it throws reaches Ant without the
     * hint.
     */
    public void execute() throws BuildException {
        // Without a template path or the classpath loader, the engine would have nowhere to look
        // up templates.
        if (templatePath == null && !useClasspath) {
            throw new BuildException("The template path needs to be defined if you are not using "
                    + "the classpath for locating templates!");
        }
        List targets = initTargets();
        try {
            Generator generator = initGenerator();
            generator.setVelocityEngine(initVelocityEngine());
            generator.setInputEncoding(inputEncoding);
            generator.setOutputEncoding(outputEncoding);
            if (templatePath != null) {
                generator.setTemplatePath(templatePath);
            }
            // A failure in one target stops the targets after it.
            for (Iterator i = targets.iterator(); i.hasNext();) {
                generate(generator, (JoeyGenerateTarget) i.next());
            }
            // cleanup is reached only after every target has been generated.
            cleanup();
        }
        catch (BuildException e) {
            // A BuildException, such as one for a missing output directory, passes through
            // unchanged. This catch must stay before catch (Exception), or that message would be
            // wrapped.
            throw e;
        }
        catch (MethodInvocationException e) {
            // Names the template reference and method that threw, and uses the exception raised
            // inside that method as the cause.
            throw new BuildException("Exception thrown by '" + e.getReferenceName() + "."
                    + e.getMethodName() + "'" + ERR_MSG_FRAGMENT, e.getWrappedThrowable());
        }
        catch (ParseErrorException e) {
            throw new BuildException("Velocity syntax error" + ERR_MSG_FRAGMENT, e);
        }
        catch (ResourceNotFoundException e) {
            throw new BuildException("Resource not found" + ERR_MSG_FRAGMENT, e);
        }
        catch (Exception e) {
            // Any other failure, for example an I/O error while writing, ends up here.
            throw new BuildException("Generation failed" + ERR_MSG_FRAGMENT, e);
        }
    }

    /**
     * Creates a fresh engine. The file loader path comes from templatePath, and a classpath loader
     * is added when useClasspath is set; both can be configured at once.
     */
    private VelocityEngine initVelocityEngine() throws Exception {
        VelocityEngine ve = new VelocityEngine();
        if (templatePath != null) {
            log("Using templatePath: " + templatePath, Project.MSG_VERBOSE);
            ve.setProperty(RuntimeConstants.FILE_RESOURCE_LOADER_PATH, templatePath);
        }
        if (useClasspath) {
            log("Using classpath");
            ve.addProperty(VelocityEngine.RESOURCE_LOADER, "classpath");
            ve.setProperty("classpath." + VelocityEngine.RESOURCE_LOADER + ".class",
                    "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
            ve.setProperty("classpath." + VelocityEngine.RESOURCE_LOADER + ".cache",
                    useResourceLoaderCache);
            ve.setProperty("classpath." + VelocityEngine.RESOURCE_LOADER
                    + ".modificationCheckInterval", resourceLoaderModificationCheckInterval);
        }
        // Velocity's own log goes to logFile only when one is given.
        if (logFile != null) {
            ve.setProperty(RuntimeConstants.RUNTIME_LOG, logFile);
        }
        // Properties set above take effect when init runs.
        ve.init();
        return ve;
    }

    /**
     * Renders one target's control template into outputDirectory/outputFile of the target.
     */
    private void generate(Generator generator, JoeyGenerateTarget target) throws Exception {
        String outputDirectory = target.getOutputDirectory();
        // Checked before anything is written; the exception passes through execute unwrapped.
        if (outputDirectory == null) {
            throw new BuildException("The output directory of target '" + target.getTargetName()
                    + "' needs to be defined!");
        }
        // The output path is also where templates that the control template renders write their
        // files. mkdirs creates any missing parent directories too.
        generator.setOutputPath(outputDirectory);
        new File(outputDirectory).mkdirs();

        // A new context for each target keeps values put by one target's templates out of the
        // next. Context properties are put last, so they replace initial values with the same
        // name.
        Context c = initControlContext();
        populateInitialContext(c);
        putContextProperties(c);

        // For example, outputDirectory "build/gen" and outputFile "report.txt" give
        // "build/gen/report.txt" on Unix.
        String path = outputDirectory + File.separator + target.getOutputFile();
        log("Generating to file " + path, Project.MSG_INFO);
        Writer writer = generator.getWriter(path, outputEncoding);
        try {
            // The whole rendered control output is held as one String and then written in a single
            // call.
            writer.write(generator.parse(target.getControlTemplate(), c));
        }
        finally {
            // Runs even when parsing fails. shutdown is called after every target, although the
            // same generator serves the next one.
            writer.close();
            generator.shutdown();
        }
    }

    /**
     * Puts the context properties into the context as TexenTask does: as an Integer or a Boolean
     * where the value reads as one, the contents of the named file for a key that ends in
     * "file.contents", else as text.
     */
    private void putContextProperties(Context c) throws Exception {
        // Without context properties, nothing is added to the context.
        if (contextProperties == null) {
            return;
        }
        for (Iterator i = contextProperties.getKeys(); i.hasNext();) {
            String property = (String) i.next();
            // nullTrim keeps null as null, and new Integer(null) throws NumberFormatException, so
            // a missing value falls through to the boolean test. "42" becomes Integer 42, and
            // "yes" becomes Boolean.TRUE through testBoolean.
            String value = StringUtils.nullTrim(contextProperties.getString(property));
            try {
                c.put(property, new Integer(value));
            }
            catch (NumberFormatException nfe) {
                String booleanString = contextProperties.testBoolean(value);
                if (booleanString != null) {
                    c.put(property, Boolean.valueOf(booleanString));
                }
                else {
                    if (property.endsWith("file.contents")) {
                        value = StringUtils.fileContentsToString(project.resolveFile(value)
                                .getCanonicalPath());
                        // For the key "header.file.contents" with value "src/header.txt", the file
                        // is resolved against the project, read, and stored under "header"; the -1
                        // drops the dot before "file.contents".
                        property = property.substring(0, property.indexOf("file.contents") - 1);
                    }
                    c.put(property, value);
                }
            }
        }
    }
}

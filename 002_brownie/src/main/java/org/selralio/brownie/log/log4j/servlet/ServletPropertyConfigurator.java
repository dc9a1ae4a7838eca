package org.selralio.brownie.log.log4j.servlet;

import java.util.Properties;

import javax.servlet.ServletContext;

import org.apache.log4j.Appender;
import org.apache.log4j.LogManager;
import org.selralio.brownie.log.log4j.PropertyConfigurator;
import org.selralio.brownie.servlet.FileNameResolver;

/**
 * Property configurator that rewrites appender file paths through the servlet context before the
 * appenders are built.
 */
public class ServletPropertyConfigurator extends PropertyConfigurator {

    protected final FileNameResolver resolver;

    public ServletPropertyConfigurator(final ServletContext servletContext) {
		resolver = new FileNameResolver(servletContext);
	}

    /**
	 * Resolves the appender's file path against the servlet context before parsing.
	 */
    protected Appender parseAppender(Properties props, String appenderName) {
    	// The key is matched exactly, lowercase "file" included; other spellings keep their value.
    	final String key = "log4j.appender."+appenderName+".file";
    	final String origPath = props.getProperty(key);
    	// Changes the caller's props in place, so parseAppender and any later read see the
    	// resolved path.
    	props.setProperty(key, resolver.toRealPath(origPath));
		return super.parseAppender(props, appenderName);
	}

	/**
     * Read configuration options from configFilename.
     * 
	 * @param configFilename a property file name.
	 * @see org.apache.log4j.PropertyConfigurator#configure(java.lang.String)
	 */
	public static void configure(final String configFilename, final ServletContext servletContext) {
    	servletContext.log(ServletPropertyConfigurator.class.getName()+"#ServletPropertyConfigurator.configure(\""+configFilename+"\")");
		final ServletPropertyConfigurator configurator = new ServletPropertyConfigurator(servletContext);
		// Applies to the shared repository from LogManager, so every logger in it is affected.
		configurator.doConfigure(configFilename, LogManager.getLoggerRepository());
	}

    /** The default delay between every file modification check, set to 60
	seconds.  */
    static  final private long DEFAULT_DELAY = 60000;

    /**
       Like {@link #configureAndWatch(String, long, ServletContext)} except that the default
       delay as defined by {@link #DEFAULT_DELAY} is used.
       @param configFilename A log4j configuration file in properties format.
    */
    static public void configureAndWatch(final String configFilename, final ServletContext servletContext) {
        configureAndWatch(configFilename,DEFAULT_DELAY, servletContext);
    }
      
     /**
       Read the configuration file <code>configFilename</code> if it
       exists. Moreover, a thread will be created that will periodically
       check if <code>configFilename</code> has been created or
       modified. The period is determined by the <code>delay</code>
       argument. If a change or file creation is detected, then
       <code>configFilename</code> is read to configure log4j.
       @param configFilename A log4j configuration file in properties format.
       @param delay The delay in milliseconds to wait between each check.
    */   
    static public void configureAndWatch(final String configFilename, long delay, final ServletContext servletContext) {
    	servletContext.log(ServletPropertyConfigurator.class.getName()+"#ServletPropertyConfigurator.configureAndWatch(\""+configFilename+"\")");
        // Each call starts another watchdog thread, each with its own delay.
        ServletPropertyWatchdog pdog = new ServletPropertyWatchdog(configFilename, servletContext);
        // The delay is in milliseconds and is set before start, so the thread uses it from its
        // first wait.
        pdog.setDelay(delay);
        pdog.start();
    }
}

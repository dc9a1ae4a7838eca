/*
 * Configures log4j once, when the servlet container initialises the filter, and afterwards passes
 * every request on untouched. initLog4j resolves the "log4j" init parameter to a real file path
 * and picks a configurator by its extension. When "file_watch" is true, the chosen configurator
 * also watches the file for changes.
 */
package org.selralio.brownie.log.log4j.servlet;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.apache.log4j.BasicConfigurator;
import org.selralio.brownie.core.io.FileNameUtils;
import org.selralio.brownie.servlet.FileNameResolver;

public class Log4jInitFilter implements Filter {

	public static final String CONFIG_KEY_LOG4J = "log4j";
	/**
	 * Read through Boolean.valueOf, so only "true" in any letter case turns watching on; a missing
	 * or different value means false.
	 */
	public static final String CONFIG_KEY_FILE_WATCH = "file_watch";

    /**
     * @see javax.servlet.Filter#destroy()
     */
    public void destroy() {
    }

    /**
     * @see javax.servlet.Filter#doFilter(ServletRequest, ServletResponse, FilterChain)
     */
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {
        chain.doFilter(req, res);
    }

    /**
     * @see javax.servlet.Filter#init(FilterConfig)
     */
    public void init(FilterConfig config) throws ServletException {
    	initLog4j(config);
    }

    /**
     * Configures log4j from the file named by the "log4j" init parameter:
     * XML files via DOM, .properties files via properties, otherwise the basic configuration.
     */
    protected void initLog4j(FilterConfig config) {
        final ServletContext context = config.getServletContext();
        // The context is needed both to resolve the path and to pass to the configurators, so
        // initialisation cannot go on without it.
        if (context == null) {
            throw new RuntimeException("ServletContext which was obtained from FilterConfig is null !!!  why!!!!!!!!!!!!??????????? ");
        }

        final FileNameResolver resolver = new FileNameResolver(context);
        String path = config.getInitParameter(CONFIG_KEY_LOG4J);

        final String configFile = resolver.toRealPath(path);
		final boolean fileWatch = Boolean.valueOf(config.getInitParameter(CONFIG_KEY_FILE_WATCH)).booleanValue();

        // The extension check ignores case, so "log4j.XML" goes to the DOM configurator; the
        // else-if works out the same extension a second time.
        if ( "xml".equalsIgnoreCase(FileNameUtils.getExtension(configFile))) {
        	if (fileWatch) {
        		ServletDOMConfigurator.configureAndWatch(configFile, context);
        	} else {
        		ServletDOMConfigurator.configure(configFile, context);
        	}
        } else if ( "properties".equalsIgnoreCase(FileNameUtils.getExtension(configFile))) {
        	if (fileWatch) {
        		ServletPropertyConfigurator.configureAndWatch(configFile, context);
        	} else {
            	ServletPropertyConfigurator.configure(configFile, context);
        	}
        } else {
        	// Any other extension, or none, falls back to log4j's basic setup, which adds a
        	// console appender to the root logger; the context log records that choice.
        	context.log(BasicConfigurator.class.getName()+"#configure()");
        	BasicConfigurator.configure();
        }
    }

    /**
     * Prefixes the runtime class name, so messages logged from a subclass carry the subclass's
     * name.
     */
    protected final void log(ServletContext context, String message) {
    	context.log(getClass().getName() + ": " + message);
    }
}

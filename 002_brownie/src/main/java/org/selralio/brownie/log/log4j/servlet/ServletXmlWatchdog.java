package org.selralio.brownie.log.log4j.servlet;

import javax.servlet.ServletContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.helpers.FileWatchdog;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Watchdog thread that re-reads an XML file through ServletDOMConfigurator whenever the file
 * changes.
 */
class ServletXmlWatchdog extends FileWatchdog {
    final ServletContext servletContext;

    ServletXmlWatchdog(final String filename, final ServletContext servletContext) {
        super(filename);
        // A null context is rejected with an unchecked exception.
        if (servletContext == null) {
        	throw new RuntimeException("servletContext == null");
        }
		this.servletContext = servletContext;
    }

    /**
       Call {@link DOMConfigurator#doConfigure DOMConfigurator.doConfigure(filename,
       LogManager.getLoggerRepository())} on the
       <code>filename</code> configuration file.
    */
    public void doOnChange() {
        // Checked again on each change; a null context stops the reload before any configurator is
        // built.
        if (servletContext == null) {
        	throw new RuntimeException("servletContext == null");
        }
    	// A fresh configurator on each change, bound to the servlet context.
    	final DOMConfigurator configurator = new ServletDOMConfigurator(servletContext);
    	configurator.doConfigure(filename, LogManager.getLoggerRepository());
    }
}

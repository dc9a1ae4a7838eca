package org.selralio.brownie.log.log4j.servlet;

import javax.servlet.ServletContext;

import org.apache.log4j.LogManager;
import org.apache.log4j.helpers.FileWatchdog;
import org.selralio.brownie.log.log4j.PropertyConfigurator;

/**
 * Watchdog thread that re-reads a properties file through ServletPropertyConfigurator whenever the
 * file changes.
 */
class ServletPropertyWatchdog extends FileWatchdog {
    final ServletContext servletContext;

    ServletPropertyWatchdog(final String filename, final ServletContext servletContext) {
        super(filename);
		this.servletContext = servletContext;
    }

    /**
       Call {@link PropertyConfigurator#doConfigure(String,
       org.apache.log4j.spi.LoggerRepository)} to (re)configure logging. */
    public void doOnChange() {
    	// A fresh configurator on each change, so appender file paths are resolved against the
    	// servlet context on every reload.
    	final PropertyConfigurator configurator = new ServletPropertyConfigurator(servletContext);
    	configurator.doConfigure(filename, LogManager.getLoggerRepository());
    }
}

/*
 * Gives log4j a factory that hands out LoggerImpl instances whenever a named logger is requested.
 */
package org.selralio.brownie.log.log4j;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class DefaultCategoryFactory implements LoggerFactory {

    public Logger makeNewLoggerInstance(final String name) {
        return new LoggerImpl(name);
    }
}

/*
 * A package-private log4j Logger subclass that only passes its name on.
 */
package org.selralio.brownie.log.log4j;

import org.apache.log4j.Logger;

class LoggerImpl extends Logger {

    public LoggerImpl(final String name) {
        super(name);
    }
}

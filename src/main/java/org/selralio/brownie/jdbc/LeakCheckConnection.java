/*
 * Wraps a Connection and, when the wrapper is garbage-collected while its underlying connection is
 * still open, logs an error with a stack trace captured when the wrapper was built, showing where
 * the leaked connection came from.
 */
package org.selralio.brownie.jdbc;

import java.sql.Connection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.jdbc.wrapper.ConnectionWrapper;

public class LeakCheckConnection extends ConnectionWrapper {
    public LeakCheckConnection(Connection source) {
        super(source);
    }

    static class TraceException extends Exception {
        final LeakCheckConnection connection;

        public TraceException(LeakCheckConnection connection, String msg) {
            super(msg);
            this.connection = connection;
        }
    }

    private static final String MSG = "コネクションリークが発生してます！connectDatabaseとdisconnectDatabaseがtry...finallyによって正しく使用されているかどうかを確認してください。";
    /**
     * Built along with the wrapper, so its stack trace records the code path that created this
     * connection; it is only logged, never thrown.
     */
    private final TraceException connectionCreate = new TraceException(this, MSG);

    @Override
    protected void finalize() throws Throwable {
        // Only a source connection that is still open counts as a leak; the log category is the
        // class of the object getCore returns.
        if (!getSource().isClosed()) {
            Log log = LogFactory.getLog(getCore().getClass());
            log.error(connectionCreate.getMessage(), connectionCreate);
        }
        super.finalize();
    }


}

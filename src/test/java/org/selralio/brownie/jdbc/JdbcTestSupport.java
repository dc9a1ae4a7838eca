package org.selralio.brownie.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Test helper: in-memory HSQLDB connections, and a log4j appender that keeps the events of one
 * logger (commons-logging writes through log4j in the tests).
 */
public class JdbcTestSupport extends AppenderSkeleton {

    /** Opens a fresh HSQLDB in-memory database and runs the given statements on it. */
    public static Connection hsqldb(String name, String[] sqls) throws Exception {
        Class.forName("org.hsqldb.jdbcDriver");
        // In-memory databases of the same name are shared within the JVM, so each test passes its
        // own name.
        Connection result = DriverManager.getConnection("jdbc:hsqldb:mem:" + name, "sa", "");
        execute(result, sqls);
        return result;
    }

    public static void execute(Connection connection, String[] sqls) throws SQLException {
        Statement st = connection.createStatement();
        for (int i = 0; i < sqls.length; i++) {
            st.execute(sqls[i]);
        }
        st.close();
    }

    /** Starts keeping the events of the named logger, at every level. */
    public static JdbcTestSupport capture(String loggerName) {
        JdbcTestSupport result = new JdbcTestSupport();
        Logger logger = Logger.getLogger(loggerName);
        // ALL lets events of every level reach the appender. The level is left at ALL afterwards.
        logger.setLevel(Level.ALL);
        logger.addAppender(result);
        return result;
    }

    /**
     * Public so tests can read and clear it. Events may arrive from other threads, as in the leak
     * test, hence the synchronized methods.
     */
    public final List events = new ArrayList();

    protected synchronized void append(LoggingEvent event) {
        events.add(event);
    }

    /** "LEVEL message" for each kept event. */
    public synchronized List lines() {
        List result = new ArrayList();
        for (int i = 0; i < events.size(); i++) {
            LoggingEvent e = (LoggingEvent) events.get(i);
            result.add(e.getLevel() + " " + e.getMessage());
        }
        return result;
    }

    public void close() {
    }

    /**
     * No layout is needed, since lines() formats each event from its level and message.
     */
    public boolean requiresLayout() {
        return false;
    }
}

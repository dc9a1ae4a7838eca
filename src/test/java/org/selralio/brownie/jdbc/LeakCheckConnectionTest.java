/*
 * Checks that a LeakCheckConnection dropped without close is reported once garbage collection
 * finalizes it, with a throwable whose stack trace shows where the wrapper was made, while a
 * closed wrapper reports nothing.
 */
package org.selralio.brownie.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;

import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

public class LeakCheckConnectionTest {

    /**
     * Making the wrapper in its own frame leaves it unreachable on return and puts this method's
     * name into its creation stack, which the last assertion looks for.
     */
    private static void openAndDrop(Connection source, boolean close) throws Exception {
        Connection leaked = new LeakCheckConnection(source);
        if (close) {
            leaked.close();
        }
    }

    @Test
    public void anUnclosedConnectionIsLoggedWithTheStackTraceOfWhereItWasOpened() throws Exception {
        // The driver's connections are kept, as a pool would, so only the wrappers are collected.
        Connection closed = JdbcTestSupport.hsqldb("closed", new String[0]);
        Connection leaked = JdbcTestSupport.hsqldb("leak", new String[0]);
        JdbcTestSupport log = JdbcTestSupport.capture(leaked.getClass().getName());
        openAndDrop(closed, true);
        openAndDrop(leaked, false);
        // Up to fifty rounds of collection and finalization, about a second of sleeping, stopping
        // at the first event.
        for (int i = 0; i < 50 && log.events.isEmpty(); i++) {
            System.gc();
            System.runFinalization();
            Thread.sleep(20);
        }
        // The extra wait lets a late report from the closed wrapper arrive, so a count of one
        // shows it logged nothing.
        Thread.sleep(200);
        System.runFinalization();
        assertEquals(1, log.events.size());
        StringWriter trace = new StringWriter();
        ((LoggingEvent) log.events.get(0)).getThrowableInformation().getThrowable()
                .printStackTrace(new PrintWriter(trace));
        assertTrue(trace.toString(), trace.toString().contains("LeakCheckConnectionTest.openAndDrop"));
    }
}

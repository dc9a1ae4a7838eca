/*
 * Checks that LogXAResource logs each XA call on an H2 resource through a CascadeNamedLog, with
 * its arguments and result, logs and rethrows a failing call, and leaves isSameRM to the driver.
 */
package org.selralio.brownie.jdbc.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.util.Arrays;

import javax.sql.XAConnection;
import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.apache.log4j.spi.LoggingEvent;
import org.h2.jdbcx.JdbcDataSource;
import org.junit.Test;
import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.jdbc.JdbcTestSupport;

public class LogXAResourceTest {

    /**
     * A fixed transaction id whose toString, xid7, is how it appears in the log lines.
     */
    private static final Xid XID = new Xid() {
        public int getFormatId() {
            return 1;
        }

        public byte[] getGlobalTransactionId() {
            return new byte[] { 7 };
        }

        public byte[] getBranchQualifier() {
            return new byte[] { 1 };
        }

        public String toString() {
            return "xid7";
        }
    };

    @Test
    public void eachStepIsLoggedAndASecondCommitIsLoggedAndRethrown() throws Exception {
        JdbcDataSource h2 = new JdbcDataSource();
        h2.setURL("jdbc:h2:mem:xa");
        XAConnection xa = h2.getXAConnection();
        XAResource resource = new LogXAResource(xa.getXAResource(), new CascadeNamedLog("test.xa", "debug"));
        JdbcTestSupport log = JdbcTestSupport.capture("test.xa");
        Connection c = xa.getConnection();
        resource.start(XID, XAResource.TMNOFLAGS);
        c.createStatement().execute("CREATE TABLE x (id INT)");
        resource.end(XID, XAResource.TMSUCCESS);
        resource.prepare(XID);
        resource.recover(XAResource.TMSTARTRSCAN);
        resource.commit(XID, false);
        try {
            // The branch is already committed, so this second commit is expected to throw an
            // XAException.
            resource.commit(XID, false);
            fail();
        } catch (XAException e) {
            // The sixth event is the failure; its throwable must be the very exception rethrown to
            // the caller.
            LoggingEvent failed = (LoggingEvent) log.events.get(5);
            assertSame(e, failed.getThrowableInformation().getThrowable());
        }
        // Flags appear as numbers: TMNOFLAGS is 0, TMSUCCESS 67108864 and TMSTARTRSCAN 16777216;
        // prepare's result and recover's empty array follow a colon, and the failing commit leaves
        // only its ERROR line, with no DEBUG line before it.
        assertEquals(Arrays.asList(new String[] { "DEBUG start(xid7,0)", "DEBUG end(xid7,67108864)",
                "DEBUG prepare(xid7): 0", "DEBUG recover(16777216): {}", "DEBUG commit(xid7,false)",
                "ERROR failed to commit(xid7,false)" }), log.lines());
        xa.close();
    }

    @Test
    public void isSameRMAsksTheDriverAboutTheResourcesUnderTheWrappers() throws Exception {
        JdbcDataSource h2 = new JdbcDataSource();
        h2.setURL("jdbc:h2:mem:xa2");
        XAConnection xa = h2.getXAConnection();
        CascadeNamedLog log = new CascadeNamedLog("test.xa", "debug");
        // Two separate wrappers over the same driver resource must compare as the same resource
        // manager.
        assertTrue(new LogXAResource(xa.getXAResource(), log).isSameRM(new LogXAResource(xa.getXAResource(), log)));
        xa.close();
    }
}

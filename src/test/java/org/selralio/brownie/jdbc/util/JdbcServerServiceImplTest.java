/*
 * Checks that JdbcServerServiceImpl reads the current date, time and timestamp from the database
 * with one prepared statement per call, closes each statement, and refuses a database kind it has
 * no SQL files for.
 */
package org.selralio.brownie.jdbc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.selralio.brownie.jdbc.JdbcTestSupport;
import org.selralio.brownie.jdbc.wrapper.ConnectionWrapper;

public class JdbcServerServiceImplTest {

    @Test
    public void currentDateTimeAndTimestampComeFromTheDatabaseAndCloseTheirStatements() throws Exception {
        final List<PreparedStatement> statements = new ArrayList<PreparedStatement>();
        // The wrapper records every statement the service prepares, so each can be checked for
        // closing afterwards.
        JdbcServerService service = new JdbcServerServiceImpl(new ConnectionWrapper(JdbcTestSupport.hsqldb("now", new String[0])) {
            public PreparedStatement prepareStatement(String sql) throws SQLException {
                statements.add(super.prepareStatement(sql));
                return statements.get(statements.size() - 1);
            }
        });
        // A one-second margin either side of the local clock, since the value comes from the
        // database.
        long before = System.currentTimeMillis() - 1000;
        Timestamp timestamp = service.getCurrentTimestamp();
        assertTrue(timestamp.getTime() >= before && timestamp.getTime() <= System.currentTimeMillis() + 1000);
        assertEquals(new java.sql.Date(timestamp.getTime()).toString(), service.getCurrentDate().toString());
        assertNotNull(service.getCurrentTime());
        // Three calls, three statements, none reused.
        assertEquals(3, statements.size());
        for (PreparedStatement statement : statements) {
            try {
                // Any call on a closed statement throws, so reaching fail means the service left
                // this one open.
                statement.getMaxRows();
                fail("not closed");
            } catch (SQLException closed) {
            }
        }
    }

    @Test
    public void aConnectionOfAKindWithNoSqlFilesFailsSayingSoEvenAfterAnotherKind() throws Exception {
        JdbcServerService service = new JdbcServerServiceImpl(JdbcTestSupport.hsqldb("kind", new String[0]));
        assertNotNull(service.getCurrentDate());
        Connection h2 = DriverManager.getConnection("jdbc:h2:mem:kind");
        // An H2 connection swapped in after a successful HSQLDB call; the kind is expected to be
        // checked again rather than kept from before.
        service.setConnection(h2);
        try {
            service.getCurrentTimestamp();
            fail("H2 has no SQL files");
        } catch (SQLException e) {
            assertEquals("no SQL files for the database \"H2\".", e.getMessage());
        }
        h2.close();
    }
}

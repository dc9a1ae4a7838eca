package org.selralio.brownie.jdbc.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.junit.Test;
import org.selralio.brownie.jdbc.JdbcTestSupport;

public class JdbcServerServiceImplTest {

    @Test
    public void currentDateTimeAndTimestampComeFromTheDatabase() throws Exception {
        JdbcServerService service = new JdbcServerServiceImpl(JdbcTestSupport.hsqldb("now", new String[0]));
        long before = System.currentTimeMillis() - 1000;
        Timestamp timestamp = service.getCurrentTimestamp();
        assertTrue(timestamp.getTime() >= before && timestamp.getTime() <= System.currentTimeMillis() + 1000);
        assertEquals(new java.sql.Date(timestamp.getTime()).toString(), service.getCurrentDate().toString());
        assertNotNull(service.getCurrentTime());
    }

    @Test
    public void aConnectionOfAKindWithNoSqlFilesFailsSayingSoEvenAfterAnotherKind() throws Exception {
        JdbcServerService service = new JdbcServerServiceImpl(JdbcTestSupport.hsqldb("kind", new String[0]));
        assertNotNull(service.getCurrentDate());
        Connection h2 = DriverManager.getConnection("jdbc:h2:mem:kind");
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

/*
 * Checks that the measuring statement wrappers log, under the sql logger, the elapsed time of each
 * successful execution, keyed by a given name or else by the SQL text.
 */
package org.selralio.brownie.jdbc.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.Test;
import org.selralio.brownie.jdbc.JdbcTestSupport;

public class StatementMeasureTest {

    @Test
    public void eachExecutionIsTimedUnderItsKeyAndAFailedOneIsNot() throws Exception {
        Connection c = JdbcTestSupport.hsqldb("measure", new String[] { "CREATE TABLE m (id INT)" });
        JdbcTestSupport log = JdbcTestSupport.capture("sql");
        PreparedStatement ps = new PreparedStatementMeasure(c.prepareStatement("INSERT INTO m VALUES (?)"), "insert m");
        ps.setInt(1, 1);
        // The wrapped statement's update count comes back unchanged.
        assertEquals(1, ps.executeUpdate());
        Statement st = new StatementMeasure(c.createStatement());
        st.executeQuery("SELECT id FROM m");
        try {
            // No such table, so this fails and adds no line.
            st.executeUpdate("DELETE FROM nothing");
            fail();
        } catch (SQLException expected) {
        }
        assertEquals(2, log.lines().size());
        // A line reads the key, two dashes, then milliseconds with a fraction.
        assertTrue(log.lines().get(0).toString(), log.lines().get(0).toString().matches("INFO insert m -- \\d+\\.\\d+ ms"));
        assertTrue(log.lines().get(1).toString().startsWith("INFO SELECT id FROM m -- "));
    }
}

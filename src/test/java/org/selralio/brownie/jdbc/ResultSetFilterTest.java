/*
 * Exercises the ResultSetFilter wrappers over a three-row HSQLDB table: trimming of strings, dates
 * that keep their time of day, and a row limit, alone and stacked, on forward-only and scrollable
 * cursors.
 */
package org.selralio.brownie.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

import org.junit.Test;

public class ResultSetFilterTest {

    /**
     * Row 1 has a leading space plus CHAR(6) padding and a full timestamp, row 2 has NULL in both,
     * and row 3 exists only to be cut off by a limit of two.
     */
    private static final String[] ROWS = {
        "CREATE TABLE t (id INT, s CHAR(6), ts TIMESTAMP)",
        "INSERT INTO t VALUES (1, ' ann', '2024-05-06 07:08:09')",
        "INSERT INTO t VALUES (2, NULL, NULL)", "INSERT INTO t VALUES (3, 'cid', NULL)" };

    private static final String SELECT = "SELECT id, s, ts FROM t ORDER BY id";

    @Test
    public void stackedFiltersTrimKeepTheTimeOfDatesAndStopAtTheMaxCount() throws Exception {
        Statement st = JdbcTestSupport.hsqldb("stacked", ROWS).createStatement();
        // Wrapped inside out: trim first, then detailDate, then maxCount with a limit of two.
        ResultSet rs = ResultSetFilter.maxCount(ResultSetFilter.detailDate(
                ResultSetFilter.trim(st.executeQuery(SELECT))), 2);
        assertTrue(rs.next());
        assertEquals("ann", rs.getString("s"));
        assertEquals(Timestamp.valueOf("2024-05-06 07:08:09").getTime(), rs.getDate(3).getTime());
        assertTrue(rs.next());
        // Under trim a NULL string comes back as an empty string, unlike stringTrim below, which
        // keeps null.
        assertEquals("", rs.getString(2));
        assertNull(rs.getDate("ts"));
        assertFalse(rs.next());
    }

    @Test
    public void stringTrimAloneKeepsNull() throws Exception {
        ResultSet rs = ResultSetFilter.stringTrim(
                JdbcTestSupport.hsqldb("plain", ROWS).createStatement().executeQuery(SELECT));
        rs.next();
        assertEquals("ann", rs.getString(2));
        rs.next();
        assertNull(rs.getString("s"));
    }

    @Test
    public void maxCountBelowOneReadsAllRowsAndFollowsTheCursorBack() throws Exception {
        Connection c = JdbcTestSupport.hsqldb("count", ROWS);
        // A limit of 0 sets no limit, so all three rows come through.
        ResultSet all = ResultSetFilter.maxCount(c.createStatement().executeQuery(SELECT), 0);
        int n = 0;
        while (all.next()) {
            n++;
        }
        assertEquals(3, n);
        ResultSet rs = ResultSetFilter.maxCount(c.createStatement(ResultSet.TYPE_SCROLL_INSENSITIVE,
                ResultSet.CONCUR_READ_ONLY).executeQuery(SELECT), 2);
        assertTrue(rs.next());
        assertTrue(rs.next());
        // Stepping back to row 1 and forward to row 2 still ends at row 2, so the limit follows
        // the cursor position and not the number of calls to next.
        assertTrue(rs.previous());
        assertTrue(rs.next());
        assertEquals(2, rs.getInt(1));
        assertFalse(rs.next());
    }
}

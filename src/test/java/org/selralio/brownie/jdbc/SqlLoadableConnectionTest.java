/*
 * Checks that SqlLoadableConnection prepares and runs SQL read from resource files, found either
 * beside a named caller class or under a given folder, and that an unknown file name fails with an
 * SQLException naming it as given.
 */
package org.selralio.brownie.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

public class SqlLoadableConnectionTest {

    private static final String[] PEOPLE = {
        "CREATE TABLE people (id INT, name VARCHAR(20))",
        "INSERT INTO people VALUES (1, 'ann')", "INSERT INTO people VALUES (2, 'bob')",
        "INSERT INTO people VALUES (3, 'cid')" };

    /** The SQL files are in src/test/resources/jdbc/, beside a caller class of package "jdbc". */
    private static SqlLoadableConnection open(String name) throws Exception {
        return new SqlLoadableConnection(JdbcTestSupport.hsqldb(name, PEOPLE), "jdbc.PeopleDao");
    }

    @Test
    public void aStatementIsPreparedFromTheSqlFileBesideTheCallerClass() throws Exception {
        PreparedStatement ps = open("beside").prepareStatementFromFile("findPeople.sql");
        // The file's single parameter; with 3 the query is expected to yield ann, then bob, and
        // nothing more.
        ps.setInt(1, 3);
        ResultSet rs = ps.executeQuery();
        rs.next();
        assertEquals("ann", rs.getString(1));
        rs.next();
        assertEquals("bob", rs.getString(1));
        assertFalse(rs.next());
    }

    @Test
    public void aLoadableStatementRunsTheSqlFileUnderTheGivenResourceFolder() throws Exception {
        // No caller class and the folder jdbc, so the bare name countPeople.sql is looked up under
        // jdbc.
        SqlLoadableConnection connection = new SqlLoadableConnection(JdbcTestSupport.hsqldb("stmt", PEOPLE), null, "jdbc");
        ResultSet rs = connection.createSqlLoadableStatement().executeQueryFromFile("countPeople.sql");
        rs.next();
        assertEquals(3, rs.getInt(1));
    }

    @Test
    public void aMissingKeyIsAnSqlExceptionNamingIt() throws Exception {
        SqlLoadableConnection connection = open("missing");
        try {
            connection.prepareCallFromFile("noSuch.sql");
            fail();
        } catch (SQLException e) {
            // The message carries the key exactly as passed, not the resolved resource path.
            assertEquals("resource not found: noSuch.sql", e.getMessage());
        }
        try {
            // Through a statement the key already includes its folder, and the message again
            // repeats it unchanged.
            connection.createSqlLoadableStatement().executeUpdateFromFile("jdbc/noSuch.sql");
            fail();
        } catch (SQLException e) {
            assertEquals("resource not found: jdbc/noSuch.sql", e.getMessage());
        }
    }
}

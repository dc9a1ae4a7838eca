/*
 * Checks that LogDataSource and LogConnectionFilter log connection calls, as method name and
 * arguments, under a chosen logger and level.
 */
package org.selralio.brownie.jdbc.logger;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;

import org.hsqldb.jdbc.jdbcDataSource;
import org.junit.Test;
import org.selralio.brownie.jdbc.JdbcTestSupport;

public class LogDataSourceTest {

    @Test
    public void connectionsOfALoggedDataSourceLogEachCallAtTheChosenLevel() throws Exception {
        jdbcDataSource source = new jdbcDataSource();
        source.setDatabase("jdbc:hsqldb:mem:logged");
        source.setUser("sa");
        LogDataSource dataSource = new LogDataSource();
        dataSource.setSource(source);
        dataSource.setLoggerName("test.logged");
        dataSource.setDefaultLevel("INFO");
        // Capture is set up before the first connection is taken, so no call is missed.
        JdbcTestSupport log = JdbcTestSupport.capture("test.logged");

        Connection c = dataSource.getConnection();
        c.setAutoCommit(false);
        PreparedStatement ps = c.prepareStatement("CREATE TABLE q (id INT)");
        ps.execute();
        // Neither this getter nor the statement's execute above is among the expected lines.
        c.getAutoCommit();
        c.commit();
        c.close();
        assertEquals(Arrays.asList(new String[] { "INFO setAutoCommit(false)",
                "INFO prepareStatement(CREATE TABLE q (id INT))", "INFO commit()", "INFO close()" }),
                log.lines());
        // The level set as INFO is read back in lower case.
        assertEquals("info", dataSource.getDefaultLevel());
    }

    @Test
    public void theFilterLogsArraysByTheirContents() throws Exception {
        JdbcTestSupport log = JdbcTestSupport.capture("test.filter");
        Connection c = LogConnectionFilter.log(JdbcTestSupport.hsqldb("filter", new String[0]), "test.filter", "warn");
        try {
            // HSQLDB may refuse this call; the expected line is checked either way, with the int
            // array printed by its contents as {1,2}.
            c.prepareStatement("CALL 1", new int[] { 1, 2 });
        } catch (java.sql.SQLException notSupportedByHsqldb18) {
        }
        assertEquals(Arrays.asList(new String[] { "WARN prepareStatement(CALL 1, {1,2})" }), log.lines());
    }
}

/*
 * Gives the query tests an HSQLDB database filled from an SQL script on the class path. It also
 * gives a compact text form of a result set for assertions.
 */
package org.selralio.brownie.core.sql2;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.selralio.brownie.jdbc.JdbcTestSupport;

/** An HSQLDB in-memory database loaded with src/test/resources/sql/emp-dept.sql. */
public class EmpDeptDatabase {

    public static Connection open(String name) throws Exception {
        InputStream in = EmpDeptDatabase.class.getResourceAsStream("/sql/emp-dept.sql");
        // The trimmed script is split at each semicolon, so no statement may hold a semicolon
        // inside a string. The commons-lang split drops empty pieces, such as one after a final
        // semicolon.
        return JdbcTestSupport.hsqldb(name, StringUtils.split(IOUtils.toString(in, "UTF-8").trim(), ';'));
    }

    /** The rows as "a,b" lines joined by "|". */
    public static String rows(ResultSet rs) throws Exception {
        StringBuffer buf = new StringBuffer();
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            // A separator goes before a row once the buffer holds text, giving for example
            // Sales,200|Dev,220.
            buf.append(buf.length() > 0 ? "|" : "");
            for (int i = 1; i <= columns; i++) {
                // Values print through their toString, and a null prints as null.
                buf.append(i > 1 ? "," : "").append(rs.getObject(i));
            }
        }
        return buf.toString();
    }
}

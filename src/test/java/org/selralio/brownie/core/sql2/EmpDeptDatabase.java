package org.selralio.brownie.core.sql2;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.commons.io.IOUtils;

/** An HSQLDB in-memory database loaded with src/test/resources/sql/emp-dept.sql. */
public class EmpDeptDatabase {

    public static Connection open(String name) throws Exception {
        Class.forName("org.hsqldb.jdbcDriver");
        Connection connection = DriverManager.getConnection("jdbc:hsqldb:mem:" + name, "sa", "");
        InputStream in = EmpDeptDatabase.class.getResourceAsStream("/sql/emp-dept.sql");
        String[] statements = IOUtils.toString(in, "UTF-8").split(";");
        Statement statement = connection.createStatement();
        for (int i = 0; i < statements.length; i++) {
            if (statements[i].trim().length() > 0) {
                statement.execute(statements[i]);
            }
        }
        return connection;
    }

    /** The rows as "a,b" lines joined by "|". */
    public static String rows(ResultSet rs) throws Exception {
        StringBuffer buf = new StringBuffer();
        int columns = rs.getMetaData().getColumnCount();
        while (rs.next()) {
            buf.append(buf.length() > 0 ? "|" : "");
            for (int i = 1; i <= columns; i++) {
                buf.append(i > 1 ? "," : "").append(rs.getObject(i));
            }
        }
        return buf.toString();
    }
}

package org.selralio.brownie.jdbc.wrapper;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

/**
 * DataSourceを拡張しやすいインターフェースに単純にラップするためのクラスです。
 */
public class DataSourceWrapper implements DataSource {
    /**
     * Not final: setSource may replace it, and it is null after the no-argument constructor until
     * one is set.
     */
    protected DataSource source;

    public DataSourceWrapper(DataSource dataSource) {
        source = dataSource;
    }

    public DataSourceWrapper() {
        this(null);
    }

    public Connection getConnection() throws SQLException {
        // Each call goes to the current source, so a source replaced through setSource is used
        // from the next call on.
        return source.getConnection();
    }

    public Connection getConnection(String username, String password) throws SQLException {
        return source.getConnection(username, password);
    }

    public int getLoginTimeout() throws SQLException {
        return source.getLoginTimeout();
    }

    public PrintWriter getLogWriter() throws SQLException {
        return source.getLogWriter();
    }

    public void setLoginTimeout(int seconds) throws SQLException {
        source.setLoginTimeout(seconds);
    }

    public void setLogWriter(PrintWriter out) throws SQLException {
        source.setLogWriter(out);
    }

    public DataSource getSource() {
        return source;
    }

    public void setSource(DataSource source) {
        this.source = source;
    }

}

/*
 * Wraps a JDBC Connection so that each Connection method passes its arguments, return value and
 * SQLException straight through to the wrapped connection, letting a subclass override only the
 * calls it needs to change. The connection is also handed to the Wrapper superclass and kept in a
 * protected final field that subclasses and getSource read directly. Statements, metadata,
 * savepoints and LOB objects returned here are whatever the wrapped connection gives back, not
 * wrapped by this class, so code that wants statements routed through classes such as
 * CallableStatementWrapper has to wrap them itself.
 */
package org.selralio.brownie.jdbc.wrapper;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Savepoint;
import java.sql.Statement;
import java.util.Map;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.NClob;
import java.sql.SQLClientInfoException;
import java.sql.SQLXML;
import java.sql.Struct;
import java.util.Properties;
import java.util.concurrent.Executor;

import org.selralio.brownie.core.util.Wrapper;

/**
 * データベースとの接続を提供する単純なラッパクラスです。
 */
public class ConnectionWrapper extends Wrapper implements Connection {
    /**
     * protected so subclasses can reach the connection directly, bypassing their own overrides;
     * final, so the wrapper cannot be pointed at another connection after construction.
     */
    protected final Connection source;

    /**
     * No null check is made here; with a null connection each forwarding method throws
     * NullPointerException when first called.
     */
    public ConnectionWrapper(Connection source) {
        // The super call must run before the field can be set; both then hold the same connection
        // object.
        super(source);
        this.source = source;
    }

    /**
     * Hands out the inner connection, so calls made on the result skip any behaviour a subclass
     * adds by overriding methods of this class.
     */
    public Connection getSource() {
        return source;
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#clearWarnings()
     */
    public void clearWarnings() throws SQLException {
        source.clearWarnings();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#close()
     */
    public void close() throws SQLException {
        // Closing the wrapper closes the wrapped connection itself, and isClosed afterwards
        // reports that connection's state.
        source.close();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#commit()
     */
    public void commit() throws SQLException {
        // With auto-commit on, the driver rejects commit and rollback with SQLException, which
        // passes through unchanged.
        source.commit();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#createStatement()
     */
    public Statement createStatement() throws SQLException {
        // The Statement returned is not wrapped by this class, so overrides here do not reach
        // calls made on it.
        return source.createStatement();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#createStatement(int, int)
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency) throws SQLException {
        return source.createStatement(resultSetType, resultSetConcurrency);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#createStatement(int, int, int)
     */
    public Statement createStatement(int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return source.createStatement(resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#getAutoCommit()
     */
    public boolean getAutoCommit() throws SQLException {
        return source.getAutoCommit();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#getCatalog()
     */
    public String getCatalog() throws SQLException {
        return source.getCatalog();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#getHoldability()
     */
    public int getHoldability() throws SQLException {
        return source.getHoldability();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#getMetaData()
     */
    public DatabaseMetaData getMetaData() throws SQLException {
        return source.getMetaData();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#getTransactionIsolation()
     */
    public int getTransactionIsolation() throws SQLException {
        return source.getTransactionIsolation();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#getTypeMap()
     */
    public Map getTypeMap() throws SQLException {
        // The raw Map type still overrides the generic interface method; the map pairs SQL type
        // names with Java classes for user-defined types.
        return source.getTypeMap();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#getWarnings()
     */
    public SQLWarning getWarnings() throws SQLException {
        return source.getWarnings();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#isClosed()
     */
    public boolean isClosed() throws SQLException {
        return source.isClosed();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#isReadOnly()
     */
    public boolean isReadOnly() throws SQLException {
        return source.isReadOnly();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#nativeSQL(java.lang.String)
     */
    public String nativeSQL(String sql) throws SQLException {
        return source.nativeSQL(sql);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareCall(java.lang.String)
     */
    public CallableStatement prepareCall(String sql) throws SQLException {
        // Returns the connection's CallableStatement as is; to get a CallableStatementWrapper, the
        // caller or a subclass must wrap the result.
        return source.prepareCall(sql);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareCall(java.lang.String, int, int)
     */
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return source.prepareCall(sql, resultSetType, resultSetConcurrency);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareCall(java.lang.String, int, int, int)
     */
    public CallableStatement prepareCall(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return source.prepareCall(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareStatement(java.lang.String)
     */
    public PreparedStatement prepareStatement(String sql) throws SQLException {
        return source.prepareStatement(sql);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareStatement(java.lang.String, int)
     */
    public PreparedStatement prepareStatement(String sql, int autoGeneratedKeys) throws SQLException {
        return source.prepareStatement(sql, autoGeneratedKeys);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareStatement(java.lang.String, int, int)
     */
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency) throws SQLException {
        return source.prepareStatement(sql, resultSetType, resultSetConcurrency);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareStatement(java.lang.String, int, int, int)
     */
    public PreparedStatement prepareStatement(String sql, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
        return source.prepareStatement(sql, resultSetType, resultSetConcurrency, resultSetHoldability);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareStatement(java.lang.String, int[])
     */
    public PreparedStatement prepareStatement(String sql, int[] columnIndexes) throws SQLException {
        // columnIndexes such as {1} choose which columns of the inserted row the driver returns as
        // generated keys; the String[] overload chooses them by column name.
        return source.prepareStatement(sql, columnIndexes);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#prepareStatement(java.lang.String, java.lang.String[])
     */
    public PreparedStatement prepareStatement(String sql, String[] columnNames) throws SQLException {
        return source.prepareStatement(sql, columnNames);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#releaseSavepoint(java.sql.Savepoint)
     */
    public void releaseSavepoint(Savepoint savepoint) throws SQLException {
        source.releaseSavepoint(savepoint);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#rollback()
     */
    public void rollback() throws SQLException {
        source.rollback();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#rollback(java.sql.Savepoint)
     */
    public void rollback(Savepoint savepoint) throws SQLException {
        // Undoes only the work done after savepoint was set and keeps the transaction open; the
        // savepoint must come from setSavepoint on the same connection.
        source.rollback(savepoint);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setAutoCommit(boolean)
     */
    public void setAutoCommit(boolean autoCommit) throws SQLException {
        // Changing the mode while a transaction is in progress makes the driver commit that
        // transaction.
        source.setAutoCommit(autoCommit);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setCatalog(java.lang.String)
     */
    public void setCatalog(String catalog) throws SQLException {
        source.setCatalog(catalog);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setHoldability(int)
     */
    public void setHoldability(int holdability) throws SQLException {
        source.setHoldability(holdability);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setReadOnly(boolean)
     */
    public void setReadOnly(boolean readOnly) throws SQLException {
        source.setReadOnly(readOnly);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setSavepoint()
     */
    public Savepoint setSavepoint() throws SQLException {
        return source.setSavepoint();
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setSavepoint(java.lang.String)
     */
    public Savepoint setSavepoint(String name) throws SQLException {
        return source.setSavepoint(name);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setTransactionIsolation(int)
     */
    public void setTransactionIsolation(int level) throws SQLException {
        // level is one of the Connection.TRANSACTION_ constants, for example
        // TRANSACTION_READ_COMMITTED; changing it during a transaction has driver-defined results.
        source.setTransactionIsolation(level);
    }

    /* (非 Javadoc)
     * @see java.sql.Connection#setTypeMap(java.util.Map)
     */
    public void setTypeMap(Map map) throws SQLException {
        source.setTypeMap(map);
    }

    // JDBC 4 and later: forwarded as they are.

    public void abort(Executor executor) throws SQLException {
        // Unlike close, abort marks the connection closed and leaves the release of its resources
        // to threads of executor.
        source.abort(executor);
    }

    public Array createArrayOf(String typeName, Object[] elements) throws SQLException {
        return source.createArrayOf(typeName, elements);
    }

    public Blob createBlob() throws SQLException {
        return source.createBlob();
    }

    public Clob createClob() throws SQLException {
        return source.createClob();
    }

    public NClob createNClob() throws SQLException {
        return source.createNClob();
    }

    public SQLXML createSQLXML() throws SQLException {
        return source.createSQLXML();
    }

    public Struct createStruct(String typeName, Object[] attributes) throws SQLException {
        return source.createStruct(typeName, attributes);
    }

    public Properties getClientInfo() throws SQLException {
        return source.getClientInfo();
    }

    public String getClientInfo(String name) throws SQLException {
        return source.getClientInfo(name);
    }

    public int getNetworkTimeout() throws SQLException {
        return source.getNetworkTimeout();
    }

    public String getSchema() throws SQLException {
        return source.getSchema();
    }

    public boolean isValid(int timeout) throws SQLException {
        // timeout is in seconds with 0 meaning no limit; a negative value makes the driver throw
        // SQLException.
        return source.isValid(timeout);
    }

    public void setClientInfo(String name, String value) throws SQLClientInfoException {
        // Declares the narrower SQLClientInfoException because the interface method does; that
        // exception can list which properties failed to be set.
        source.setClientInfo(name, value);
    }

    public void setClientInfo(Properties properties) throws SQLClientInfoException {
        source.setClientInfo(properties);
    }

    public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
        // milliseconds bounds the wait for any single database reply, with 0 meaning no limit;
        // executor runs the work of closing the connection when the limit is exceeded.
        source.setNetworkTimeout(executor, milliseconds);
    }

    public void setSchema(String schema) throws SQLException {
        // A driver without schema support ignores this call, and getSchema then returns null.
        source.setSchema(schema);
    }

}

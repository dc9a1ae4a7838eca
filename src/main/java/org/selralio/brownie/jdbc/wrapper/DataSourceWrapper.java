/*
 * Delegating DataSource: each connection, timeout and log-writer method forwards to the source
 * field, so subclasses can override single calls and leave the rest untouched. The source is
 * either given in the constructor or set later with setSource. Until it is set, every forwarding
 * method throws NullPointerException. unwrap and isWrapperFor check this wrapper itself before
 * asking the source.
 */
package org.selralio.brownie.jdbc.wrapper;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * {@link javax.sql.DataSource}の
 * デリゲータクラスです。
 */
public class DataSourceWrapper implements DataSource {
	
	/**
	 * @uml.property name="source"
	 * @uml.associationEnd
	 */
	protected DataSource source;
	
	/**
	 * コンストラクタ。 
	 */
	public DataSourceWrapper(DataSource dataSource) {
		source = dataSource;
	}
	
	/**
	 * コンストラクタ。sourceは後から{@link #setSource(DataSource)}で設定します。
	 */
	public DataSourceWrapper() {
		// Leaves source null; setSource must run before any forwarding method is called.
		this(null);
	}
	
	/**
	 * Dataコネクションを取得します。
	 * {@inheritDoc}
	 */
	public Connection getConnection() throws SQLException
	{
		return source.getConnection();
	}
	
	/**
	 * Dataコネクションを取得します。
	 * {@inheritDoc}
	 */
	public Connection getConnection(String username, String password)
		throws SQLException
	{
		return source.getConnection(username, password);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int getLoginTimeout() throws SQLException
	{
		return source.getLoginTimeout();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public PrintWriter getLogWriter() throws SQLException
	{
		return source.getLogWriter();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setLoginTimeout(int seconds) throws SQLException
	{
		source.setLoginTimeout(seconds);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setLogWriter(PrintWriter out) throws SQLException
	{
		source.setLogWriter(out);
	}
	
	/**
	 * jdbcDataSourceを取り戻します。
	 * @return jdbcDataSource
	 * @uml.property name="source"
	 */
	public DataSource getSource() {
		return source;
	}
	
	/**
	 * jdbcDataSourceを設定します。
	 * @param source jdbcDataSource
	 * @uml.property name="source"
	 */
	public void setSource(DataSource source) {
		// Later calls go to the new source; connections already obtained from the old source are
		// not touched here.
		this.source = source;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Logger getParentLogger() throws SQLFeatureNotSupportedException
	{
		return source.getParentLogger();
	}
	
	/**
	 * このオブジェクトか、sourceが包むオブジェクトを返します。
	 * {@inheritDoc}
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// For example, unwrap(DataSource.class) returns this wrapper itself, because it implements
		// DataSource; only types this wrapper does not implement are passed on to the source.
		return iface.isInstance(this) ? iface.cast(this) : source.unwrap(iface);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		// This follows the same rule as unwrap: it is true for any type this wrapper implements,
		// without consulting the source.
		return iface.isInstance(this) || source.isWrapperFor(iface);
	}
	
}

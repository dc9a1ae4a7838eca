package org.selralio.brownie.jdbc.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

import org.selralio.brownie.core.io.sf.ClassResourceStreamFactory;
import org.selralio.brownie.core.io.sf.StringLoader;
import org.selralio.brownie.core.lang.StringUtils;

/**
 * {@link org.selralio.brownie.jdbc.util.JdbcServerService}の実装クラスです。
 * アプリケーションが指定した<code>Connection</code>のオブジェクトを使用して、JDBCサーバへの問い合わせを行うオブジェクトです。
 * <p>このクラスには、SQL文のJDBCドライバー別のロードを担当するメソッドが準備されています。
 * </p>
 * @see org.selralio.brownie.jdbc.util.JdbcServerService
 */
public class JdbcServerServiceImpl implements JdbcServerService {

	/** コンストラクタ。 */
	public JdbcServerServiceImpl() {}
	
	/** コンストラクタ。 */
	public JdbcServerServiceImpl(Connection connection) {
		// Going through the setter keeps the rule that setting a connection clears the cached
		// driver type.
		setConnection(connection);
	}

	/** JDBCサーバへの問い合わせを行うconnection。 */
	private Connection connection = null;

	/**
	 * @return Returns the connection.
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * connectionをセットします。
	 * @param connection connectionをセットします。
	 */
	public void setConnection(Connection connection) {
		this.connection = connection;
		// The driver type is detected again for the new connection, which may be of another kind.
		jdbcDriver = null;
	}

	/** jdbc driverタイプ */
	private JdbcDriverType jdbcDriver = null;
	
	/** 初期化を実行します。 */
	private void initDriver() throws SQLException {
		if (getConnection() == null) {
			throw new SQLException("connection not found.");
		}
		// The driver type is looked up once per connection and cached until setConnection is
		// called.
		if (jdbcDriver == null) {
			jdbcDriver = JdbcDriverType.get(connection);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Date getCurrentDate() throws SQLException {
		ResultSet rs = executeNoParamSql("currentDate.sql");
		// Only the first row's first column is read; an empty result becomes an SQLException
		// rather than a null return. Closing the statement closes its ResultSet too.
		try {
			if (rs.next()) {
				return rs.getDate(1);
			}
		} finally {
			rs.getStatement().close();
		}
		throw new SQLException("failed to retrieve current date.");
	}

	/**
	 * {@inheritDoc}
	 */
	public Time getCurrentTime() throws SQLException {
		ResultSet rs = executeNoParamSql("currentTime.sql");
		try {
			if (rs.next()) {
				return rs.getTime(1);
			}
		} finally {
			rs.getStatement().close();
		}
		throw new SQLException("failed to retrieve current time.");
	}

	/**
	 * {@inheritDoc}
	 */
	public Timestamp getCurrentTimestamp() throws SQLException {
		ResultSet rs = executeNoParamSql("currentTimestamp.sql");
		try {
			if (rs.next()) {
				return rs.getTimestamp(1);
			}
		} finally {
			rs.getStatement().close();
		}
		throw new SQLException("failed to retrieve current timestamp.");
	}

	/** パラメタ無しのSQLを実行します。 */
	protected final ResultSet executeNoParamSql(String filename) throws SQLException {
		initDriver();
		String sql;
		try {
			sql = getSql(filename);
		} catch (IOException e) {
			// The IOException is converted so callers only deal with SQLException; the original
			// cause is reduced to its message.
			throw new SQLException(e.getMessage());
		}
		PreparedStatement st = getConnection().prepareStatement(sql);
		// The statement is not closed here: the caller closes it through the ResultSet's getStatement().
		return st.executeQuery();
	}

	/** SQLの所在するパス */ 
	private final static String PATH_SQL = getPathSql();
	
	private static String getPathSql() {
		// The package name plus ".sql" becomes a resource path, e.g.
		// "org.selralio.brownie.jdbc.util.sql" gives "org/selralio/brownie/jdbc/util/sql".
		return StringUtils.replace(JdbcServerServiceImpl.class.getPackage().getName() + ".sql", ".", "/");
	}
	
	/** SQL読み取りファクトリ */
	private StringLoader loader = null;
	
	/**
	 * 指定したファイルからSQLを読み取ります。
	 */
	public String getSql(String filename) throws IOException {
		// The loader is created lazily on first use and then reused by later calls.
		if (loader == null) {
			loader = new StringLoader(new ClassResourceStreamFactory());
		}

		// ドライバー別のディレクトリからSQLを読み込む
		return loader.load(PATH_SQL + "/" + jdbcDriver.getInnerName() + "/" + filename);
	}

}

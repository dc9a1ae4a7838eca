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
 * DBMSサービス
 */
public class JdbcServerServiceImpl implements JdbcServerService {
    public JdbcServerServiceImpl() {
    }

    /**
     * Same as the no-argument constructor followed by setConnection, so a null argument is
     * accepted.
     */
    public JdbcServerServiceImpl(Connection connection) {
        setConnection(connection);
    }

    private Connection connection = null;

    public Connection getConnection() {
        return connection;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;

        // Only null clears the cached driver type; a non-null replacement keeps the type detected
        // for the previous connection.
        if (this.connection == null)
            jdbcDriver = null;
    }

    private JdbcDriverType jdbcDriver = null;

    /**
     * Detects the driver type once and caches it, since the SQL file path depends on it. Fails
     * with SQLException when no connection is set.
     */
    private void initDriver() throws SQLException {
        if (getConnection() == null)
            throw new SQLException("connection not found.");

        if (jdbcDriver == null)
            jdbcDriver = JdbcDriverType.get(connection);
    }

    /**
     * 現在の日付を取得します。
     */
    public Date getCurrentDate() throws SQLException {
        // The query must return at least one row; only the first column of the first row is read.
        ResultSet rs = executeNoParamSql("currentDate.sql");
        if (rs.next())
            return rs.getDate(1);
        else
            throw new SQLException("failed to retrieve current date.");

    }

    /**
     * 現在の時刻を取得します。
     */
    public Time getCurrentTime() throws SQLException {
        ResultSet rs = executeNoParamSql("currentTime.sql");
        if (rs.next())
            return rs.getTime(1);
        else
            throw new SQLException("failed to retrieve current time.");
    }

    /**
     * 現在のタイムスタンプを取得します。
     */
    public Timestamp getCurrentTimestamp() throws SQLException {
        ResultSet rs = executeNoParamSql("currentTimestamp.sql");
        if (rs.next())
            return rs.getTimestamp(1);
        else
            throw new SQLException("failed to retrieve current timestamp.");
    }

    /**
     * 引数を持たないSQLを実行し、ResultSetを返します。
     * @param filename ファイル名
     */
    protected final ResultSet executeNoParamSql(String filename) throws SQLException {
        // Must come first, because getSql builds its path from jdbcDriver, which is null until
        // detected.
        initDriver();

        String sql;
        try {
            sql = getSql(filename);
        } catch (IOException e) {
            // Only the message of the IOException is kept.
            throw new SQLException(e.getMessage());
        }

        PreparedStatement st = getConnection().prepareStatement(sql);
        return st.executeQuery();
    }

    /**
     * Computed once at class load, e.g. package org.selralio.brownie.jdbc.util gives
     * "org/selralio/brownie/jdbc/util/sql".
     */
    private final static String PATH_SQL = getPathSql();

    /**
     * SQLテンプレートが格納されているルートパスを取得します。
     * @return ルートパス
     */
    private static String getPathSql() {
        // When called from the PATH_SQL initialiser, cachedClass still has its default null, so
        // the class is looked up by name.
        Class clazz = cachedClass;
        if (clazz == null) {
            try {
                clazz = Class.forName("org.selralio.brownie.jdbc.util.JdbcServerServiceImpl");
            } catch (ClassNotFoundException e) {
                // Converted to an Error because a static initialiser cannot throw checked
                // exceptions.
                throw new NoClassDefFoundError(e.getMessage());
            }
            cachedClass = clazz;
        }
        return StringUtils.replace(clazz.getPackage().getName() + ".sql", '.', '/'); //$NON-NLS-1$
    }

    private StringLoader loader = null;
    static Class cachedClass;

    /**
     * SQLテンプレートを取得します。
     * @param filename ファイル名
     * @return SQLテンプレート
     */
    public String getSql(String filename) throws IOException {
        // Created lazily on the first call and reused afterwards.
        if (loader == null) {
            loader = new StringLoader(new ClassResourceStreamFactory());
        }
        // Path is PATH_SQL, then the driver's inner name, then the file name, e.g.
        // ".../util/sql/<inner name>/currentDate.sql".
        return loader.load(PATH_SQL + "/" + jdbcDriver.getInnerName() + "/" + filename); //$NON-NLS-1$ //$NON-NLS-2$
    }

}

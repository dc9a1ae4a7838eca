/*
 * A DataSource wrapper whose two getConnection methods take the connection from the wrapped source
 * and pass it through LogConnectionFilter with one shared CascadeNamedLog. Every connection it
 * returns therefore logs through the same logger name and default level, which the getters and
 * setters here read and change.
 */
package org.selralio.brownie.jdbc.logger;

import java.sql.Connection;
import java.sql.SQLException;

import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.jdbc.wrapper.DataSourceWrapper;

/**
 * 取得した<code>Connection</code>をログ出力用に包む<code>DataSource</code>です。
 */
public class LogDataSource extends DataSourceWrapper
{

    /* (非 Javadoc)
     * @see javax.sql.DataSource#getConnection()
     */
    public Connection getConnection() throws SQLException
    {
        return toLogConnection(super.getConnection());
    }

    /* (非 Javadoc)
     * @see javax.sql.DataSource#getConnection(java.lang.String, java.lang.String)
     */
    public Connection getConnection(String username, String password)
                                                                     throws SQLException
    {
        return toLogConnection(super.getConnection(username, password));
    }

    protected Connection toLogConnection(Connection connection)
    {
        return LogConnectionFilter.log(connection, log);
    }

    /**
     * Built at construction with getClass(), so a subclass gets its own class as the default
     * logger name; the level starts at "debug" until setDefaultLevel changes it. The same instance
     * is handed to every LogConnection this source returns.
     */
    private final CascadeNamedLog log = new CascadeNamedLog(getClass(), "debug");

    /**
     * ログレベルに対応したロガーへ処理を振り分けるログのデフォルトログレベルを返します。<br/>
     */
    public String getDefaultLevel()
    {
        return log.getDefaultLevel();
    }

    public String getLoggerName()
    {
        return log.getLoggerName();
    }

    /**
     * ログレベルに対応したロガーへ処理を振り分けるログのデフォルトログレベルを設定します。<br/>
     */
    public void setDefaultLevel(String defaultLevel)
    {
        log.setDefaultLevel(defaultLevel);
    }

    public void setLoggerName(String loggerName)
    {
        log.setLoggerName(loggerName);
    }

}

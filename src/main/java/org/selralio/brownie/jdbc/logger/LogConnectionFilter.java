/*
 * Wraps a JDBC Connection in a LogConnection through a chain of overloads, each filling in one
 * default and passing to the next: the logger name falls back to the connection's runtime class
 * name, and the default level to "debug".
 */
package org.selralio.brownie.jdbc.logger;

import java.sql.Connection;

import org.selralio.brownie.core.log.CascadeNamedLog;

/**
 * <strong>日本語：</strong><br/>
 * <code>Connection</code>をログ出力する<code>LogConnection</code>で包んで返します。<br/>
 */
public class LogConnectionFilter
{

    public static Connection log(Connection source)
    {
        return log(source, source.getClass().getName());
    }

    public static Connection log(Connection source, String loggerName)
    {
        return log(source, loggerName, "debug");
    }

    public static Connection log(Connection source, String loggerName, String defaultLevel)
    {
        return log(source, new CascadeNamedLog(loggerName, defaultLevel));
    }

    public static Connection log(Connection source, CascadeNamedLog log)
    {
        return new LogConnection(source, log);
    }

}

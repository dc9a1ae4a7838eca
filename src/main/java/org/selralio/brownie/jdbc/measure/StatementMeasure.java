/*
 * Wraps a Statement and brackets its execute, executeQuery, executeUpdate and executeBatch calls
 * with measureLog.reset() and measureLog.done(name), where the name is the SQL text or "batch".
 * Subclasses share the protected measureLog and bracket their own calls the same way. Everything
 * else, including the execute and executeUpdate overloads that take generated-key arguments, is
 * forwarded without touching the log. A static format helper renders a name and a time as one log
 * line.
 */
package org.selralio.brownie.jdbc.measure;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;

import org.selralio.brownie.core.log.MeasureLog;
import org.selralio.brownie.core.log.MeasureLogImpl;
import org.selralio.brownie.core.util.Wrapper;

/**
 * 呼び出し時間を測定するために、<code>{@link Statement}</code>をwrapします。
 */
public class StatementMeasure extends Wrapper implements Statement
{

    /**
     * Never null once constructed, since the constructor fills in a default; protected so
     * PreparedStatementMeasure can bracket its parameterless executes with it.
     */
    protected final MeasureLog measureLog;

    /**
     * Private to this class; subclasses keep their own typed reference to the same object.
     */
    private final Statement source;

    /**
     * 時間測定結果の文字列に付けるprefixです。
     */
    protected static final String PREFIX = "[measure]";

    /**
     * コンストラクタ。
     * @param source 測定するStatement
     * @param measureLog 測定結果を記録するログ。nullの場合は既定のログを使います。
     */
    public StatementMeasure(Statement source, MeasureLog measureLog)
    {
        super(source);
        this.source = source;

        // A null log is replaced by a MeasureLogImpl named "sql", so the timed methods can call
        // reset and done without null checks.
        if (measureLog == null)
            measureLog = new MeasureLogImpl("sql");

        this.measureLog = measureLog;
    }

    /**
     * コンストラクタ。
     * @param source 測定するStatement
     */
    public StatementMeasure(Statement source)
    {
        // Passing null selects the default "sql" log.
        this(source, null);
    }

    /**
     * 時間測定結果をログに使用する文字列にフォーマットします。
     * @param name 測定結果を切り分けるキーワード
     * @param time 測定時間
     * @return フォーマットした文字列
     */
    public static String format(String name, long time)
    {
        // Builds PREFIX, a space, the name, " -- " and the time, e.g. format("select 1", 15)
        // returns "[measure] select 1 -- 15"; a null name appears as "null", since
        // StringBuffer.append writes that for a null String.
        return new StringBuffer(PREFIX).append(" ").append(name)
            .append(" -- ").append(String.valueOf(time)).toString();
    }

    /**
     * The full SQL text becomes the name passed to done, so each distinct statement string is
     * logged under its own name; if the driver call throws, done is skipped.
     */
    public boolean execute(String sql)
                    throws SQLException
    {
        measureLog.reset();
        boolean result = source.execute(sql);
        measureLog.done(sql);
        return result;
    }

    /**
     * Only obtaining the ResultSet is measured; fetching its rows happens after done.
     */
    public ResultSet executeQuery(String query)
                           throws SQLException
    {
        measureLog.reset();
        ResultSet result = source.executeQuery(query);
        measureLog.done(query);
        return result;
    }

    public int executeUpdate(String query)
                      throws SQLException
    {
        measureLog.reset();
        int result = source.executeUpdate(query);
        measureLog.done(query);
        return result;
    }

    public void addBatch(String sql)
                  throws SQLException
    {
        source.addBatch(sql);
    }

    public void clearBatch()
                    throws SQLException
    {
        source.clearBatch();
    }

    /**
     * All batches share the name "batch" whatever SQL they hold; the update counts come back after
     * done.
     */
    public int[] executeBatch()
                       throws SQLException
    {
        measureLog.reset();
        int[] result = source.executeBatch();
        measureLog.done("batch");
        return result;
    }

    /**
     * Closing is forwarded only and records nothing in the log.
     */
    public void close()
               throws SQLException
    {
        source.close();
    }

    public int getMaxFieldSize()
                        throws SQLException
    {
        return source.getMaxFieldSize();
    }

    public void setMaxFieldSize(int max)
                         throws SQLException
    {
        source.setMaxFieldSize(max);
    }

    public int getMaxRows()
                throws SQLException
    {
        return source.getMaxRows();
    }

    public void setMaxRows(int max)
                throws SQLException
    {
        source.setMaxRows(max);
    }

    public void setEscapeProcessing(boolean enable)
                                 throws SQLException
    {
        source.setEscapeProcessing(enable);
    }

    public int getQueryTimeout()
                        throws SQLException
    {
        return source.getQueryTimeout();
    }

    public void setQueryTimeout(int seconds)
                         throws SQLException
    {
        source.setQueryTimeout(seconds);
    }

    public void cancel()
                throws SQLException
    {
        source.cancel();
    }

    public SQLWarning getWarnings()
                           throws SQLException
    {
        return source.getWarnings();
    }

    public void clearWarnings()
                       throws SQLException
    {
        source.clearWarnings();
    }

    public void setCursorName(String name)
                       throws SQLException
    {
        source.setCursorName(name);
    }

    public ResultSet getResultSet()
                       throws SQLException
    {
        // The ResultSet here is the driver's own, not wrapped, so reading it is never measured.
        return source.getResultSet();
    }

    public int getUpdateCount()
                       throws SQLException
    {
        return source.getUpdateCount();
    }

    public boolean getMoreResults()
                           throws SQLException
    {
        return source.getMoreResults();
    }

    public void setFetchDirection(int direction)
                           throws SQLException
    {
        source.setFetchDirection(direction);
    }

    public int getFetchDirection()
                          throws SQLException
    {
        return source.getFetchDirection();
    }

    public void setFetchSize(int rows)
                      throws SQLException
    {
        source.setFetchSize(rows);
    }

    public int getFetchSize()
                 throws SQLException
    {
        return source.getFetchSize();
    }

    public int getResultSetConcurrency()
                                throws SQLException
    {
        return source.getResultSetConcurrency();
    }

    public int getResultSetType()
                         throws SQLException
    {
        return source.getResultSetType();
    }

    public Connection getConnection()
                             throws SQLException
    {
        // Returns whatever connection the source reports, not a wrapper created here.
        return source.getConnection();
    }

    /**
     * These overloads with generated-key arguments forward straight to the source without reset or
     * done, so their time does not reach the log.
     */
    public boolean execute(String sql, int autoGeneratedKeys)
                                                             throws SQLException
    {
        return source.execute(sql, autoGeneratedKeys);
    }

    public boolean execute(String sql, int[] columnIndexes)
                    throws SQLException
    {
        return source.execute(sql, columnIndexes);
    }

    public boolean execute(String sql, String[] columnNames)
                    throws SQLException
    {
        return source.execute(sql, columnNames);
    }

    public int executeUpdate(String sql, int autoGeneratedKeys)
                                                                throws SQLException
    {
        return source.executeUpdate(sql, autoGeneratedKeys);
    }

    public int executeUpdate(String sql, int[] columnIndexes)
                      throws SQLException
    {
        return source.executeUpdate(sql, columnIndexes);
    }

    public int executeUpdate(String sql, String[] columnNames)
                      throws SQLException
    {
        return source.executeUpdate(sql, columnNames);
    }

    public ResultSet getGeneratedKeys()
                            throws SQLException
    {
        return source.getGeneratedKeys();
    }

    /**
     * current is a Statement constant such as CLOSE_CURRENT_RESULT that says what happens to the
     * ResultSet currently open.
     */
    public boolean getMoreResults(int current)
                           throws SQLException
    {
        return source.getMoreResults(current);
    }

    public int getResultSetHoldability()
                                throws SQLException
    {
        return source.getResultSetHoldability();
    }

    // JDBC 4 and later: forwarded as they are.

    public void closeOnCompletion() throws SQLException {
        // JDBC 4 methods forward to the source as they are.
        source.closeOnCompletion();
    }

    public boolean isCloseOnCompletion() throws SQLException {
        return source.isCloseOnCompletion();
    }

    /**
     * Reports the wrapped statement's state, so it turns true after close is called through this
     * wrapper.
     */
    public boolean isClosed() throws SQLException {
        return source.isClosed();
    }

    public boolean isPoolable() throws SQLException {
        return source.isPoolable();
    }

    public void setPoolable(boolean poolable) throws SQLException {
        source.setPoolable(poolable);
    }

}

/*
 * Wraps a PreparedStatement so each parameterless execute, executeUpdate and executeQuery is
 * bracketed by measureLog.reset() and measureLog.done(key), with the key fixed at construction
 * rather than taken from SQL text. Parameter setters, batch building and metadata calls go
 * straight to the wrapped statement and are not measured. Calls inherited from StatementMeasure,
 * such as execute(String) and executeBatch, keep that class's names: the SQL text and "batch".
 */
package org.selralio.brownie.jdbc.measure;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.ParameterMetaData;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

import org.selralio.brownie.core.log.MeasureLog;

/**
 * 呼び出し時間を測定するために、<code>{@link PreparedStatement}</code>をwrapします。
 */
public class PreparedStatementMeasure extends StatementMeasure implements PreparedStatement
{

    /**
     * Same object the parent holds, kept with its PreparedStatement type so the parameterless
     * execute methods and the setters can reach it without a cast.
     */
    private final PreparedStatement source;
    /**
     * String form of the key, computed once; every timed call here passes it to done, so all
     * executions of one statement share one name, e.g. key 42 gives "42".
     */
    private final String keyName;

    /**
     * コンストラクタ。
     * @param source 測定するPreparedStatement
     * @param key 測定結果に付ける識別子。
     */
    public PreparedStatementMeasure(PreparedStatement source, Object key)
    {
        // A null log makes StatementMeasure create its default MeasureLogImpl.
        this(source, key, null);
    }

    /**
     * コンストラクタ。
     * @param source 測定するPreparedStatement
     * @param key 測定結果に付ける識別子。
     * @param measureLog 測定結果を記録するログ。nullの場合は既定のログを使います。
     */
    public PreparedStatementMeasure(PreparedStatement source, Object key, MeasureLog measureLog)
    {
        super(source, measureLog);
        this.source = source;
        // String.valueOf turns a null key into "null" rather than failing, so construction never
        // throws on the key.
        this.keyName = String.valueOf(key);

    }

    /**
     * Adding to the batch is not timed; the batch's run is measured by the inherited executeBatch
     * under the name "batch", not under keyName.
     */
    public void addBatch()
                  throws SQLException
    {
        source.addBatch();
    }

    public void clearParameters()
                         throws SQLException
    {
        source.clearParameters();
    }

    /**
     * reset comes right before the driver call and done right after, so the bracket holds the call
     * alone; if the driver call throws, done is never called for that run.
     */
    public boolean execute()
                    throws SQLException
    {
        measureLog.reset();
        boolean result = source.execute();
        measureLog.done(keyName);
        return result;
    }

    /**
     * Same bracketing as execute; the row count is captured first and returned after done, so
     * logging happens before the caller sees the result.
     */
    public int executeUpdate()
                      throws SQLException
    {
        measureLog.reset();
        int result = source.executeUpdate();
        measureLog.done(keyName);
        return result;
    }

    /**
     * Only producing the ResultSet is inside the bracket; rows fetched later through the returned
     * ResultSet, which is the driver's own and not wrapped here, fall outside any measurement.
     */
    public ResultSet executeQuery()
                        throws SQLException
    {
        measureLog.reset();
        ResultSet result = source.executeQuery();
        measureLog.done(keyName);
        return result;
    }

    /**
     * Setters bind IN parameters by 1-based index and are forwarded untimed; bound values stay in
     * place across executions until replaced or cleared with clearParameters.
     */
    public void setBigDecimal(int parameterIndex, BigDecimal x)
                                                               throws SQLException
    {
        source.setBigDecimal(parameterIndex, x);
    }

    public void setBoolean(int parameterIndex, boolean x)
                                                         throws SQLException
    {
        source.setBoolean(parameterIndex, x);
    }

    public void setBytes(int parameterIndex, byte[] x)
                                                      throws SQLException
    {
        source.setBytes(parameterIndex, x);
    }

    public void setDate(int parameterIndex, Date value)
                                                       throws SQLException
    {
        source.setDate(parameterIndex, value);
    }

    public void setDate(int parameterIndex, Date value, Calendar calendar)
                                                                          throws SQLException
    {
        source.setDate(parameterIndex, value, calendar);
    }

    public void setDouble(int parameterIndex, double value)
                                                           throws SQLException
    {
        source.setDouble(parameterIndex, value);
    }

    public void setFloat(int parameterIndex, float value)
                                                         throws SQLException
    {
        source.setFloat(parameterIndex, value);
    }

    public void setInt(int parameterIndex, int value)
                                                     throws SQLException
    {
        source.setInt(parameterIndex, value);
    }

    public void setLong(int parameterIndex, long value)
                                                       throws SQLException
    {
        source.setLong(parameterIndex, value);
    }

    public void setNull(int parameterIndex, int sqlType)
                                                        throws SQLException
    {
        source.setNull(parameterIndex, sqlType);
    }

    /**
     * typeName is needed for user-defined and REF types when binding SQL NULL; paramIndex is
     * 1-based like the other setters.
     */
    public void setNull(int paramIndex, int sqlType, String typeName)
                                                                     throws SQLException
    {
        source.setNull(paramIndex, sqlType, typeName);
    }

    public void setObject(int parameterIndex, Object x)
                                                       throws SQLException
    {
        source.setObject(parameterIndex, x);
    }

    public void setObject(int parameterIndex, Object x, int targetSqlType)
                                                                           throws SQLException
    {
        source.setObject(parameterIndex, x, targetSqlType);
    }

    /**
     * scale applies to DECIMAL and NUMERIC targets and is ignored for other types, as JDBC
     * specifies.
     */
    public void setObject(int parameterIndex, Object x, int targetSqlType, int scale)
                                                                                     throws SQLException
    {
        source.setObject(parameterIndex, x, targetSqlType, scale);
    }

    public void setShort(int parameterIndex, short x)
                                                     throws SQLException
    {
        source.setShort(parameterIndex, x);
    }

    public void setString(int parameterIndex, String x)
                                                       throws SQLException
    {
        source.setString(parameterIndex, x);
    }

    public void setTime(int parameterIndex, Time x)
                                                   throws SQLException
    {
        source.setTime(parameterIndex, x);
    }

    public void setTime(int parameterIndex, Time x, Calendar cal)
                                                                 throws SQLException
    {
        source.setTime(parameterIndex, x, cal);
    }

    public void setTimestamp(int parameterIndex, Timestamp x)
                                                             throws SQLException
    {
        source.setTimestamp(parameterIndex, x);
    }

    public void setTimestamp(int parameterIndex, Timestamp x, Calendar cal)
                                                                           throws SQLException
    {
        source.setTimestamp(parameterIndex, x, cal);
    }

    public void setArray(int parameterIndex, Array x)
                                                     throws SQLException
    {
        source.setArray(parameterIndex, x);
    }

    /**
     * The int-length stream setters take the length in bytes, or in characters for the Reader
     * form; the driver reads that much from the stream when the statement runs.
     */
    public void setAsciiStream(int parameterIndex, InputStream x, int length)
                                                                              throws SQLException
    {
        source.setAsciiStream(parameterIndex, x, length);
    }

    public void setBinaryStream(int parameterIndex, InputStream x, int length)
                                                                               throws SQLException
    {
        source.setBinaryStream(parameterIndex, x, length);
    }

    /**
     * Binds an existing Blob object; the InputStream forms below let the driver build the BLOB
     * from a stream instead.
     */
    public void setBlob(int parameterIndex, Blob x)
                                                   throws SQLException
    {
        source.setBlob(parameterIndex, x);
    }

    public void setByte(int parameterIndex, byte x)
                                                   throws SQLException
    {
        source.setByte(parameterIndex, x);
    }

    public void setCharacterStream(int parameterIndex, Reader reader, int length)
                                                                                 throws SQLException
    {
        source.setCharacterStream(parameterIndex, reader, length);
    }

    public void setClob(int parameterIndex, Clob x)
                                                   throws SQLException
    {
        source.setClob(parameterIndex, x);
    }

    public void setRef(int parameterIndex, Ref x)
                                                 throws SQLException
    {
        source.setRef(parameterIndex, x);
    }

    /**
     * 何もしません。
     */
    public void setUnicodeStream(int parameterIndex, InputStream x, int length)
                                                                                throws SQLException
    {
    }

    /**
     * Describes the columns the query would return; JDBC lets drivers return null here when they
     * cannot tell before execution.
     */
    public ResultSetMetaData getMetaData()
                                  throws SQLException
    {
        return source.getMetaData();
    }

    /**
     * Describes the number, types and properties of the statement's parameter markers, read
     * straight from the driver.
     */
    public ParameterMetaData getParameterMetaData()
                                           throws SQLException
    {
        return source.getParameterMetaData();
    }

    public void setURL(int parameterIndex, URL x)
                                                 throws SQLException
    {
        source.setURL(parameterIndex, x);
    }

    // JDBC 4 and later: forwarded as they are.

    public void setAsciiStream(int parameterIndex, InputStream x, long length) throws SQLException {
        // The JDBC 4 setters below add long lengths, length-free streams, national-character
        // values, ROWIDs and XML; all bind parameters untimed on the wrapped statement.
        source.setAsciiStream(parameterIndex, x, length);
    }

    /**
     * Without a length the driver reads until the stream ends when the statement runs.
     */
    public void setAsciiStream(int parameterIndex, InputStream x) throws SQLException {
        source.setAsciiStream(parameterIndex, x);
    }

    public void setBinaryStream(int parameterIndex, InputStream x, long length) throws SQLException {
        source.setBinaryStream(parameterIndex, x, length);
    }

    public void setBinaryStream(int parameterIndex, InputStream x) throws SQLException {
        source.setBinaryStream(parameterIndex, x);
    }

    public void setBlob(int parameterIndex, InputStream x, long length) throws SQLException {
        source.setBlob(parameterIndex, x, length);
    }

    public void setBlob(int parameterIndex, InputStream x) throws SQLException {
        source.setBlob(parameterIndex, x);
    }

    public void setCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        source.setCharacterStream(parameterIndex, reader, length);
    }

    public void setCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        source.setCharacterStream(parameterIndex, reader);
    }

    /**
     * setClob with a Reader marks the value as a CLOB; length counts characters, and a mismatch
     * surfaces as SQLException.
     */
    public void setClob(int parameterIndex, Reader reader, long length) throws SQLException {
        source.setClob(parameterIndex, reader, length);
    }

    public void setClob(int parameterIndex, Reader reader) throws SQLException {
        source.setClob(parameterIndex, reader);
    }

    public void setNCharacterStream(int parameterIndex, Reader reader, long length) throws SQLException {
        source.setNCharacterStream(parameterIndex, reader, length);
    }

    public void setNCharacterStream(int parameterIndex, Reader reader) throws SQLException {
        source.setNCharacterStream(parameterIndex, reader);
    }

    public void setNClob(int parameterIndex, Reader reader, long length) throws SQLException {
        source.setNClob(parameterIndex, reader, length);
    }

    public void setNClob(int parameterIndex, Reader reader) throws SQLException {
        source.setNClob(parameterIndex, reader);
    }

    public void setNClob(int parameterIndex, NClob x) throws SQLException {
        source.setNClob(parameterIndex, x);
    }

    /**
     * setNString sends the String through the national character set, for NCHAR, NVARCHAR and
     * LONGNVARCHAR parameters.
     */
    public void setNString(int parameterIndex, String x) throws SQLException {
        source.setNString(parameterIndex, x);
    }

    /**
     * The RowId goes to the driver as given, with no timing.
     */
    public void setRowId(int parameterIndex, RowId x) throws SQLException {
        source.setRowId(parameterIndex, x);
    }

    /**
     * As with the rest, the bound XML value only takes part in timing once a later execute call
     * runs.
     */
    public void setSQLXML(int parameterIndex, SQLXML x) throws SQLException {
        source.setSQLXML(parameterIndex, x);
    }

}

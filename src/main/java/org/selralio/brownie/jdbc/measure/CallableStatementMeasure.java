/*
 * Wraps a CallableStatement so that the execute calls it inherits from PreparedStatementMeasure
 * are timed under the key given at construction, while the stored-procedure methods added here run
 * untimed on the wrapped statement. The usual order is: register out parameters, set inputs by
 * index or by name, call execute, then read outputs through the getters, which all reach the same
 * wrapped object. Only inherited execute methods touch the measure log; registering, setting and
 * reading never do, so their cost is not part of any measurement.
 */
package org.selralio.brownie.jdbc.measure;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.Date;
import java.sql.Ref;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;
import java.sql.NClob;
import java.sql.RowId;
import java.sql.SQLXML;

import org.selralio.brownie.core.log.MeasureLog;

/**
 * 呼び出し時間を測定するために、<code>{@link CallableStatement}</code>をwrapします。
 */
public class CallableStatementMeasure extends PreparedStatementMeasure implements CallableStatement
{

    /**
     * The same object handed to the parent constructor, kept here with its CallableStatement type
     * because the parent's field is private and typed as PreparedStatement; without it each
     * out-parameter call would need a cast.
     */
    private final CallableStatement source;
    /**
     * コンストラクタ。
     * @param source 測定するCallableStatement
     * @param key 測定結果に付ける識別子。
     */
    public CallableStatementMeasure(CallableStatement source, Object key)
    {
        // Passes a null log so that StatementMeasure falls back to a MeasureLogImpl named "sql";
        // the key still names every timed execute.
        this(source, key, null);
    }

    /**
     * コンストラクタ。
     * @param source 測定するCallableStatement
     * @param key 測定結果に付ける識別子。
     * @param measureLog 測定結果を記録するログ。nullの場合は既定のログを使います。
     */
    public CallableStatementMeasure(CallableStatement source, Object key, MeasureLog measureLog)
    {
        // The parent turns key into its string form, so a null key is logged as the text "null",
        // and a non-null measureLog is used as given.
        super(source, key, measureLog);
        this.source = source;
    }

    /**
     * Index-based getters read OUT or INOUT parameters after execute; indexes start at 1 as in
     * JDBC, each index must have been registered with registerOutParameter beforehand, and the
     * value comes straight from the wrapped statement without timing.
     */
    public Array getArray(int index)
                          throws SQLException
    {
        return source.getArray(index);
    }

    /**
     * 常にnullを返します。
     * @deprecated
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale)
                                                                  throws SQLException
    {
        return null;
    }

    public BigDecimal getBigDecimal(int index)
                                              throws SQLException
    {
        return source.getBigDecimal(index);
    }

    public Blob getBlob(int index)
                         throws SQLException
    {
        return source.getBlob(index);
    }

    public boolean getBoolean(int index)
                                        throws SQLException
    {
        // Primitive getters such as this one return false, 0 or 0.0 when the parameter is SQL
        // NULL, so callers need wasNull to tell a real zero from NULL.
        return source.getBoolean(index);
    }

    public byte getByte(int index)
                        throws SQLException
    {
        return source.getByte(index);
    }

    public byte[] getBytes(int index)
                             throws SQLException
    {
        return source.getBytes(index);
    }

    public Clob getClob(int index)
                         throws SQLException
    {
        return source.getClob(index);
    }

    public Date getDate(int index, Calendar calendar)
                                                     throws SQLException
    {
        // The Calendar gives the driver a time zone for building the Date when the database value
        // carries none; the one-argument form below uses the JVM default zone.
        return source.getDate(index, calendar);
    }

    public Date getDate(int index)
                          throws SQLException
    {
        return source.getDate(index);
    }

    public double getDouble(int index)
                            throws SQLException
    {
        return source.getDouble(index);
    }

    public float getFloat(int index)
                          throws SQLException
    {
        return source.getFloat(index);
    }

    public int getInt(int index)
                      throws SQLException
    {
        return source.getInt(index);
    }

    public long getLong(int index)
                        throws SQLException
    {
        return source.getLong(index);
    }

    public Object getObject(int parameterIndex, Map map)
                                                        throws SQLException
    {
        // The raw Map maps SQL user-defined type names to the Java classes used for this one read.
        return source.getObject(parameterIndex, map);
    }

    /**
     * Returns the driver's default Java type for the registered SQL type; SQL NULL gives null.
     */
    public Object getObject(int index)
                            throws SQLException
    {
        return source.getObject(index);
    }

    public Ref getRef(int index)
                       throws SQLException
    {
        return source.getRef(index);
    }

    public short getShort(int index)
                          throws SQLException
    {
        return source.getShort(index);
    }

    /**
     * For CHAR, VARCHAR and LONGVARCHAR out parameters the String comes from the driver; SQL NULL
     * gives null, unlike the primitive getters.
     */
    public String getString(int index)
                            throws SQLException
    {
        return source.getString(index);
    }

    public Time getTime(int index, Calendar calendar)
                                                     throws SQLException
    {
        return source.getTime(index, calendar);
    }

    public Time getTime(int index)
                          throws SQLException
    {
        return source.getTime(index);
    }

    public Timestamp getTimestamp(int index, Calendar calendar)
                                                               throws SQLException
    {
        return source.getTimestamp(index, calendar);
    }

    public Timestamp getTimestamp(int index)
                                    throws SQLException
    {
        return source.getTimestamp(index);
    }

    /**
     * Registers the JDBC type of an out parameter before execute; sqlType is a java.sql.Types
     * code, and scale, the number of digits after the decimal point, applies to NUMERIC and
     * DECIMAL.
     */
    public void registerOutParameter(int index, int sqlType, int scale)
                                                                       throws SQLException
    {
        source.registerOutParameter(index, sqlType, scale);
    }

    public void registerOutParameter(int index, int sqlType, String typeName)
                                                                             throws SQLException
    {
        // The typeName form is for user-defined and REF out parameters, where the type code alone
        // does not name the SQL type.
        source.registerOutParameter(index, sqlType, typeName);
    }

    public void registerOutParameter(int index, int sqlType)
                                                            throws SQLException
    {
        source.registerOutParameter(index, sqlType);
    }

    public boolean wasNull()
                    throws SQLException
    {
        // Reports whether the last value read was SQL NULL; because the getters here read from the
        // same wrapped statement, the answer covers reads made through this wrapper as well as
        // direct ones on the source.
        return source.wasNull();
    }

    /**
     * Name-based getters mirror the index-based ones above, addressing the parameter by its name
     * in the procedure's declaration and forwarding in the same way.
     */
    public Array getArray(String parameterName)
                                               throws SQLException
    {
        return source.getArray(parameterName);
    }

    public BigDecimal getBigDecimal(String parameterName)
                                                         throws SQLException
    {
        return source.getBigDecimal(parameterName);
    }

    public Blob getBlob(String parameterName)
                              throws SQLException
    {
        return source.getBlob(parameterName);
    }

    public boolean getBoolean(String parameterName)
                                                   throws SQLException
    {
        return source.getBoolean(parameterName);
    }

    public byte getByte(String parameterName)
                             throws SQLException
    {
        return source.getByte(parameterName);
    }

    public byte[] getBytes(String parameterName)
                                  throws SQLException
    {
        return source.getBytes(parameterName);
    }

    public Clob getClob(String parameterName)
                              throws SQLException
    {
        return source.getClob(parameterName);
    }

    public Date getDate(String parameterName)
                               throws SQLException
    {
        return source.getDate(parameterName);
    }

    public Date getDate(String parameterName, Calendar calendar)
                                                                throws SQLException
    {
        return source.getDate(parameterName, calendar);
    }

    public double getDouble(String parameterName)
                                                 throws SQLException
    {
        return source.getDouble(parameterName);
    }

    public float getFloat(String parameterName)
                               throws SQLException
    {
        return source.getFloat(parameterName);
    }

    public int getInt(String parameterName)
                           throws SQLException
    {
        return source.getInt(parameterName);
    }

    public long getLong(String parameterName)
                             throws SQLException
    {
        return source.getLong(parameterName);
    }

    public Object getObject(String parameterName)
                                                 throws SQLException
    {
        return source.getObject(parameterName);
    }

    public Object getObject(String parameterName, Map map)
                                                          throws SQLException
    {
        return source.getObject(parameterName, map);
    }

    public Ref getRef(String parameterName)
                            throws SQLException
    {
        return source.getRef(parameterName);
    }

    public short getShort(String parameterName)
                               throws SQLException
    {
        return source.getShort(parameterName);
    }

    public String getString(String parameterName)
                                                 throws SQLException
    {
        return source.getString(parameterName);
    }

    public Time getTime(String parameterName)
                               throws SQLException
    {
        return source.getTime(parameterName);
    }

    public Time getTime(String parameterName, Calendar calendar)
                                                                throws SQLException
    {
        return source.getTime(parameterName, calendar);
    }

    public Timestamp getTimestamp(String parameterName)
                                                       throws SQLException
    {
        return source.getTimestamp(parameterName);
    }

    public Timestamp getTimestamp(String parameterName, Calendar calendar)
                                                                          throws SQLException
    {
        return source.getTimestamp(parameterName, calendar);
    }

    /**
     * Returns a java.net.URL built by the driver from a DATALINK out parameter; a driver that does
     * not support the type throws SQLException, which passes through unchanged.
     */
    public URL getURL(int parameterIndex)
                      throws SQLException
    {
        return source.getURL(parameterIndex);
    }

    public URL getURL(String parameterName)
                         throws SQLException
    {
        return source.getURL(parameterName);
    }

    /**
     * Named registration follows the same rules as the index-based forms above: the type code
     * comes from java.sql.Types and must be set before execute for the out value to be readable.
     */
    public void registerOutParameter(String parameterName, int sqlType)
                                                                       throws SQLException
    {
        source.registerOutParameter(parameterName, sqlType);
    }

    public void registerOutParameter(String parameterName, int sqlType, int scale)
                                                                                  throws SQLException
    {
        source.registerOutParameter(parameterName, sqlType, scale);
    }

    public void registerOutParameter(String parameterName, int sqlType, String typeName)
                                                                                        throws SQLException
    {
        source.registerOutParameter(parameterName, sqlType, typeName);
    }

    /**
     * length is the stream length in bytes.
     */
    public void setAsciiStream(String parameterName, InputStream x, int length)
                                                                                    throws SQLException
    {
        // Named setters give IN parameters their values before execute; none of them is timed, and
        // each value goes directly to the wrapped statement, so setting the same name twice leaves
        // the later value in place, as JDBC specifies.
        source.setAsciiStream(parameterName, x, length);
    }

    public void setBigDecimal(String parameterName, BigDecimal value)
                                                                     throws SQLException
    {
        source.setBigDecimal(parameterName, value);
    }

    public void setBinaryStream(String parameterName, InputStream x, int length)
                                                                                    throws SQLException
    {
        source.setBinaryStream(parameterName, x, length);
    }

    public void setBoolean(String parameterName, boolean value)
                                                               throws SQLException
    {
        source.setBoolean(parameterName, value);
    }

    public void setByte(String parameterName, byte value)
                                                         throws SQLException
    {
        source.setByte(parameterName, value);
    }

    public void setBytes(String parameterName, byte[] value)
                                                            throws SQLException
    {
        source.setBytes(parameterName, value);
    }

    /**
     * For a character stream, length is the length in characters, not bytes.
     */
    public void setCharacterStream(String parameterName, Reader reader, int length)
                                                                                  throws SQLException
    {
        // The reader is read by the driver when the statement runs, so it has to stay open until
        // execute returns.
        source.setCharacterStream(parameterName, reader, length);
    }

    public void setDate(String parameterName, Date value)
                                                         throws SQLException
    {
        source.setDate(parameterName, value);
    }

    public void setDate(String parameterName, Date value, Calendar calendar)
                                                                            throws SQLException
    {
        // As with getDate, the Calendar supplies the time zone the driver uses to build the SQL
        // DATE value.
        source.setDate(parameterName, value, calendar);
    }

    public void setDouble(String parameterName, double value)
                                                             throws SQLException
    {
        source.setDouble(parameterName, value);
    }

    public void setFloat(String parameterName, float value)
                                                           throws SQLException
    {
        source.setFloat(parameterName, value);
    }

    public void setInt(String parameterName, int value)
                                                       throws SQLException
    {
        source.setInt(parameterName, value);
    }

    public void setLong(String parameterName, long value)
                                                         throws SQLException
    {
        source.setLong(parameterName, value);
    }

    /**
     * sqlType is an SQL type code from java.sql.Types.
     */
    public void setNull(String parameterName, int sqlType)
                                                        throws SQLException
    {
        // Passing SQL NULL needs the type code because the driver cannot infer one from a null
        // Java value; the typeName form below is for user-defined and REF types.
        source.setNull(parameterName, sqlType);
    }

    public void setNull(String parameterName, int sqlType, String typeName)
                                                                         throws SQLException
    {
        source.setNull(parameterName, sqlType, typeName);
    }

    public void setObject(String parameterName, Object value)
                                                             throws SQLException
    {
        // Without a type code the driver chooses the SQL type from the Java class of value,
        // following the standard JDBC mapping.
        source.setObject(parameterName, value);
    }

    /**
     * targetSqlType is the target SQL type code from java.sql.Types.
     */
    public void setObject(String parameterName, Object value, int targetSqlType)
                                                                         throws SQLException
    {
        source.setObject(parameterName, value, targetSqlType);
    }

    /**
     * targetSqlType is the target SQL type, and scale matters only for DECIMAL and NUMERIC
     * targets.
     */
    public void setObject(String parameterName, Object value, int targetSqlType, int scale)
                                                                                     throws SQLException
    {
        source.setObject(parameterName, value, targetSqlType, scale);
    }

    public void setShort(String parameterName, short value)
                                                           throws SQLException
    {
        source.setShort(parameterName, value);
    }

    public void setString(String parameterName, String value)
                                                             throws SQLException
    {
        source.setString(parameterName, value);
    }

    public void setTime(String parameterName, Time value)
                                                         throws SQLException
    {
        source.setTime(parameterName, value);
    }

    public void setTime(String parameterName, Time value, Calendar calendar)
                                                                            throws SQLException
    {
        source.setTime(parameterName, value, calendar);
    }

    public void setTimestamp(String parameterName, Timestamp value)
                                                                   throws SQLException
    {
        source.setTimestamp(parameterName, value);
    }

    public void setTimestamp(String parameterName, Timestamp value, Calendar calendar)
                                                                                      throws SQLException
    {
        source.setTimestamp(parameterName, value, calendar);
    }

    public void setURL(String parameterName, URL value)
                                throws SQLException
    {
        // Sets a DATALINK parameter from a java.net.URL; the wrapper adds nothing before
        // forwarding.
        source.setURL(parameterName, value);
    }

    // JDBC 4 and later: forwarded as they are.

    public Reader getCharacterStream(String parameterName) throws SQLException {
        // The JDBC 4 getters below read out parameters as character streams, national-character
        // values, ROWIDs or XML; like the older ones they reach the wrapped statement directly and
        // record nothing in the measure log.
        return source.getCharacterStream(parameterName);
    }

    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        return source.getCharacterStream(parameterIndex);
    }

    /**
     * The N variants handle NCHAR, NVARCHAR and NCLOB values, which the driver converts using the
     * national character set.
     */
    public Reader getNCharacterStream(String parameterName) throws SQLException {
        return source.getNCharacterStream(parameterName);
    }

    public Reader getNCharacterStream(int parameterIndex) throws SQLException {
        return source.getNCharacterStream(parameterIndex);
    }

    public NClob getNClob(String parameterName) throws SQLException {
        return source.getNClob(parameterName);
    }

    public NClob getNClob(int parameterIndex) throws SQLException {
        return source.getNClob(parameterIndex);
    }

    public String getNString(String parameterName) throws SQLException {
        return source.getNString(parameterName);
    }

    public String getNString(int parameterIndex) throws SQLException {
        return source.getNString(parameterIndex);
    }

    /**
     * Converts the out parameter to the requested class, which must be one the driver supports;
     * otherwise the driver throws SQLException.
     */
    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        return source.getObject(parameterName, type);
    }

    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        return source.getObject(parameterIndex, type);
    }

    /**
     * How long a RowId stays valid is driver-specific and reported by
     * DatabaseMetaData.getRowIdLifetime.
     */
    public RowId getRowId(String parameterName) throws SQLException {
        return source.getRowId(parameterName);
    }

    public RowId getRowId(int parameterIndex) throws SQLException {
        return source.getRowId(parameterIndex);
    }

    /**
     * The SQLXML object is returned as the driver made it; JDBC lets its content be read only
     * once.
     */
    public SQLXML getSQLXML(String parameterName) throws SQLException {
        return source.getSQLXML(parameterName);
    }

    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        return source.getSQLXML(parameterIndex);
    }

    /**
     * The long-length stream setters accept lengths above Integer.MAX_VALUE, unlike the int forms
     * above, e.g. a 3,000,000,000-byte stream.
     */
    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
        source.setAsciiStream(parameterName, x, length);
    }

    /**
     * Without a length the driver reads the stream to its end when the statement runs; JDBC notes
     * that some drivers handle a known length more efficiently.
     */
    public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
        source.setAsciiStream(parameterName, x);
    }

    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        source.setBinaryStream(parameterName, x, length);
    }

    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        source.setBinaryStream(parameterName, x);
    }

    /**
     * Sending the InputStream through setBlob rather than setBinaryStream tells the driver the
     * parameter is a BLOB; length is the number of bytes, and a mismatch with the stream makes the
     * driver throw SQLException when the statement executes.
     */
    public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
        source.setBlob(parameterName, x, length);
    }

    public void setBlob(String parameterName, InputStream x) throws SQLException {
        source.setBlob(parameterName, x);
    }

    public void setBlob(String parameterName, Blob x) throws SQLException {
        source.setBlob(parameterName, x);
    }

    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        source.setCharacterStream(parameterName, reader, length);
    }

    public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
        source.setCharacterStream(parameterName, reader);
    }

    /**
     * The Reader form of setClob marks the value as a CLOB for the driver; length counts
     * characters, not bytes.
     */
    public void setClob(String parameterName, Reader reader, long length) throws SQLException {
        source.setClob(parameterName, reader, length);
    }

    public void setClob(String parameterName, Reader reader) throws SQLException {
        source.setClob(parameterName, reader);
    }

    public void setClob(String parameterName, Clob x) throws SQLException {
        source.setClob(parameterName, x);
    }

    /**
     * National-character setters send the value through the national character set; setNString is
     * the String form and setNClob the NCLOB form.
     */
    public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        source.setNCharacterStream(parameterName, reader, length);
    }

    public void setNCharacterStream(String parameterName, Reader reader) throws SQLException {
        source.setNCharacterStream(parameterName, reader);
    }

    public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
        source.setNClob(parameterName, reader, length);
    }

    public void setNClob(String parameterName, Reader reader) throws SQLException {
        source.setNClob(parameterName, reader);
    }

    public void setNClob(String parameterName, NClob x) throws SQLException {
        source.setNClob(parameterName, x);
    }

    public void setNString(String parameterName, String x) throws SQLException {
        source.setNString(parameterName, x);
    }

    /**
     * The RowId is passed to the driver exactly as given.
     */
    public void setRowId(String parameterName, RowId x) throws SQLException {
        source.setRowId(parameterName, x);
    }

    /**
     * Sets an XML parameter from an SQLXML object; like the other setters it records no time in
     * the measure log.
     */
    public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
        source.setSQLXML(parameterName, x);
    }

}

/*
 * Wraps a driver CallableStatement so that each method passes its arguments, return value and
 * SQLException straight through to the wrapped statement, and a subclass can change one behaviour
 * by overriding a single method instead of implementing the whole interface. The constructor hands
 * the same statement to the PreparedStatementWrapper superclass and also keeps it here with its
 * CallableStatement type, since callable-only calls such as OUT-parameter reads are not reachable
 * through a PreparedStatement reference. No method here adds state, checks or conversion, and
 * objects such as Blob, Array or Reader come back as the wrapped statement returns them, not
 * wrapped again. Calls follow the usual JDBC order: register OUT parameters, set IN parameters,
 * execute, then read OUT values and check wasNull.
 */
package org.selralio.brownie.jdbc.wrapper;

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

/**
 * CallableStatementを拡張しやすいインターフェースに単純にラップするためのクラスです。
 */
public class CallableStatementWrapper extends PreparedStatementWrapper implements CallableStatement {
    /**
     * Kept apart from the reference the superclass receives because its static type is
     * CallableStatement; final, so one wrapper stays bound to one statement for its whole life.
     */
    private final CallableStatement source;

    /**
     * The source is not checked for null here; with a null argument each forwarding method of this
     * class throws NullPointerException when it dereferences the field.
     */
    public CallableStatementWrapper(CallableStatement source) {
        // Java requires the super call before this.source can be assigned; afterwards both the
        // superclass and this field hold the same statement object.
        super(source);
        this.source = source;
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getArray(int)
     */
    public Array getArray(int i) throws SQLException {
        // Index i is the 1-based position of the parameter marker in the call text, as for every
        // index overload; the returned Array is the wrapped statement's own object, so its calls
        // bypass this wrapper.
        return source.getArray(i);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getArray(java.lang.String)
     */
    public Array getArray(String parameterName) throws SQLException {
        return source.getArray(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBigDecimal(int)
     */
    public BigDecimal getBigDecimal(int parameterIndex) throws SQLException {
        // Returns null rather than zero when the OUT value was SQL NULL, so unlike the primitive
        // getters further down no wasNull check is needed to spot it.
        return source.getBigDecimal(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBigDecimal(int, int)
     */
    public BigDecimal getBigDecimal(int parameterIndex, int scale) throws SQLException {
        // This scale overload is deprecated in java.sql.CallableStatement but must still be
        // implemented; any rounding to the requested scale, such as 2 digits after the point, is
        // done by the driver.
        return source.getBigDecimal(parameterIndex, scale);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBigDecimal(java.lang.String)
     */
    public BigDecimal getBigDecimal(String parameterName) throws SQLException {
        // Name-based lookups like this one resolve parameterName inside the driver; a driver that
        // does not support named parameters throws SQLException, which reaches the caller
        // unchanged.
        return source.getBigDecimal(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBlob(int)
     */
    public Blob getBlob(int i) throws SQLException {
        return source.getBlob(i);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBlob(java.lang.String)
     */
    public Blob getBlob(String parameterName) throws SQLException {
        return source.getBlob(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBoolean(int)
     */
    public boolean getBoolean(int parameterIndex) throws SQLException {
        // For SQL NULL the driver returns false, which looks the same as a stored false, so
        // wasNull must be called right after this read to tell them apart.
        return source.getBoolean(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBoolean(java.lang.String)
     */
    public boolean getBoolean(String parameterName) throws SQLException {
        return source.getBoolean(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getByte(int)
     */
    public byte getByte(int parameterIndex) throws SQLException {
        // Values outside the byte range of -128 to 127 are the driver's concern; this method adds
        // no range check of its own.
        return source.getByte(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getByte(java.lang.String)
     */
    public byte getByte(String parameterName) throws SQLException {
        return source.getByte(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBytes(int)
     */
    public byte[] getBytes(int parameterIndex) throws SQLException {
        // A SQL NULL parameter yields null here rather than an empty array.
        return source.getBytes(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getBytes(java.lang.String)
     */
    public byte[] getBytes(String parameterName) throws SQLException {
        return source.getBytes(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getClob(int)
     */
    public Clob getClob(int i) throws SQLException {
        return source.getClob(i);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getClob(java.lang.String)
     */
    public Clob getClob(String parameterName) throws SQLException {
        return source.getClob(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getDate(int)
     */
    public Date getDate(int parameterIndex) throws SQLException {
        // Without a Calendar the driver builds the date in the JVM's default time zone; the
        // overload below lets the caller choose another zone.
        return source.getDate(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getDate(int, java.util.Calendar)
     */
    public Date getDate(int parameterIndex, Calendar cal) throws SQLException {
        // cal only supplies the time zone and locale the driver uses to build the value, for
        // example a UTC calendar for a value stored in UTC; this wrapper passes it on untouched.
        return source.getDate(parameterIndex, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getDate(java.lang.String)
     */
    public Date getDate(String parameterName) throws SQLException {
        return source.getDate(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getDate(java.lang.String, java.util.Calendar)
     */
    public Date getDate(String parameterName, Calendar cal) throws SQLException {
        return source.getDate(parameterName, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getDouble(int)
     */
    public double getDouble(int parameterIndex) throws SQLException {
        // SQL NULL comes back as 0.0, the same as a stored zero, so wasNull is what distinguishes
        // the two.
        return source.getDouble(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getDouble(java.lang.String)
     */
    public double getDouble(String parameterName) throws SQLException {
        return source.getDouble(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getFloat(int)
     */
    public float getFloat(int parameterIndex) throws SQLException {
        return source.getFloat(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getFloat(java.lang.String)
     */
    public float getFloat(String parameterName) throws SQLException {
        return source.getFloat(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getInt(int)
     */
    public int getInt(int parameterIndex) throws SQLException {
        // Like the other OUT getters, the value is meaningful only after the statement has
        // executed and this parameter was registered with registerOutParameter.
        return source.getInt(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getInt(java.lang.String)
     */
    public int getInt(String parameterName) throws SQLException {
        return source.getInt(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getLong(int)
     */
    public long getLong(int parameterIndex) throws SQLException {
        return source.getLong(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getLong(java.lang.String)
     */
    public long getLong(String parameterName) throws SQLException {
        return source.getLong(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getObject(int)
     */
    public Object getObject(int parameterIndex) throws SQLException {
        // The Java class of the result is chosen by the driver from the registered SQL type, for
        // example Types.INTEGER mapping to Integer; SQL NULL gives null.
        return source.getObject(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getObject(int, java.util.Map)
     */
    public Object getObject(int i, Map map) throws SQLException {
        // map pairs SQL type names with Java classes for user-defined types and is used instead of
        // the connection's type map for this one read.
        return source.getObject(i, map);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getObject(java.lang.String)
     */
    public Object getObject(String parameterName) throws SQLException {
        return source.getObject(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getObject(java.lang.String, java.util.Map)
     */
    public Object getObject(String parameterName, Map map) throws SQLException {
        return source.getObject(parameterName, map);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getRef(int)
     */
    public Ref getRef(int i) throws SQLException {
        return source.getRef(i);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getRef(java.lang.String)
     */
    public Ref getRef(String parameterName) throws SQLException {
        return source.getRef(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getShort(int)
     */
    public short getShort(int parameterIndex) throws SQLException {
        // SQL NULL reads as 0, so pair this with wasNull when zero is a legal value.
        return source.getShort(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getShort(java.lang.String)
     */
    public short getShort(String parameterName) throws SQLException {
        return source.getShort(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getString(int)
     */
    public String getString(int parameterIndex) throws SQLException {
        // Returns null for SQL NULL, so wasNull is optional after this read.
        return source.getString(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getString(java.lang.String)
     */
    public String getString(String parameterName) throws SQLException {
        return source.getString(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTime(int)
     */
    public Time getTime(int parameterIndex) throws SQLException {
        return source.getTime(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTime(int, java.util.Calendar)
     */
    public Time getTime(int parameterIndex, Calendar cal) throws SQLException {
        return source.getTime(parameterIndex, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTime(java.lang.String)
     */
    public Time getTime(String parameterName) throws SQLException {
        return source.getTime(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTime(java.lang.String, java.util.Calendar)
     */
    public Time getTime(String parameterName, Calendar cal) throws SQLException {
        return source.getTime(parameterName, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTimestamp(int)
     */
    public Timestamp getTimestamp(int parameterIndex) throws SQLException {
        // Timestamp carries nanoseconds; how many fraction digits are actually filled depends on
        // the SQL type and the driver.
        return source.getTimestamp(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTimestamp(int, java.util.Calendar)
     */
    public Timestamp getTimestamp(int parameterIndex, Calendar cal) throws SQLException {
        return source.getTimestamp(parameterIndex, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTimestamp(java.lang.String)
     */
    public Timestamp getTimestamp(String parameterName) throws SQLException {
        return source.getTimestamp(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getTimestamp(java.lang.String, java.util.Calendar)
     */
    public Timestamp getTimestamp(String parameterName, Calendar cal) throws SQLException {
        return source.getTimestamp(parameterName, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getURL(int)
     */
    public URL getURL(int parameterIndex) throws SQLException {
        // A driver without DATALINK support throws SQLFeatureNotSupportedException here, passed
        // through as it is.
        return source.getURL(parameterIndex);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#getURL(java.lang.String)
     */
    public URL getURL(String parameterName) throws SQLException {
        return source.getURL(parameterName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#registerOutParameter(int, int)
     */
    public void registerOutParameter(int parameterIndex, int sqlType) throws SQLException {
        // sqlType is a java.sql.Types constant; registration has to happen before execute, and the
        // registered type decides which Java class getObject later returns for this index.
        source.registerOutParameter(parameterIndex, sqlType);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#registerOutParameter(int, int, int)
     */
    public void registerOutParameter(int parameterIndex, int sqlType, int scale) throws SQLException {
        // scale applies to NUMERIC and DECIMAL results, for example 2 asks for two digits after
        // the decimal point.
        source.registerOutParameter(parameterIndex, sqlType, scale);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#registerOutParameter(int, int, java.lang.String)
     */
    public void registerOutParameter(int paramIndex, int sqlType, String typeName) throws SQLException {
        // typeName is the fully qualified SQL type name for user-defined and REF OUT parameters;
        // for a parameter of any other type the driver ignores it.
        source.registerOutParameter(paramIndex, sqlType, typeName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#registerOutParameter(java.lang.String, int)
     */
    public void registerOutParameter(String parameterName, int sqlType) throws SQLException {
        // Same registration as the index form, but the parameter is found by name, which needs
        // driver support for named parameters.
        source.registerOutParameter(parameterName, sqlType);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#registerOutParameter(java.lang.String, int, int)
     */
    public void registerOutParameter(String parameterName, int sqlType, int scale) throws SQLException {
        source.registerOutParameter(parameterName, sqlType, scale);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#registerOutParameter(java.lang.String, int, java.lang.String)
     */
    public void registerOutParameter(String parameterName, int sqlType, String typeName) throws SQLException {
        source.registerOutParameter(parameterName, sqlType, typeName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setAsciiStream(java.lang.String, java.io.InputStream, int)
     */
    public void setAsciiStream(String parameterName, InputStream x, int length) throws SQLException {
        // The int length limits the stream to Integer.MAX_VALUE bytes; the long overloads further
        // down take longer inputs. The driver reads the stream itself, so it must not be closed
        // before the statement runs.
        source.setAsciiStream(parameterName, x, length);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setBigDecimal(java.lang.String, java.math.BigDecimal)
     */
    public void setBigDecimal(String parameterName, BigDecimal x) throws SQLException {
        source.setBigDecimal(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setBinaryStream(java.lang.String, java.io.InputStream, int)
     */
    public void setBinaryStream(String parameterName, InputStream x, int length) throws SQLException {
        source.setBinaryStream(parameterName, x, length);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setBoolean(java.lang.String, boolean)
     */
    public void setBoolean(String parameterName, boolean x) throws SQLException {
        source.setBoolean(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setByte(java.lang.String, byte)
     */
    public void setByte(String parameterName, byte x) throws SQLException {
        source.setByte(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setBytes(java.lang.String, byte[])
     */
    public void setBytes(String parameterName, byte[] x) throws SQLException {
        source.setBytes(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setCharacterStream(java.lang.String, java.io.Reader, int)
     */
    public void setCharacterStream(String parameterName, Reader reader, int length) throws SQLException {
        // length counts characters here, not bytes as in the ASCII and binary stream setters.
        source.setCharacterStream(parameterName, reader, length);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setDate(java.lang.String, java.sql.Date)
     */
    public void setDate(String parameterName, Date x) throws SQLException {
        source.setDate(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setDate(java.lang.String, java.sql.Date, java.util.Calendar)
     */
    public void setDate(String parameterName, Date x, Calendar cal) throws SQLException {
        source.setDate(parameterName, x, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setDouble(java.lang.String, double)
     */
    public void setDouble(String parameterName, double x) throws SQLException {
        source.setDouble(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setFloat(java.lang.String, float)
     */
    public void setFloat(String parameterName, float x) throws SQLException {
        source.setFloat(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setInt(java.lang.String, int)
     */
    public void setInt(String parameterName, int x) throws SQLException {
        source.setInt(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setLong(java.lang.String, long)
     */
    public void setLong(String parameterName, long x) throws SQLException {
        source.setLong(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setNull(java.lang.String, int)
     */
    public void setNull(String parameterName, int sqlType) throws SQLException {
        // The SQL type must be given even for a null because the driver needs a type to send,
        // which a null passed to setObject cannot carry.
        source.setNull(parameterName, sqlType);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setNull(java.lang.String, int, java.lang.String)
     */
    public void setNull(String parameterName, int sqlType, String typeName) throws SQLException {
        // typeName matters for user-defined and REF parameters, whose SQL type name cannot be
        // inferred from sqlType alone.
        source.setNull(parameterName, sqlType, typeName);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setObject(java.lang.String, java.lang.Object)
     */
    public void setObject(String parameterName, Object x) throws SQLException {
        // The SQL type is inferred from the Java class of x, for example an Integer becomes
        // INTEGER; a class the driver cannot map causes SQLException.
        source.setObject(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setObject(java.lang.String, java.lang.Object, int)
     */
    public void setObject(String parameterName, Object x, int targetSqlType) throws SQLException {
        source.setObject(parameterName, x, targetSqlType);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setObject(java.lang.String, java.lang.Object, int, int)
     */
    public void setObject(String parameterName, Object x, int targetSqlType, int scale) throws SQLException {
        // scale counts digits after the decimal point for DECIMAL and NUMERIC targets, so 3.14159
        // with scale 2 is sent as 3.14; for other target types it is ignored.
        source.setObject(parameterName, x, targetSqlType, scale);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setShort(java.lang.String, short)
     */
    public void setShort(String parameterName, short x) throws SQLException {
        source.setShort(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setString(java.lang.String, java.lang.String)
     */
    public void setString(String parameterName, String x) throws SQLException {
        source.setString(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setTime(java.lang.String, java.sql.Time)
     */
    public void setTime(String parameterName, Time x) throws SQLException {
        source.setTime(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setTime(java.lang.String, java.sql.Time, java.util.Calendar)
     */
    public void setTime(String parameterName, Time x, Calendar cal) throws SQLException {
        // cal gives the time zone the driver uses to turn x into the stored value, mirroring the
        // getTime overloads that take a Calendar.
        source.setTime(parameterName, x, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setTimestamp(java.lang.String, java.sql.Timestamp)
     */
    public void setTimestamp(String parameterName, Timestamp x) throws SQLException {
        source.setTimestamp(parameterName, x);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setTimestamp(java.lang.String, java.sql.Timestamp, java.util.Calendar)
     */
    public void setTimestamp(String parameterName, Timestamp x, Calendar cal) throws SQLException {
        source.setTimestamp(parameterName, x, cal);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#setURL(java.lang.String, java.net.URL)
     */
    public void setURL(String parameterName, URL val) throws SQLException {
        source.setURL(parameterName, val);
    }

    /* (非 Javadoc)
     * @see java.sql.CallableStatement#wasNull()
     */
    public boolean wasNull() throws SQLException {
        // Reports only on the most recent getter call on this statement, so it must come directly
        // after the read it checks; since the wrapper inserts no reads of its own, that order is
        // kept.
        return source.wasNull();
    }

    // JDBC 4 and later: forwarded as they are.

    public Reader getCharacterStream(String parameterName) throws SQLException {
        return source.getCharacterStream(parameterName);
    }

    public Reader getCharacterStream(int parameterIndex) throws SQLException {
        // The returned Reader streams the OUT value's characters; for SQL NULL the result is null.
        return source.getCharacterStream(parameterIndex);
    }

    public Reader getNCharacterStream(String parameterName) throws SQLException {
        // The N variants handle national character set data such as NCHAR, NVARCHAR and NCLOB,
        // with the driver converting between that encoding and Java strings.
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

    public <T> T getObject(String parameterName, Class<T> type) throws SQLException {
        // type picks the Java class to convert to, for example Integer.class or LocalDate.class
        // where the driver supports it; an unsupported conversion throws SQLException.
        return source.getObject(parameterName, type);
    }

    public <T> T getObject(int parameterIndex, Class<T> type) throws SQLException {
        return source.getObject(parameterIndex, type);
    }

    public RowId getRowId(String parameterName) throws SQLException {
        // A RowId is the driver's address of a database row and is only meaningful to the database
        // that produced it.
        return source.getRowId(parameterName);
    }

    public RowId getRowId(int parameterIndex) throws SQLException {
        return source.getRowId(parameterIndex);
    }

    public SQLXML getSQLXML(String parameterName) throws SQLException {
        return source.getSQLXML(parameterName);
    }

    public SQLXML getSQLXML(int parameterIndex) throws SQLException {
        return source.getSQLXML(parameterIndex);
    }

    public void setAsciiStream(String parameterName, InputStream x, long length) throws SQLException {
        source.setAsciiStream(parameterName, x, length);
    }

    public void setAsciiStream(String parameterName, InputStream x) throws SQLException {
        // Without a length the driver reads until the end of the stream.
        source.setAsciiStream(parameterName, x);
    }

    public void setBinaryStream(String parameterName, InputStream x, long length) throws SQLException {
        source.setBinaryStream(parameterName, x, length);
    }

    public void setBinaryStream(String parameterName, InputStream x) throws SQLException {
        source.setBinaryStream(parameterName, x);
    }

    public void setBlob(String parameterName, InputStream x, long length) throws SQLException {
        // A negative length, or one that differs from the bytes actually in the stream, makes the
        // driver throw SQLException.
        source.setBlob(parameterName, x, length);
    }

    public void setBlob(String parameterName, InputStream x) throws SQLException {
        source.setBlob(parameterName, x);
    }

    public void setBlob(String parameterName, Blob x) throws SQLException {
        // x is an existing Blob object, unlike the InputStream overloads above, which hand the
        // driver raw bytes to read.
        source.setBlob(parameterName, x);
    }

    public void setCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        source.setCharacterStream(parameterName, reader, length);
    }

    public void setCharacterStream(String parameterName, Reader reader) throws SQLException {
        source.setCharacterStream(parameterName, reader);
    }

    public void setClob(String parameterName, Reader reader, long length) throws SQLException {
        // length counts characters in reader; as with setBlob, a mismatch with the reader's
        // content makes the driver throw SQLException.
        source.setClob(parameterName, reader, length);
    }

    public void setClob(String parameterName, Reader reader) throws SQLException {
        source.setClob(parameterName, reader);
    }

    public void setClob(String parameterName, Clob x) throws SQLException {
        source.setClob(parameterName, x);
    }

    public void setNCharacterStream(String parameterName, Reader reader, long length) throws SQLException {
        source.setNCharacterStream(parameterName, reader, length);
    }

    public void setNCharacterStream(String parameterName, Reader reader) throws SQLException {
        source.setNCharacterStream(parameterName, reader);
    }

    public void setNClob(String parameterName, Reader reader, long length) throws SQLException {
        // Same contract as setClob with a length, but the characters are sent as national
        // character set data.
        source.setNClob(parameterName, reader, length);
    }

    public void setNClob(String parameterName, Reader reader) throws SQLException {
        source.setNClob(parameterName, reader);
    }

    public void setNClob(String parameterName, NClob x) throws SQLException {
        source.setNClob(parameterName, x);
    }

    public void setNString(String parameterName, String x) throws SQLException {
        // x is sent as national character set data, the N counterpart of setString.
        source.setNString(parameterName, x);
    }

    public void setRowId(String parameterName, RowId x) throws SQLException {
        source.setRowId(parameterName, x);
    }

    public void setSQLXML(String parameterName, SQLXML x) throws SQLException {
        // The driver rejects with SQLException a SQLXML whose Writer, OutputStream or Result has
        // not been closed, so writing to it must be finished before this call.
        source.setSQLXML(parameterName, x);
    }

}

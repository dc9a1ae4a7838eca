/*
 * Decorates a JDBC PreparedStatement by holding the driver's statement and forwarding each
 * prepared-statement call, except setUnicodeStream, to it with the same arguments. It returns the
 * driver's results as they are and lets its SQLExceptions propagate. The same object is given to
 * StatementWrapper in the constructor, so the inherited Statement methods and the ones here act on
 * one underlying statement. Nothing is cached in the wrapper, so parameters set through it live
 * only in the wrapped statement, where clearParameters, addBatch and the execute methods find
 * them.
 */
package org.selralio.brownie.jdbc.wrapper;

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

public class PreparedStatementWrapper extends StatementWrapper implements PreparedStatement {

    /**
     * Typed as PreparedStatement so the prepared-only methods below can call it without a cast;
     * being final and set once, it ties each wrapper to a single statement for its whole life.
     */
    private final PreparedStatement source;

    public PreparedStatementWrapper(final PreparedStatement source) {
        // Hands the very same driver statement to the superclass, so both layers work on one
        // object.
        super(source);
        this.source = source;
    }

    public void addBatch() throws SQLException {
        // Adds the parameter values currently held by the wrapped statement to its batch; they
        // must already have been set, since the wrapper keeps no copy to fill in from.
        source.addBatch();
    }

    public void clearParameters() throws SQLException {
        source.clearParameters();
    }

    public boolean execute() throws SQLException {
        // True when the first result is a ResultSet, false for an update count or no result,
        // exactly as the driver reports it.
        return source.execute();
    }

    public ResultSet executeQuery() throws SQLException {
        // The ResultSet comes straight from the driver and is not wrapped, so its getStatement()
        // yields the wrapped statement rather than this wrapper.
        return source.executeQuery();
    }

    public int executeUpdate() throws SQLException {
        return source.executeUpdate();
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        // Describes the columns the query would return; JDBC lets a driver return null when it
        // cannot tell before execution.
        return source.getMetaData();
    }

    public ParameterMetaData getParameterMetaData() throws SQLException {
        return source.getParameterMetaData();
    }

    public void setArray(final int i, final Array x) throws SQLException {
        // Parameter indexes are 1-based under JDBC and passed through unchanged; an index of 0 or
        // one past the last placeholder is rejected by the driver with an SQLException, not
        // checked here.
        source.setArray(i, x);
    }

    public void setAsciiStream(final int parameterIndex, final InputStream x, final int length) throws SQLException {
        // The int length is how many bytes the driver reads from the stream; the long overload
        // further down covers lengths above Integer.MAX_VALUE.
        source.setAsciiStream(parameterIndex, x, length);
    }

    public void setBigDecimal(final int parameterIndex, final BigDecimal x) throws SQLException {
        source.setBigDecimal(parameterIndex, x);
    }

    public void setBinaryStream(final int parameterIndex, final InputStream x, final int length) throws SQLException {
        source.setBinaryStream(parameterIndex, x, length);
    }

    public void setBlob(final int i, final Blob x) throws SQLException {
        source.setBlob(i, x);
    }

    public void setBoolean(final int parameterIndex, final boolean x) throws SQLException {
        source.setBoolean(parameterIndex, x);
    }

    public void setByte(final int parameterIndex, final byte x) throws SQLException {
        source.setByte(parameterIndex, x);
    }

    public void setBytes(final int parameterIndex, final byte[] x) throws SQLException {
        source.setBytes(parameterIndex, x);
    }

    /**
     * Ignored; not passed on to the wrapped statement.
     * 
     * @deprecated
     */
    public void setUnicodeStream(final int parameterIndex, final InputStream x, final int length) throws SQLException {
    }

    public void setCharacterStream(final int parameterIndex, final Reader reader, final int length) throws SQLException {
        source.setCharacterStream(parameterIndex, reader, length);
    }

    public void setClob(final int i, final Clob x) throws SQLException {
        source.setClob(i, x);
    }

    public void setDate(final int parameterIndex, final Date x) throws SQLException {
        source.setDate(parameterIndex, x);
    }

    public void setDate(final int parameterIndex, final Date x, final Calendar cal) throws SQLException {
        // The Calendar supplies the time zone the driver uses to build the SQL DATE; the
        // two-argument form uses the JVM default zone instead.
        source.setDate(parameterIndex, x, cal);
    }

    public void setDouble(final int parameterIndex, final double x) throws SQLException {
        source.setDouble(parameterIndex, x);
    }

    public void setFloat(final int parameterIndex, final float x) throws SQLException {
        source.setFloat(parameterIndex, x);
    }

    public void setInt(final int parameterIndex, final int x) throws SQLException {
        source.setInt(parameterIndex, x);
    }

    public void setLong(final int parameterIndex, final long x) throws SQLException {
        source.setLong(parameterIndex, x);
    }

    public void setNull(final int parameterIndex, final int sqlType) throws SQLException {
        source.setNull(parameterIndex, sqlType);
    }

    public void setNull(final int paramIndex, final int sqlType, final String typeName) throws SQLException {
        // typeName is meant for user-defined and REF types; for any other SQL type JDBC has the
        // driver ignore it.
        source.setNull(paramIndex, sqlType, typeName);
    }

    public void setObject(final int parameterIndex, final Object x) throws SQLException {
        // The driver derives the SQL type from the Java class of x, so a plain null carries no
        // type; setNull exists for that case.
        source.setObject(parameterIndex, x);
    }

    public void setObject(final int parameterIndex, final Object x, final int targetSqlType) throws SQLException {
        source.setObject(parameterIndex, x, targetSqlType);
    }

    public void setObject(final int parameterIndex, final Object x, final int targetSqlType, final int scale) throws SQLException {
        // scale counts fraction digits for DECIMAL and NUMERIC targets, e.g. scale 2 keeps two
        // digits as in 12.34; other target types ignore it.
        source.setObject(parameterIndex, x, targetSqlType, scale);
    }

    public void setRef(final int i, final Ref x) throws SQLException {
        source.setRef(i, x);
    }

    public void setShort(final int parameterIndex, final short x) throws SQLException {
        source.setShort(parameterIndex, x);
    }

    public void setString(final int parameterIndex, final String x) throws SQLException {
        source.setString(parameterIndex, x);
    }

    public void setTime(final int parameterIndex, final Time x) throws SQLException {
        source.setTime(parameterIndex, x);
    }

    public void setTime(final int parameterIndex, final Time x, final Calendar cal) throws SQLException {
        source.setTime(parameterIndex, x, cal);
    }

    public void setTimestamp(final int parameterIndex, final Timestamp x) throws SQLException {
        source.setTimestamp(parameterIndex, x);
    }

    public void setTimestamp(final int parameterIndex, final Timestamp x, final Calendar cal) throws SQLException {
        source.setTimestamp(parameterIndex, x, cal);
    }

    public void setURL(final int parameterIndex, final URL x) throws SQLException {
        source.setURL(parameterIndex, x);
    }

    // JDBC 4 and later: forwarded as they are.

    public void setAsciiStream(final int parameterIndex, final InputStream x, final long length) throws SQLException {
        // Long-length overloads of the stream setters; a driver that lacks them raises an error
        // that reaches the caller unchanged, since nothing here catches it.
        source.setAsciiStream(parameterIndex, x, length);
    }

    public void setAsciiStream(final int parameterIndex, final InputStream x) throws SQLException {
        // With no length the driver reads until end of stream, which JDBC notes can be less
        // efficient than the length-bearing form.
        source.setAsciiStream(parameterIndex, x);
    }

    public void setBinaryStream(final int parameterIndex, final InputStream x, final long length) throws SQLException {
        source.setBinaryStream(parameterIndex, x, length);
    }

    public void setBinaryStream(final int parameterIndex, final InputStream x) throws SQLException {
        source.setBinaryStream(parameterIndex, x);
    }

    public void setBlob(final int parameterIndex, final InputStream x, final long length) throws SQLException {
        // Sent as a BLOB rather than as plain binary data; the stream must hold exactly length
        // bytes, otherwise the driver raises an SQLException.
        source.setBlob(parameterIndex, x, length);
    }

    public void setBlob(final int parameterIndex, final InputStream x) throws SQLException {
        source.setBlob(parameterIndex, x);
    }

    public void setCharacterStream(final int parameterIndex, final Reader reader, final long length) throws SQLException {
        source.setCharacterStream(parameterIndex, reader, length);
    }

    public void setCharacterStream(final int parameterIndex, final Reader reader) throws SQLException {
        source.setCharacterStream(parameterIndex, reader);
    }

    public void setClob(final int parameterIndex, final Reader reader, final long length) throws SQLException {
        source.setClob(parameterIndex, reader, length);
    }

    public void setClob(final int parameterIndex, final Reader reader) throws SQLException {
        source.setClob(parameterIndex, reader);
    }

    public void setNCharacterStream(final int parameterIndex, final Reader reader, final long length) throws SQLException {
        source.setNCharacterStream(parameterIndex, reader, length);
    }

    public void setNCharacterStream(final int parameterIndex, final Reader reader) throws SQLException {
        source.setNCharacterStream(parameterIndex, reader);
    }

    public void setNClob(final int parameterIndex, final Reader reader, final long length) throws SQLException {
        source.setNClob(parameterIndex, reader, length);
    }

    public void setNClob(final int parameterIndex, final Reader reader) throws SQLException {
        source.setNClob(parameterIndex, reader);
    }

    public void setNClob(final int parameterIndex, final NClob x) throws SQLException {
        source.setNClob(parameterIndex, x);
    }

    public void setNString(final int parameterIndex, final String x) throws SQLException {
        source.setNString(parameterIndex, x);
    }

    public void setRowId(final int parameterIndex, final RowId x) throws SQLException {
        source.setRowId(parameterIndex, x);
    }

    public void setSQLXML(final int parameterIndex, final SQLXML x) throws SQLException {
        source.setSQLXML(parameterIndex, x);
    }

}

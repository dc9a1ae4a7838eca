/*
 * Serves as the base for result set filters. Wrapper holds the same object as its core and
 * supplies the unwrap and isWrapperFor methods that ResultSet requires through java.sql.Wrapper.
 * Each ResultSet method here calls the same method on the source field. The wrapper keeps no state
 * of its own, so the cursor position, warnings, pending row updates and closed flag all live in
 * the source.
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
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

import org.selralio.brownie.core.util.Wrapper;

/**
 * Forwards every ResultSet call to the wrapped result set and passes back its results and
 * exceptions unchanged, so a filter overrides only the calls it changes.
 */
public class ResultSetWrapper extends Wrapper implements ResultSet {

    /**
     * Typed as ResultSet so calls need no cast; it is the object given to Wrapper.
     */
    private final ResultSet source;

    /**
     * The same object goes to Wrapper, so unwrap(ResultSet.class) returns this wrapper, while
     * unwrapping a driver interface that only the source implements returns the source.
     */
    public ResultSetWrapper(final ResultSet source) {
        super(source);
        this.source = source;
    }

    public boolean absolute(int row) throws SQLException {
        // In JDBC, negative rows count from the end, so absolute(-1) moves to the last row; the
        // source does the counting and checks the range.
        return source.absolute(row);
    }

    public void afterLast() throws SQLException {
        // The cursor lives in the source, so code that holds the bare source sees the same
        // position as code that holds the wrapper.
        source.afterLast();
    }

    public void beforeFirst() throws SQLException {
        // After this, a call to next moves to the first row again, provided the source is
        // scrollable.
        source.beforeFirst();
    }

    public void cancelRowUpdates() throws SQLException {
        // Updates made through this wrapper went to the source, so they are discarded here as
        // well.
        source.cancelRowUpdates();
    }

    public void clearWarnings() throws SQLException {
        // After this, getWarnings returns null until the source records a new warning.
        source.clearWarnings();
    }

    public void close() throws SQLException {
        // Closes the source itself. Afterwards isClosed here reports true, because that question
        // is also answered by the source.
        source.close();
    }

    public void deleteRow() throws SQLException {
        // Deletes the source's current row, so the deletion shows through both the wrapper and the
        // bare source.
        source.deleteRow();
    }

    public int findColumn(String columnLabel) throws SQLException {
        // Label matching follows the driver's rules; JDBC compares labels without regard to case.
        return source.findColumn(columnLabel);
    }

    public boolean first() throws SQLException {
        return source.first();
    }

    public Array getArray(String columnLabel) throws SQLException {
        return source.getArray(columnLabel);
    }

    public Array getArray(int columnIndex) throws SQLException {
        // Arrays come back as the driver's own objects, not wrapped.
        return source.getArray(columnIndex);
    }

    public InputStream getAsciiStream(String columnLabel) throws SQLException {
        return source.getAsciiStream(columnLabel);
    }

    public InputStream getAsciiStream(int columnIndex) throws SQLException {
        // Stream getters hand back the source's stream, which JDBC expects to be read before the
        // cursor or column moves on.
        return source.getAsciiStream(columnIndex);
    }

    public BigDecimal getBigDecimal(String columnLabel, int scale) throws SQLException {
        // The scale overloads are deprecated in JDBC but still part of ResultSet, so they must be
        // implemented and are passed through unchanged.
        return source.getBigDecimal(columnLabel, scale);
    }

    public BigDecimal getBigDecimal(String columnLabel) throws SQLException {
        return source.getBigDecimal(columnLabel);
    }

    public BigDecimal getBigDecimal(int columnIndex, int scale) throws SQLException {
        return source.getBigDecimal(columnIndex, scale);
    }

    public BigDecimal getBigDecimal(int columnIndex) throws SQLException {
        // SQL NULL comes back as null here, unlike the primitive getters.
        return source.getBigDecimal(columnIndex);
    }

    public InputStream getBinaryStream(String columnLabel) throws SQLException {
        return source.getBinaryStream(columnLabel);
    }

    public InputStream getBinaryStream(int columnIndex) throws SQLException {
        // The stream belongs to the source and is not copied, so it is tied to the current row.
        return source.getBinaryStream(columnIndex);
    }

    public Blob getBlob(String columnLabel) throws SQLException {
        return source.getBlob(columnLabel);
    }

    public Blob getBlob(int columnIndex) throws SQLException {
        // Blob, Clob and NClob values are the source's own locator objects and are not wrapped.
        return source.getBlob(columnIndex);
    }

    public boolean getBoolean(String columnLabel) throws SQLException {
        return source.getBoolean(columnLabel);
    }

    public boolean getBoolean(int columnIndex) throws SQLException {
        // SQL NULL comes back as false, so wasNull is the only way to tell it apart from a stored
        // false.
        return source.getBoolean(columnIndex);
    }

    public byte getByte(String columnLabel) throws SQLException {
        return source.getByte(columnLabel);
    }

    public byte getByte(int columnIndex) throws SQLException {
        return source.getByte(columnIndex);
    }

    public byte[] getBytes(String columnLabel) throws SQLException {
        return source.getBytes(columnLabel);
    }

    public byte[] getBytes(int columnIndex) throws SQLException {
        // The array is whatever the source returns; this wrapper does not copy it.
        return source.getBytes(columnIndex);
    }

    public Reader getCharacterStream(String columnLabel) throws SQLException {
        return source.getCharacterStream(columnLabel);
    }

    public Reader getCharacterStream(int columnIndex) throws SQLException {
        return source.getCharacterStream(columnIndex);
    }

    public Clob getClob(String columnLabel) throws SQLException {
        return source.getClob(columnLabel);
    }

    public Clob getClob(int columnIndex) throws SQLException {
        return source.getClob(columnIndex);
    }

    public int getConcurrency() throws SQLException {
        // Concurrency and type are fixed when the statement is created, so these only report what
        // the source was opened with.
        return source.getConcurrency();
    }

    public String getCursorName() throws SQLException {
        return source.getCursorName();
    }

    public Date getDate(String columnLabel, Calendar cal) throws SQLException {
        return source.getDate(columnLabel, cal);
    }

    public Date getDate(String columnLabel) throws SQLException {
        return source.getDate(columnLabel);
    }

    public Date getDate(int columnIndex, Calendar cal) throws SQLException {
        // The Calendar supplies the time zone the driver uses to build the date; the wrapper does
        // not change it.
        return source.getDate(columnIndex, cal);
    }

    public Date getDate(int columnIndex) throws SQLException {
        return source.getDate(columnIndex);
    }

    public double getDouble(String columnLabel) throws SQLException {
        return source.getDouble(columnLabel);
    }

    public double getDouble(int columnIndex) throws SQLException {
        // Numeric getters return 0 for SQL NULL, so a caller checks wasNull right after the read.
        return source.getDouble(columnIndex);
    }

    public int getFetchDirection() throws SQLException {
        return source.getFetchDirection();
    }

    public int getFetchSize() throws SQLException {
        // The fetch size is only a hint to the source's driver, and the value reported is the
        // source's.
        return source.getFetchSize();
    }

    public float getFloat(String columnLabel) throws SQLException {
        return source.getFloat(columnLabel);
    }

    public float getFloat(int columnIndex) throws SQLException {
        return source.getFloat(columnIndex);
    }

    public int getHoldability() throws SQLException {
        return source.getHoldability();
    }

    public int getInt(String columnLabel) throws SQLException {
        return source.getInt(columnLabel);
    }

    public int getInt(int columnIndex) throws SQLException {
        // A NULL int column reads as 0, just as it would on the source.
        return source.getInt(columnIndex);
    }

    public long getLong(String columnLabel) throws SQLException {
        return source.getLong(columnLabel);
    }

    public long getLong(int columnIndex) throws SQLException {
        return source.getLong(columnIndex);
    }

    public ResultSetMetaData getMetaData() throws SQLException {
        // Metadata comes straight from the source, so column counts and labels match the source
        // even when a subclass changes the values it returns.
        return source.getMetaData();
    }

    public Reader getNCharacterStream(String columnLabel) throws SQLException {
        return source.getNCharacterStream(columnLabel);
    }

    public Reader getNCharacterStream(int columnIndex) throws SQLException {
        return source.getNCharacterStream(columnIndex);
    }

    public NClob getNClob(String columnLabel) throws SQLException {
        return source.getNClob(columnLabel);
    }

    public NClob getNClob(int columnIndex) throws SQLException {
        return source.getNClob(columnIndex);
    }

    public String getNString(String columnLabel) throws SQLException {
        return source.getNString(columnLabel);
    }

    public String getNString(int columnIndex) throws SQLException {
        return source.getNString(columnIndex);
    }

    public <T> T getObject(String columnLabel, Class<T> type) throws SQLException {
        // This typed getObject came in with JDBC 4.1. The call goes to the driver, so a driver
        // without it fails here just as it would when called directly.
        return source.getObject(columnLabel, type);
    }

    public Object getObject(String columnLabel, Map<String, Class<?>> map) throws SQLException {
        // The type map applies to SQL user-defined types and is handed to the driver unchanged.
        return source.getObject(columnLabel, map);
    }

    public Object getObject(String columnLabel) throws SQLException {
        return source.getObject(columnLabel);
    }

    public <T> T getObject(int columnIndex, Class<T> type) throws SQLException {
        return source.getObject(columnIndex, type);
    }

    public Object getObject(int columnIndex, Map<String, Class<?>> map) throws SQLException {
        return source.getObject(columnIndex, map);
    }

    public Object getObject(int columnIndex) throws SQLException {
        // No conversion is done here, so the object's Java class is whatever the driver maps the
        // column's SQL type to.
        return source.getObject(columnIndex);
    }

    public Ref getRef(String columnLabel) throws SQLException {
        return source.getRef(columnLabel);
    }

    public Ref getRef(int columnIndex) throws SQLException {
        return source.getRef(columnIndex);
    }

    public int getRow() throws SQLException {
        // JDBC returns 0 when there is no current row, for example before the first row or after
        // the last.
        return source.getRow();
    }

    public RowId getRowId(String columnLabel) throws SQLException {
        return source.getRowId(columnLabel);
    }

    public RowId getRowId(int columnIndex) throws SQLException {
        // RowId, SQLXML and the N-prefixed getters came in with JDBC 4 and are forwarded like the
        // rest.
        return source.getRowId(columnIndex);
    }

    public SQLXML getSQLXML(String columnLabel) throws SQLException {
        return source.getSQLXML(columnLabel);
    }

    public SQLXML getSQLXML(int columnIndex) throws SQLException {
        return source.getSQLXML(columnIndex);
    }

    public short getShort(String columnLabel) throws SQLException {
        return source.getShort(columnLabel);
    }

    public short getShort(int columnIndex) throws SQLException {
        return source.getShort(columnIndex);
    }

    public Statement getStatement() throws SQLException {
        // Returns the source's statement, not a wrapper around it, so code that goes back from a
        // result set to its statement reaches the source's statement directly.
        return source.getStatement();
    }

    public String getString(String columnLabel) throws SQLException {
        return source.getString(columnLabel);
    }

    public String getString(int columnIndex) throws SQLException {
        // The value comes straight from the source; a filter that changes text overrides this
        // getter together with its label overload.
        return source.getString(columnIndex);
    }

    public Time getTime(String columnLabel, Calendar cal) throws SQLException {
        return source.getTime(columnLabel, cal);
    }

    public Time getTime(String columnLabel) throws SQLException {
        return source.getTime(columnLabel);
    }

    public Time getTime(int columnIndex, Calendar cal) throws SQLException {
        return source.getTime(columnIndex, cal);
    }

    public Time getTime(int columnIndex) throws SQLException {
        return source.getTime(columnIndex);
    }

    public Timestamp getTimestamp(String columnLabel, Calendar cal) throws SQLException {
        // As with getDate, the Calendar only supplies the time zone the driver uses to build the
        // value.
        return source.getTimestamp(columnLabel, cal);
    }

    public Timestamp getTimestamp(String columnLabel) throws SQLException {
        return source.getTimestamp(columnLabel);
    }

    public Timestamp getTimestamp(int columnIndex, Calendar cal) throws SQLException {
        return source.getTimestamp(columnIndex, cal);
    }

    public Timestamp getTimestamp(int columnIndex) throws SQLException {
        return source.getTimestamp(columnIndex);
    }

    public int getType() throws SQLException {
        return source.getType();
    }

    public URL getURL(String columnLabel) throws SQLException {
        return source.getURL(columnLabel);
    }

    public URL getURL(int columnIndex) throws SQLException {
        // A value that is not a well-formed URL makes the driver throw SQLException, which passes
        // through unchanged.
        return source.getURL(columnIndex);
    }

    public InputStream getUnicodeStream(String columnLabel) throws SQLException {
        return source.getUnicodeStream(columnLabel);
    }

    public InputStream getUnicodeStream(int columnIndex) throws SQLException {
        // getUnicodeStream is deprecated in JDBC but still declared by ResultSet, so it stays here
        // as a plain pass-through.
        return source.getUnicodeStream(columnIndex);
    }

    public SQLWarning getWarnings() throws SQLException {
        // The warnings form a chain owned by the source, read through SQLWarning.getNextWarning.
        return source.getWarnings();
    }

    public void insertRow() throws SQLException {
        // Valid only while the source's cursor is on the insert row, after moveToInsertRow.
        source.insertRow();
    }

    public boolean isAfterLast() throws SQLException {
        return source.isAfterLast();
    }

    public boolean isBeforeFirst() throws SQLException {
        return source.isBeforeFirst();
    }

    public boolean isClosed() throws SQLException {
        // Answered by the source, so a close made directly on the source also shows here.
        return source.isClosed();
    }

    public boolean isFirst() throws SQLException {
        return source.isFirst();
    }

    public boolean isLast() throws SQLException {
        return source.isLast();
    }

    public boolean last() throws SQLException {
        // Returns false when there are no rows, and needs a scrollable source.
        return source.last();
    }

    public void moveToCurrentRow() throws SQLException {
        source.moveToCurrentRow();
    }

    public void moveToInsertRow() throws SQLException {
        // The source remembers the row it left, and moveToCurrentRow returns to it.
        source.moveToInsertRow();
    }

    public boolean next() throws SQLException {
        // The wrapper filters no rows, so next visits the source's rows one for one and returns
        // false after the last.
        return source.next();
    }

    public boolean previous() throws SQLException {
        // Needs a scrollable source; on a forward-only one, the driver's SQLException passes
        // through.
        return source.previous();
    }

    public void refreshRow() throws SQLException {
        source.refreshRow();
    }

    public boolean relative(int rows) throws SQLException {
        // relative(0) is valid and stays on the current row; a move beyond either end places the
        // cursor before the first or after the last row.
        return source.relative(rows);
    }

    public boolean rowDeleted() throws SQLException {
        return source.rowDeleted();
    }

    public boolean rowInserted() throws SQLException {
        return source.rowInserted();
    }

    public boolean rowUpdated() throws SQLException {
        return source.rowUpdated();
    }

    public void setFetchDirection(int direction) throws SQLException {
        // The fetch direction is a hint to the driver, and a value it rejects raises SQLException
        // from the source.
        source.setFetchDirection(direction);
    }

    public void setFetchSize(int rows) throws SQLException {
        source.setFetchSize(rows);
    }

    public void updateArray(String columnLabel, Array x) throws SQLException {
        source.updateArray(columnLabel, x);
    }

    public void updateArray(int columnIndex, Array x) throws SQLException {
        source.updateArray(columnIndex, x);
    }

    public void updateAsciiStream(String columnLabel, InputStream x, int length) throws SQLException {
        // The int and long length overloads are separate members of ResultSet, so each goes to the
        // matching source overload and the driver sees the form the caller chose.
        source.updateAsciiStream(columnLabel, x, length);
    }

    public void updateAsciiStream(String columnLabel, InputStream x, long length) throws SQLException {
        source.updateAsciiStream(columnLabel, x, length);
    }

    public void updateAsciiStream(String columnLabel, InputStream x) throws SQLException {
        // The forms without a length, from JDBC 4, read until the end of the stream.
        source.updateAsciiStream(columnLabel, x);
    }

    public void updateAsciiStream(int columnIndex, InputStream x, int length) throws SQLException {
        source.updateAsciiStream(columnIndex, x, length);
    }

    public void updateAsciiStream(int columnIndex, InputStream x, long length) throws SQLException {
        // A long length here matches the source's long overload.
        source.updateAsciiStream(columnIndex, x, length);
    }

    public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException {
        source.updateAsciiStream(columnIndex, x);
    }

    public void updateBigDecimal(String columnLabel, BigDecimal x) throws SQLException {
        source.updateBigDecimal(columnLabel, x);
    }

    public void updateBigDecimal(int columnIndex, BigDecimal x) throws SQLException {
        // Update calls change only the current row in the source until updateRow or insertRow
        // sends them.
        source.updateBigDecimal(columnIndex, x);
    }

    public void updateBinaryStream(String columnLabel, InputStream x, int length) throws SQLException {
        source.updateBinaryStream(columnLabel, x, length);
    }

    public void updateBinaryStream(String columnLabel, InputStream x, long length) throws SQLException {
        source.updateBinaryStream(columnLabel, x, length);
    }

    public void updateBinaryStream(String columnLabel, InputStream x) throws SQLException {
        // The stream is passed on without being read or buffered here.
        source.updateBinaryStream(columnLabel, x);
    }

    public void updateBinaryStream(int columnIndex, InputStream x, int length) throws SQLException {
        source.updateBinaryStream(columnIndex, x, length);
    }

    public void updateBinaryStream(int columnIndex, InputStream x, long length) throws SQLException {
        source.updateBinaryStream(columnIndex, x, length);
    }

    public void updateBinaryStream(int columnIndex, InputStream x) throws SQLException {
        source.updateBinaryStream(columnIndex, x);
    }

    public void updateBlob(String columnLabel, InputStream x, long length) throws SQLException {
        // A Blob can be set from a stream or from an existing Blob object, and each form goes to
        // the matching source overload.
        source.updateBlob(columnLabel, x, length);
    }

    public void updateBlob(String columnLabel, InputStream x) throws SQLException {
        source.updateBlob(columnLabel, x);
    }

    public void updateBlob(String columnLabel, Blob x) throws SQLException {
        source.updateBlob(columnLabel, x);
    }

    public void updateBlob(int columnIndex, InputStream x, long length) throws SQLException {
        source.updateBlob(columnIndex, x, length);
    }

    public void updateBlob(int columnIndex, InputStream x) throws SQLException {
        source.updateBlob(columnIndex, x);
    }

    public void updateBlob(int columnIndex, Blob x) throws SQLException {
        source.updateBlob(columnIndex, x);
    }

    public void updateBoolean(String columnLabel, boolean x) throws SQLException {
        source.updateBoolean(columnLabel, x);
    }

    public void updateBoolean(int columnIndex, boolean x) throws SQLException {
        // As with every update call, the change stays pending in the source until updateRow.
        source.updateBoolean(columnIndex, x);
    }

    public void updateByte(String columnLabel, byte x) throws SQLException {
        source.updateByte(columnLabel, x);
    }

    public void updateByte(int columnIndex, byte x) throws SQLException {
        source.updateByte(columnIndex, x);
    }

    public void updateBytes(String columnLabel, byte[] x) throws SQLException {
        source.updateBytes(columnLabel, x);
    }

    public void updateBytes(int columnIndex, byte[] x) throws SQLException {
        // The array is handed on as is, without a copy.
        source.updateBytes(columnIndex, x);
    }

    public void updateCharacterStream(String columnLabel, Reader reader, int length) throws SQLException {
        source.updateCharacterStream(columnLabel, reader, length);
    }

    public void updateCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        source.updateCharacterStream(columnLabel, reader, length);
    }

    public void updateCharacterStream(String columnLabel, Reader reader) throws SQLException {
        // Character streams follow the same three-form pattern as the ASCII and binary streams.
        source.updateCharacterStream(columnLabel, reader);
    }

    public void updateCharacterStream(int columnIndex, Reader reader, int length) throws SQLException {
        source.updateCharacterStream(columnIndex, reader, length);
    }

    public void updateCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        source.updateCharacterStream(columnIndex, reader, length);
    }

    public void updateCharacterStream(int columnIndex, Reader reader) throws SQLException {
        source.updateCharacterStream(columnIndex, reader);
    }

    public void updateClob(String columnLabel, Reader reader, long length) throws SQLException {
        source.updateClob(columnLabel, reader, length);
    }

    public void updateClob(String columnLabel, Reader reader) throws SQLException {
        source.updateClob(columnLabel, reader);
    }

    public void updateClob(String columnLabel, Clob x) throws SQLException {
        // A Clob, like a Blob, can also be set from a Reader with or without a length.
        source.updateClob(columnLabel, x);
    }

    public void updateClob(int columnIndex, Reader reader, long length) throws SQLException {
        source.updateClob(columnIndex, reader, length);
    }

    public void updateClob(int columnIndex, Reader reader) throws SQLException {
        source.updateClob(columnIndex, reader);
    }

    public void updateClob(int columnIndex, Clob x) throws SQLException {
        source.updateClob(columnIndex, x);
    }

    public void updateDate(String columnLabel, Date x) throws SQLException {
        source.updateDate(columnLabel, x);
    }

    public void updateDate(int columnIndex, Date x) throws SQLException {
        // A java.sql.Date is passed through unchanged; the wrapper does no time zone work.
        source.updateDate(columnIndex, x);
    }

    public void updateDouble(String columnLabel, double x) throws SQLException {
        source.updateDouble(columnLabel, x);
    }

    public void updateDouble(int columnIndex, double x) throws SQLException {
        source.updateDouble(columnIndex, x);
    }

    public void updateFloat(String columnLabel, float x) throws SQLException {
        source.updateFloat(columnLabel, x);
    }

    public void updateFloat(int columnIndex, float x) throws SQLException {
        source.updateFloat(columnIndex, x);
    }

    public void updateInt(String columnLabel, int x) throws SQLException {
        source.updateInt(columnLabel, x);
    }

    public void updateInt(int columnIndex, int x) throws SQLException {
        // Primitive updates have no NULL form; updateNull sets a column to SQL NULL.
        source.updateInt(columnIndex, x);
    }

    public void updateLong(String columnLabel, long x) throws SQLException {
        source.updateLong(columnLabel, x);
    }

    public void updateLong(int columnIndex, long x) throws SQLException {
        source.updateLong(columnIndex, x);
    }

    public void updateNCharacterStream(String columnLabel, Reader reader, long length) throws SQLException {
        source.updateNCharacterStream(columnLabel, reader, length);
    }

    public void updateNCharacterStream(String columnLabel, Reader reader) throws SQLException {
        source.updateNCharacterStream(columnLabel, reader);
    }

    public void updateNCharacterStream(int columnIndex, Reader reader, long length) throws SQLException {
        source.updateNCharacterStream(columnIndex, reader, length);
    }

    public void updateNCharacterStream(int columnIndex, Reader reader) throws SQLException {
        // N-prefixed updates target national character columns and are forwarded like the others.
        source.updateNCharacterStream(columnIndex, reader);
    }

    public void updateNClob(String columnLabel, Reader reader, long length) throws SQLException {
        source.updateNClob(columnLabel, reader, length);
    }

    public void updateNClob(String columnLabel, Reader reader) throws SQLException {
        source.updateNClob(columnLabel, reader);
    }

    public void updateNClob(String columnLabel, NClob x) throws SQLException {
        source.updateNClob(columnLabel, x);
    }

    public void updateNClob(int columnIndex, Reader reader, long length) throws SQLException {
        source.updateNClob(columnIndex, reader, length);
    }

    public void updateNClob(int columnIndex, Reader reader) throws SQLException {
        source.updateNClob(columnIndex, reader);
    }

    public void updateNClob(int columnIndex, NClob x) throws SQLException {
        // NClob updates mirror the Clob updates, including the two Reader forms.
        source.updateNClob(columnIndex, x);
    }

    public void updateNString(String columnLabel, String x) throws SQLException {
        source.updateNString(columnLabel, x);
    }

    public void updateNString(int columnIndex, String x) throws SQLException {
        source.updateNString(columnIndex, x);
    }

    public void updateNull(String columnLabel) throws SQLException {
        // This is the only way to store SQL NULL in a column whose Java type is primitive.
        source.updateNull(columnLabel);
    }

    public void updateNull(int columnIndex) throws SQLException {
        source.updateNull(columnIndex);
    }

    public void updateObject(String columnLabel, Object x, int scaleOrLength) throws SQLException {
        // scaleOrLength is the number of digits after the decimal point for decimal values and the
        // length for streams and readers.
        source.updateObject(columnLabel, x, scaleOrLength);
    }

    public void updateObject(String columnLabel, Object x) throws SQLException {
        source.updateObject(columnLabel, x);
    }

    public void updateObject(int columnIndex, Object x, int scaleOrLength) throws SQLException {
        source.updateObject(columnIndex, x, scaleOrLength);
    }

    public void updateObject(int columnIndex, Object x) throws SQLException {
        // The driver chooses the SQL type from the object's Java class.
        source.updateObject(columnIndex, x);
    }

    public void updateRef(String columnLabel, Ref x) throws SQLException {
        source.updateRef(columnLabel, x);
    }

    public void updateRef(int columnIndex, Ref x) throws SQLException {
        source.updateRef(columnIndex, x);
    }

    public void updateRow() throws SQLException {
        // Sends the current row's pending updates to the database through the source.
        source.updateRow();
    }

    public void updateRowId(String columnLabel, RowId x) throws SQLException {
        source.updateRowId(columnLabel, x);
    }

    public void updateRowId(int columnIndex, RowId x) throws SQLException {
        // RowId updates are supported only by drivers that expose row ids.
        source.updateRowId(columnIndex, x);
    }

    public void updateSQLXML(String columnLabel, SQLXML x) throws SQLException {
        source.updateSQLXML(columnLabel, x);
    }

    public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException {
        // SQLXML values are the driver's own objects, usually obtained from the same connection.
        source.updateSQLXML(columnIndex, x);
    }

    public void updateShort(String columnLabel, short x) throws SQLException {
        source.updateShort(columnLabel, x);
    }

    public void updateShort(int columnIndex, short x) throws SQLException {
        source.updateShort(columnIndex, x);
    }

    public void updateString(String columnLabel, String x) throws SQLException {
        source.updateString(columnLabel, x);
    }

    public void updateString(int columnIndex, String x) throws SQLException {
        // The new value reaches the source directly; a subclass that changes values on read does
        // not change them on write.
        source.updateString(columnIndex, x);
    }

    public void updateTime(String columnLabel, Time x) throws SQLException {
        source.updateTime(columnLabel, x);
    }

    public void updateTime(int columnIndex, Time x) throws SQLException {
        source.updateTime(columnIndex, x);
    }

    public void updateTimestamp(String columnLabel, Timestamp x) throws SQLException {
        source.updateTimestamp(columnLabel, x);
    }

    public void updateTimestamp(int columnIndex, Timestamp x) throws SQLException {
        // As with the other date and time updates, the value is passed through unchanged.
        source.updateTimestamp(columnIndex, x);
    }

    public boolean wasNull() throws SQLException {
        // Reports on the last read made on the source. A subclass getter that turns NULL into a
        // value leaves this still returning true, unless it overrides this method too.
        return source.wasNull();
    }
}

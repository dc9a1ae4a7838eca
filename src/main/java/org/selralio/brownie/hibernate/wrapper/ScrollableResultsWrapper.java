/*
 * Forwards cursor moves and column reads to the ScrollableResults fixed at construction. The
 * current position, open state and underlying JDBC result set all live in the delegate, so the
 * usual order applies unchanged: move with next, first, last, scroll or setRowNumber, read the
 * current row with get or a typed getter, then close. Every typed getter takes a zero-based column
 * index into the current row and returns an object rather than a primitive.
 */
package org.selralio.brownie.hibernate.wrapper;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.ScrollableResults;
import net.sf.hibernate.type.Type;

/**
 * {@link ScrollableResults}のデコレータ.
 */
public class ScrollableResultsWrapper implements ScrollableResults {

    /**
     * Protected for subclasses and final, so one wrapper serves one cursor.
     */
    protected final ScrollableResults wrapped;

    /**
     * インスタンスを構築します.
     * @param wrapped ScrollableResults
     */
    public ScrollableResultsWrapper(final ScrollableResults wrapped) {
        // A null delegate passes here unchecked and fails at the first forwarded call with a
        // NullPointerException.
        this.wrapped = wrapped;
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#afterLast()
     */
    public void afterLast() throws HibernateException {
        // Leaves no row current; a following previous steps onto the last row.
        this.wrapped.afterLast();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#beforeFirst()
     */
    public void beforeFirst() throws HibernateException {
        // The start position again, before any row; next then moves to the first row.
        this.wrapped.beforeFirst();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#close()
     */
    public void close() throws HibernateException {
        // Releases the delegate's JDBC resources; this wrapper keeps no closed flag, so later
        // calls reach the delegate and fail there.
        this.wrapped.close();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#first()
     */
    public boolean first() throws HibernateException {
        // Returns false when the result is empty, leaving no row current.
        return this.wrapped.first();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#get()
     */
    public Object[] get() throws HibernateException {
        // The whole current row as an array with one element per type from getType, in select
        // order.
        return this.wrapped.get();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#get(int)
     */
    public Object get(final int i) throws HibernateException {
        // Column i of the current row, counted from zero, as an untyped Object; the typed getters
        // below read a column as a specific class.
        return this.wrapped.get(i);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getBigDecimal(int)
     */
    public BigDecimal getBigDecimal(final int col) throws HibernateException {
        return this.wrapped.getBigDecimal(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getBinary(int)
     */
    public byte[] getBinary(final int col) throws HibernateException {
        return this.wrapped.getBinary(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getBlob(int)
     */
    public Blob getBlob(final int col) throws HibernateException {
        return this.wrapped.getBlob(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getBoolean(int)
     */
    public Boolean getBoolean(final int col) throws HibernateException {
        // Boxed return types let the getter report SQL NULL as null instead of a default such as
        // false or zero.
        return this.wrapped.getBoolean(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getByte(int)
     */
    public Byte getByte(final int col) throws HibernateException {
        return this.wrapped.getByte(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getCalendar(int)
     */
    public Calendar getCalendar(final int col) throws HibernateException {
        return this.wrapped.getCalendar(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getCharacter(int)
     */
    public Character getCharacter(final int col) throws HibernateException {
        return this.wrapped.getCharacter(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getClob(int)
     */
    public Clob getClob(final int col) throws HibernateException {
        return this.wrapped.getClob(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getDate(int)
     */
    public Date getDate(final int col) throws HibernateException {
        return this.wrapped.getDate(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getDouble(int)
     */
    public Double getDouble(final int col) throws HibernateException {
        return this.wrapped.getDouble(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getFloat(int)
     */
    public Float getFloat(final int col) throws HibernateException {
        return this.wrapped.getFloat(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getInteger(int)
     */
    public Integer getInteger(final int col) throws HibernateException {
        return this.wrapped.getInteger(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getLocale(int)
     */
    public Locale getLocale(final int col) throws HibernateException {
        return this.wrapped.getLocale(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getLong(int)
     */
    public Long getLong(final int col) throws HibernateException {
        return this.wrapped.getLong(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getRowNumber()
     */
    public int getRowNumber() throws HibernateException {
        // Counts from zero, unlike JDBC rows which start at one.
        return this.wrapped.getRowNumber();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getShort(int)
     */
    public Short getShort(final int col) throws HibernateException {
        return this.wrapped.getShort(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getString(int)
     */
    public String getString(final int col) throws HibernateException {
        return this.wrapped.getString(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getText(int)
     */
    public String getText(final int col) throws HibernateException {
        return this.wrapped.getText(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getTimeZone(int)
     */
    public TimeZone getTimeZone(final int col) throws HibernateException {
        return this.wrapped.getTimeZone(col);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#getType(int)
     */
    public Type getType(final int i) {
        // The only method here besides the constructor that declares no HibernateException; it
        // describes the type of column i, not a value.
        return this.wrapped.getType(i);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#isFirst()
     */
    public boolean isFirst() throws HibernateException {
        // isFirst and isLast report on the current position without moving it.
        return this.wrapped.isFirst();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#isLast()
     */
    public boolean isLast() throws HibernateException {
        return this.wrapped.isLast();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#last()
     */
    public boolean last() throws HibernateException {
        return this.wrapped.last();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#next()
     */
    public boolean next() throws HibernateException {
        // False once the cursor passes the last row, which ends the usual while (next()) loop.
        return this.wrapped.next();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#previous()
     */
    public boolean previous() throws HibernateException {
        // Mirror of next: false once the cursor moves before the first row.
        return this.wrapped.previous();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#scroll(int)
     */
    public boolean scroll(final int i) throws HibernateException {
        // Moves i rows relative to the current one, backwards when i is negative; false means no
        // row is current afterwards.
        return this.wrapped.scroll(i);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.ScrollableResults#setRowNumber(int)
     */
    public boolean setRowNumber(final int rowNumber) throws HibernateException {
        // Absolute, zero-based move where negatives count from the end: 0 is the first row and -1
        // the last.
        return this.wrapped.setRowNumber(rowNumber);
    }

}

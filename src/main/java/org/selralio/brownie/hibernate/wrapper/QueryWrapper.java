/*
 * Passes every Query call unchanged to the delegate fixed at construction, leaving parameter
 * bindings, paging, cache and lock settings inside that delegate. Each parameter setter comes in
 * two forms: the int form binds a JDBC-style ? placeholder counted from zero, and the String form
 * binds a :name placeholder. The usual order is to set parameters and options first and then run
 * the query through list, iterate, scroll or uniqueResult, which read whatever the delegate holds
 * at that moment. Fluent setters return the delegate's own result, so chained calls after the
 * first skip any subclass override.
 */
package org.selralio.brownie.hibernate.wrapper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.LockMode;
import net.sf.hibernate.MappingException;
import net.sf.hibernate.Query;
import net.sf.hibernate.ScrollMode;
import net.sf.hibernate.ScrollableResults;
import net.sf.hibernate.type.Type;

/**
 * {@link Query}のデコレータ.
 */
public class QueryWrapper implements Query {

    /**
     * Protected for subclasses and final, so one wrapper forwards to one Query for its whole life.
     */
    protected final Query wrapped;

    /**
     * インスタンスを構築します.
     * @param wrapped Query
     */
    public QueryWrapper(final Query wrapped) {
        // A null delegate is not rejected here; it fails with a NullPointerException at the first
        // forwarded call.
        this.wrapped = wrapped;
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#getNamedParameters()
     */
    public String[] getNamedParameters() throws HibernateException {
        // Names of the :name placeholders in the query string, which are the keys every
        // String-form setter below accepts.
        return this.wrapped.getNamedParameters();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#getQueryString()
     */
    public String getQueryString() {
        return this.wrapped.getQueryString();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#getReturnTypes()
     */
    public Type[] getReturnTypes() throws HibernateException {
        // One Type per element of a result row, in the order of the select clause.
        return this.wrapped.getReturnTypes();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#iterate()
     */
    public Iterator iterate() throws HibernateException {
        // Unlike list, iterate first selects only identifiers and loads each entity as the
        // iterator reaches it, which saves work only when most entities are already cached.
        return this.wrapped.iterate();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#list()
     */
    public List list() throws HibernateException {
        // Runs the query with the bindings and paging set so far and materializes every row at
        // once.
        return this.wrapped.list();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#scroll()
     */
    public ScrollableResults scroll() throws HibernateException {
        // Keeps an open JDBC cursor until the returned results are closed; the object is the
        // delegate's and is not wrapped in ScrollableResultsWrapper.
        return this.wrapped.scroll();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#scroll(net.sf.hibernate.ScrollMode)
     */
    public ScrollableResults scroll(final ScrollMode scrollMode) throws HibernateException {
        // The ScrollMode chooses how the delegate's result set may move, for example forward only.
        return this.wrapped.scroll(scrollMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setBigDecimal(int, java.math.BigDecimal)
     */
    public Query setBigDecimal(final int position, final BigDecimal number) {
        // Position 0 is the first ?: for "where a = ? and b = ?", setBigDecimal(1, x) binds b.
        return this.wrapped.setBigDecimal(position, number);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setBigDecimal(java.lang.String, java.math.BigDecimal)
     */
    public Query setBigDecimal(final String name, final BigDecimal number) {
        // The name omits the colon: for ":price" in the query, pass "price".
        return this.wrapped.setBigDecimal(name, number);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setBinary(int, byte[])
     */
    public Query setBinary(final int position, final byte[] val) {
        return this.wrapped.setBinary(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setBinary(java.lang.String, byte[])
     */
    public Query setBinary(final String name, final byte[] val) {
        return this.wrapped.setBinary(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setBoolean(int, boolean)
     */
    public Query setBoolean(final int position, final boolean val) {
        // Primitive parameters such as this boolean cannot carry null, so binding SQL NULL needs
        // setParameter with an explicit Type.
        return this.wrapped.setBoolean(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setBoolean(java.lang.String, boolean)
     */
    public Query setBoolean(final String name, final boolean val) {
        return this.wrapped.setBoolean(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setByte(int, byte)
     */
    public Query setByte(final int position, final byte val) {
        return this.wrapped.setByte(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setByte(java.lang.String, byte)
     */
    public Query setByte(final String name, final byte val) {
        return this.wrapped.setByte(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCacheable(boolean)
     */
    public Query setCacheable(final boolean cacheable) {
        // Only takes effect when the delegate's factory has query caching turned on; the cached
        // result is then reused for the same query and bindings.
        return this.wrapped.setCacheable(cacheable);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCacheRegion(java.lang.String)
     */
    public Query setCacheRegion(final String cacheRegion) {
        // Selects the cache region for this query's result, which
        // SessionFactory.evictQueries(String) clears by the same name.
        return this.wrapped.setCacheRegion(cacheRegion);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCalendar(int, java.util.Calendar)
     */
    public Query setCalendar(final int position, final Calendar calendar) {
        // setCalendar binds date and time of day, while setCalendarDate below binds only the date
        // part.
        return this.wrapped.setCalendar(position, calendar);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCalendar(java.lang.String, java.util.Calendar)
     */
    public Query setCalendar(final String name, final Calendar calendar) {
        return this.wrapped.setCalendar(name, calendar);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCalendarDate(int, java.util.Calendar)
     */
    public Query setCalendarDate(final int position, final Calendar calendar) {
        return this.wrapped.setCalendarDate(position, calendar);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCalendarDate(java.lang.String, java.util.Calendar)
     */
    public Query setCalendarDate(final String name, final Calendar calendar) {
        return this.wrapped.setCalendarDate(name, calendar);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCharacter(int, char)
     */
    public Query setCharacter(final int position, final char val) {
        return this.wrapped.setCharacter(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setCharacter(java.lang.String, char)
     */
    public Query setCharacter(final String name, final char val) {
        return this.wrapped.setCharacter(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setDate(int, java.util.Date)
     */
    public Query setDate(final int position, final Date date) {
        // setDate, setTime and setTimestamp all take a Date and differ in what they keep: the date
        // alone, the time of day alone, or both.
        return this.wrapped.setDate(position, date);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setDate(java.lang.String, java.util.Date)
     */
    public Query setDate(final String name, final Date date) {
        return this.wrapped.setDate(name, date);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setDouble(int, double)
     */
    public Query setDouble(final int position, final double val) {
        return this.wrapped.setDouble(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setDouble(java.lang.String, double)
     */
    public Query setDouble(final String name, final double val) {
        return this.wrapped.setDouble(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setEntity(int, java.lang.Object)
     */
    public Query setEntity(final int position, final Object val) {
        // Binds the entity by its identifier, so the object must be one the delegate can obtain an
        // identifier for.
        return this.wrapped.setEntity(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setEntity(java.lang.String, java.lang.Object)
     */
    public Query setEntity(final String name, final Object val) {
        return this.wrapped.setEntity(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setEnum(int, java.lang.Object)
     */
    public Query setEnum(final int position, final Object val) throws MappingException {
        // The setEnum pair are the only setters declaring MappingException, which callers must
        // catch or declare.
        return this.wrapped.setEnum(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setEnum(java.lang.String, java.lang.Object)
     */
    public Query setEnum(final String name, final Object val) throws MappingException {
        return this.wrapped.setEnum(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setFetchSize(int)
     */
    public Query setFetchSize(final int fetchSize) {
        // A hint for how many rows JDBC fetches per round trip; it does not limit the result size,
        // which setMaxResults does.
        return this.wrapped.setFetchSize(fetchSize);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setFirstResult(int)
     */
    public Query setFirstResult(final int firstResult) {
        // Zero-based and paired with setMaxResults: setFirstResult(40).setMaxResults(20) on the
        // delegate yields rows 41 to 60.
        return this.wrapped.setFirstResult(firstResult);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setFloat(int, float)
     */
    public Query setFloat(final int position, final float val) {
        return this.wrapped.setFloat(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setFloat(java.lang.String, float)
     */
    public Query setFloat(final String name, final float val) {
        return this.wrapped.setFloat(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setForceCacheRefresh(boolean)
     */
    public Query setForceCacheRefresh(final boolean forceCacheRefresh) {
        // When true and the query cache is in use, the query goes to the database and its result
        // replaces the cached entry instead of reusing it.
        return this.wrapped.setForceCacheRefresh(forceCacheRefresh);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setInteger(int, int)
     */
    public Query setInteger(final int position, final int val) {
        // Each numeric setter names its Java type, so pick the one matching the mapped property,
        // for example setLong for a long identifier.
        return this.wrapped.setInteger(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setInteger(java.lang.String, int)
     */
    public Query setInteger(final String name, final int val) {
        return this.wrapped.setInteger(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setLocale(int, java.util.Locale)
     */
    public Query setLocale(final int position, final Locale locale) {
        // Binds a Locale through the locale type, which stores it as text.
        return this.wrapped.setLocale(position, locale);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setLocale(java.lang.String, java.util.Locale)
     */
    public Query setLocale(final String name, final Locale locale) {
        return this.wrapped.setLocale(name, locale);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setLockMode(java.lang.String, net.sf.hibernate.LockMode)
     */
    public void setLockMode(final String alias, final LockMode lockMode) {
        // Returns void, unlike the other setters here, so it cannot sit in a call chain; the alias
        // names an entity in the query's from clause.
        this.wrapped.setLockMode(alias, lockMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setLong(int, long)
     */
    public Query setLong(final int position, final long val) {
        return this.wrapped.setLong(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setLong(java.lang.String, long)
     */
    public Query setLong(final String name, final long val) {
        return this.wrapped.setLong(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setMaxResults(int)
     */
    public Query setMaxResults(final int maxResults) {
        // Caps the number of rows returned; with setFirstResult(0) and setMaxResults(1) only the
        // first matching row comes back.
        return this.wrapped.setMaxResults(maxResults);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameter(int, java.lang.Object)
     */
    public Query setParameter(final int position, final Object val) throws HibernateException {
        // Without a Type the delegate must infer one from the value, and only these untyped
        // setParameter forms declare HibernateException; the typed forms below take the Type
        // explicitly.
        return this.wrapped.setParameter(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameter(int, java.lang.Object, net.sf.hibernate.type.Type)
     */
    public Query setParameter(final int position, final Object val, final Type type) {
        // A null value can be bound here, since the Type comes from the caller instead of from the
        // value.
        return this.wrapped.setParameter(position, val, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameter(java.lang.String, java.lang.Object)
     */
    public Query setParameter(final String name, final Object val) throws HibernateException {
        return this.wrapped.setParameter(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameter(java.lang.String, java.lang.Object, net.sf.hibernate.type.Type)
     */
    public Query setParameter(final String name, final Object val, final Type type) {
        return this.wrapped.setParameter(name, val, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameterList(java.lang.String, java.lang.Object[])
     */
    public Query setParameterList(final String name, final Object[] vals) throws HibernateException {
        // Expands one named parameter into a list for an in clause: three values for :ids become
        // three bound placeholders. Only name-based forms exist, none positional.
        return this.wrapped.setParameterList(name, vals);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameterList(java.lang.String, java.lang.Object[], net.sf.hibernate.type.Type)
     */
    public Query setParameterList(final String name, final Object[] vals, final Type type) throws HibernateException {
        // The Type given applies to every element, so all values must fit it.
        return this.wrapped.setParameterList(name, vals, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameterList(java.lang.String, java.util.Collection)
     */
    public Query setParameterList(final String name, final Collection vals) throws HibernateException {
        return this.wrapped.setParameterList(name, vals);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setParameterList(java.lang.String, java.util.Collection, net.sf.hibernate.type.Type)
     */
    public Query setParameterList(final String name, final Collection vals, final Type type) throws HibernateException {
        // The Type applies to every element of the collection.
        return this.wrapped.setParameterList(name, vals, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setProperties(java.lang.Object)
     */
    public Query setProperties(final Object bean) throws HibernateException {
        // Binds each named parameter from the bean getter of the same name, so :price is read
        // through getPrice.
        return this.wrapped.setProperties(bean);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setSerializable(int, java.io.Serializable)
     */
    public Query setSerializable(final int position, final Serializable val) {
        // Binds any Serializable value through the serializable type, storing its serialized
        // bytes.
        return this.wrapped.setSerializable(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setSerializable(java.lang.String, java.io.Serializable)
     */
    public Query setSerializable(final String name, final Serializable val) {
        return this.wrapped.setSerializable(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setShort(int, short)
     */
    public Query setShort(final int position, final short val) {
        return this.wrapped.setShort(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setShort(java.lang.String, short)
     */
    public Query setShort(final String name, final short val) {
        return this.wrapped.setShort(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setString(int, java.lang.String)
     */
    public Query setString(final int position, final String val) {
        return this.wrapped.setString(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setString(java.lang.String, java.lang.String)
     */
    public Query setString(final String name, final String val) {
        return this.wrapped.setString(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setText(int, java.lang.String)
     */
    public Query setText(final int position, final String val) {
        // setText binds through the type for long character data, while setString uses the
        // ordinary string type.
        return this.wrapped.setText(position, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setText(java.lang.String, java.lang.String)
     */
    public Query setText(final String name, final String val) {
        return this.wrapped.setText(name, val);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setTime(int, java.util.Date)
     */
    public Query setTime(final int position, final Date date) {
        return this.wrapped.setTime(position, date);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setTime(java.lang.String, java.util.Date)
     */
    public Query setTime(final String name, final Date date) {
        return this.wrapped.setTime(name, date);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setTimeout(int)
     */
    public Query setTimeout(final int timeout) {
        // Timeout in seconds, passed on to the JDBC statement.
        return this.wrapped.setTimeout(timeout);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setTimestamp(int, java.util.Date)
     */
    public Query setTimestamp(final int position, final Date date) {
        // Keeps both date and time of day, unlike setDate and setTime.
        return this.wrapped.setTimestamp(position, date);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#setTimestamp(java.lang.String, java.util.Date)
     */
    public Query setTimestamp(final String name, final Date date) {
        return this.wrapped.setTimestamp(name, date);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Query#uniqueResult()
     */
    public Object uniqueResult() throws HibernateException {
        // Expects at most one row: null when nothing matches, a HibernateException when more than
        // one does.
        return this.wrapped.uniqueResult();
    }

}

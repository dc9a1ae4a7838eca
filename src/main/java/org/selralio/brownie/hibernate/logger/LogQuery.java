/*
 * Each setter writes one log line built from its name and arguments, then calls the same setter on
 * the superclass and passes the returned Query through toLogged. Run methods log their call and
 * then delegate. Values appear through string concatenation and therefore toString, except byte
 * and Object arrays, which go through ArrayUtils. setLockMode is the one setter that only logs and
 * delegates, since it returns nothing.
 */
package org.selralio.brownie.hibernate.logger;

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

import org.apache.commons.lang.ArrayUtils;
import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.hibernate.wrapper.QueryWrapper;

/**
 * Logs the calls that bind parameters to a wrapped Query, set how it runs, and run it, each before
 * it is handed on. As with LogCriteria, a setter returns this logged query, not the bare one, so
 * calls chained on it are still logged. Getters pass through with no log line.
 */
public class LogQuery extends QueryWrapper {

    /**
     * Final and set once in the constructor, so a LogQuery never switches logs. toLogged passes
     * this log as the parent of any new wrapper.
     */
    protected final CascadeNamedLog log;

    /**
     * This log is a child of parentLog, named by the wrapped Query.
     */
    public LogQuery(Query wrapped, CascadeNamedLog parentLog) {
        super(wrapped);
        this.log = parentLog.subLog(wrapped);
    }

    /**
     * A setter of the wrapped query returns that query itself, so the chain goes on through this
     * wrapper; any other Query returned is wrapped under this log.
     */
    private Query toLogged(Query query) {
        // Identity is compared, not equals. When the delegate returns its own wrapped query, the
        // result is this object. When it returns any other Query, for example one another
        // decorator made, that Query gets a new LogQuery whose log is a child of this one.
        return query == this.wrapped ? this : new LogQuery(query, log);
    }

    public Iterator iterate() throws HibernateException {
        // The call is logged before the query runs, so a query that fails still leaves its log
        // line; the results themselves are not logged.
        log.log("iterate()");
        return super.iterate();
    }

    public List list() throws HibernateException {
        log.log("list()");
        return super.list();
    }

    public ScrollableResults scroll() throws HibernateException {
        log.log("scroll()");
        return super.scroll();
    }

    public ScrollableResults scroll(ScrollMode scrollMode) throws HibernateException {
        // The scroll mode is shown through its toString.
        log.log("scroll(" + scrollMode + ")");
        return super.scroll(scrollMode);
    }

    public Object uniqueResult() throws HibernateException {
        // As with list, only the call is logged, not the single result or the exception it may
        // throw.
        log.log("uniqueResult()");
        return super.uniqueResult();
    }

    public Query setBigDecimal(int position, BigDecimal number) {
        log.log("setBigDecimal(" + position + ", " + number + ")");
        // The log line is written before the delegate call, so a bad position or name still
        // appears in the log before the delegate rejects it.
        return toLogged(super.setBigDecimal(position, number));
    }

    public Query setBigDecimal(String name, BigDecimal number) {
        log.log("setBigDecimal(" + name + ", " + number + ")");
        return toLogged(super.setBigDecimal(name, number));
    }

    public Query setBinary(int position, byte[] val) {
        // ArrayUtils prints the bytes in braces, for example {1,2,3}, and prints "null" for a null
        // array instead of the array's type and hash code.
        log.log("setBinary(" + position + ", " + ArrayUtils.toString(val, "null") + ")");
        return toLogged(super.setBinary(position, val));
    }

    public Query setBinary(String name, byte[] val) {
        log.log("setBinary(" + name + ", " + ArrayUtils.toString(val, "null") + ")");
        return toLogged(super.setBinary(name, val));
    }

    public Query setBoolean(int position, boolean val) {
        // Primitive values print directly, so setBoolean(0, true) logs "setBoolean(0, true)".
        log.log("setBoolean(" + position + ", " + val + ")");
        return toLogged(super.setBoolean(position, val));
    }

    public Query setBoolean(String name, boolean val) {
        log.log("setBoolean(" + name + ", " + val + ")");
        return toLogged(super.setBoolean(name, val));
    }

    public Query setByte(int position, byte val) {
        log.log("setByte(" + position + ", " + val + ")");
        return toLogged(super.setByte(position, val));
    }

    public Query setByte(String name, byte val) {
        log.log("setByte(" + name + ", " + val + ")");
        return toLogged(super.setByte(name, val));
    }

    public Query setCacheable(boolean cacheable) {
        // Cache settings are logged like bindings, so the log shows how each query was run, not
        // only what it was given.
        log.log("setCacheable(" + cacheable + ")");
        return toLogged(super.setCacheable(cacheable));
    }

    public Query setCacheRegion(String cacheRegion) {
        log.log("setCacheRegion(" + cacheRegion + ")");
        return toLogged(super.setCacheRegion(cacheRegion));
    }

    public Query setCalendar(int position, Calendar calendar) {
        log.log("setCalendar(" + position + ", " + calendar + ")");
        // A Calendar prints through its own toString, which lists all of its fields rather than a
        // formatted date.
        return toLogged(super.setCalendar(position, calendar));
    }

    public Query setCalendar(String name, Calendar calendar) {
        log.log("setCalendar(" + name + ", " + calendar + ")");
        return toLogged(super.setCalendar(name, calendar));
    }

    public Query setCalendarDate(int position, Calendar calendar) {
        log.log("setCalendarDate(" + position + ", " + calendar + ")");
        return toLogged(super.setCalendarDate(position, calendar));
    }

    public Query setCalendarDate(String name, Calendar calendar) {
        log.log("setCalendarDate(" + name + ", " + calendar + ")");
        return toLogged(super.setCalendarDate(name, calendar));
    }

    public Query setCharacter(int position, char val) {
        log.log("setCharacter(" + position + ", " + val + ")");
        return toLogged(super.setCharacter(position, val));
    }

    public Query setCharacter(String name, char val) {
        log.log("setCharacter(" + name + ", " + val + ")");
        return toLogged(super.setCharacter(name, val));
    }

    public Query setDate(int position, Date date) {
        // A Date prints through Date.toString in the default time zone, and a null Date prints as
        // "null".
        log.log("setDate(" + position + ", " + date + ")");
        return toLogged(super.setDate(position, date));
    }

    public Query setDate(String name, Date date) {
        log.log("setDate(" + name + ", " + date + ")");
        return toLogged(super.setDate(name, date));
    }

    public Query setDouble(int position, double val) {
        log.log("setDouble(" + position + ", " + val + ")");
        return toLogged(super.setDouble(position, val));
    }

    public Query setDouble(String name, double val) {
        log.log("setDouble(" + name + ", " + val + ")");
        return toLogged(super.setDouble(name, val));
    }

    public Query setEntity(int position, Object val) {
        // The entity prints through its own toString; without an override, that is the class name
        // and hash code, not an identifier.
        log.log("setEntity(" + position + ", " + val + ")");
        return toLogged(super.setEntity(position, val));
    }

    public Query setEntity(String name, Object val) {
        log.log("setEntity(" + name + ", " + val + ")");
        return toLogged(super.setEntity(name, val));
    }

    public Query setEnum(int position, Object val) throws MappingException {
        // The line is logged even when the delegate then throws MappingException, for example for
        // an object it cannot map.
        log.log("setEnum(" + position + ", " + val + ")");
        return toLogged(super.setEnum(position, val));
    }

    public Query setEnum(String name, Object val) throws MappingException {
        log.log("setEnum(" + name + ", " + val + ")");
        return toLogged(super.setEnum(name, val));
    }

    public Query setFetchSize(int fetchSize) {
        log.log("setFetchSize(" + fetchSize + ")");
        return toLogged(super.setFetchSize(fetchSize));
    }

    public Query setFirstResult(int firstResult) {
        // Together with setMaxResults this records the page that was asked for; setFirstResult(20)
        // followed by setMaxResults(10) logs both values in call order.
        log.log("setFirstResult(" + firstResult + ")");
        return toLogged(super.setFirstResult(firstResult));
    }

    public Query setFloat(int position, float val) {
        log.log("setFloat(" + position + ", " + val + ")");
        return toLogged(super.setFloat(position, val));
    }

    public Query setFloat(String name, float val) {
        log.log("setFloat(" + name + ", " + val + ")");
        return toLogged(super.setFloat(name, val));
    }

    public Query setForceCacheRefresh(boolean forceCacheRefresh) {
        log.log("setForceCacheRefresh(" + forceCacheRefresh + ")");
        return toLogged(super.setForceCacheRefresh(forceCacheRefresh));
    }

    public Query setInteger(int position, int val) {
        log.log("setInteger(" + position + ", " + val + ")");
        return toLogged(super.setInteger(position, val));
    }

    public Query setInteger(String name, int val) {
        log.log("setInteger(" + name + ", " + val + ")");
        return toLogged(super.setInteger(name, val));
    }

    public Query setLocale(int position, Locale locale) {
        log.log("setLocale(" + position + ", " + locale + ")");
        return toLogged(super.setLocale(position, locale));
    }

    public Query setLocale(String name, Locale locale) {
        log.log("setLocale(" + name + ", " + locale + ")");
        return toLogged(super.setLocale(name, locale));
    }

    public void setLockMode(String alias, LockMode lockMode) {
        log.log("setLockMode(" + alias + ", " + lockMode + ")");
        // setLockMode returns void, so there is no chained query to keep under this log and
        // toLogged is not used.
        super.setLockMode(alias, lockMode);
    }

    public Query setLong(int position, long val) {
        log.log("setLong(" + position + ", " + val + ")");
        return toLogged(super.setLong(position, val));
    }

    public Query setLong(String name, long val) {
        log.log("setLong(" + name + ", " + val + ")");
        return toLogged(super.setLong(name, val));
    }

    public Query setMaxResults(int maxResults) {
        log.log("setMaxResults(" + maxResults + ")");
        return toLogged(super.setMaxResults(maxResults));
    }

    public Query setParameter(int position, Object val) throws HibernateException {
        // The line is written before the delegate, so it appears even when the delegate throws
        // HibernateException for this value.
        log.log("setParameter(" + position + ", " + val + ")");
        return toLogged(super.setParameter(position, val));
    }

    public Query setParameter(int position, Object val, Type type) {
        // The Type prints through its toString after the value.
        log.log("setParameter(" + position + ", " + val + ", " + type + ")");
        return toLogged(super.setParameter(position, val, type));
    }

    public Query setParameter(String name, Object val) throws HibernateException {
        log.log("setParameter(" + name + ", " + val + ")");
        return toLogged(super.setParameter(name, val));
    }

    public Query setParameter(String name, Object val, Type type) {
        log.log("setParameter(" + name + ", " + val + ", " + type + ")");
        return toLogged(super.setParameter(name, val, type));
    }

    public Query setParameterList(String name, Object[] vals) throws HibernateException {
        // Object arrays go through ArrayUtils as well, so a list of two strings prints as {a,b}.
        log.log("setParameterList(" + name + ", " + ArrayUtils.toString(vals, "null") + ")");
        return toLogged(super.setParameterList(name, vals));
    }

    public Query setParameterList(String name, Object[] vals, Type type) throws HibernateException {
        log.log("setParameterList(" + name + ", " + ArrayUtils.toString(vals, "null") + ", " + type + ")");
        return toLogged(super.setParameterList(name, vals, type));
    }

    public Query setParameterList(String name, Collection vals) throws HibernateException {
        // A Collection prints through its own toString, for example [1, 2] for a list.
        log.log("setParameterList(" + name + ", " + vals + ")");
        return toLogged(super.setParameterList(name, vals));
    }

    public Query setParameterList(String name, Collection vals, Type type) throws HibernateException {
        log.log("setParameterList(" + name + ", " + vals + ", " + type + ")");
        return toLogged(super.setParameterList(name, vals, type));
    }

    public Query setProperties(Object bean) throws HibernateException {
        // The bean prints as a whole through its toString; the individual properties that get
        // bound are not listed.
        log.log("setProperties(" + bean + ")");
        return toLogged(super.setProperties(bean));
    }

    public Query setSerializable(int position, Serializable val) {
        log.log("setSerializable(" + position + ", " + val + ")");
        return toLogged(super.setSerializable(position, val));
    }

    public Query setSerializable(String name, Serializable val) {
        log.log("setSerializable(" + name + ", " + val + ")");
        return toLogged(super.setSerializable(name, val));
    }

    public Query setShort(int position, short val) {
        log.log("setShort(" + position + ", " + val + ")");
        return toLogged(super.setShort(position, val));
    }

    public Query setShort(String name, short val) {
        log.log("setShort(" + name + ", " + val + ")");
        return toLogged(super.setShort(name, val));
    }

    public Query setString(int position, String val) {
        // Strings are concatenated without quotes, so a null value and the text "null" produce the
        // same log line.
        log.log("setString(" + position + ", " + val + ")");
        return toLogged(super.setString(position, val));
    }

    public Query setString(String name, String val) {
        log.log("setString(" + name + ", " + val + ")");
        return toLogged(super.setString(name, val));
    }

    public Query setText(int position, String val) {
        // Logged the same way as setString, so the log does not show which of the two bindings was
        // used.
        log.log("setText(" + position + ", " + val + ")");
        return toLogged(super.setText(position, val));
    }

    public Query setText(String name, String val) {
        log.log("setText(" + name + ", " + val + ")");
        return toLogged(super.setText(name, val));
    }

    public Query setTime(int position, Date date) {
        log.log("setTime(" + position + ", " + date + ")");
        return toLogged(super.setTime(position, date));
    }

    public Query setTime(String name, Date date) {
        log.log("setTime(" + name + ", " + date + ")");
        return toLogged(super.setTime(name, date));
    }

    public Query setTimeout(int timeout) {
        // The timeout is logged as the plain number passed in.
        log.log("setTimeout(" + timeout + ")");
        return toLogged(super.setTimeout(timeout));
    }

    public Query setTimestamp(int position, Date date) {
        log.log("setTimestamp(" + position + ", " + date + ")");
        return toLogged(super.setTimestamp(position, date));
    }

    public Query setTimestamp(String name, Date date) {
        log.log("setTimestamp(" + name + ", " + date + ")");
        // setTimestamp, setTime and setDate all print the Date through the same toString, so only
        // the method name in the log line tells them apart.
        return toLogged(super.setTimestamp(name, date));
    }
}

/*
 * Wraps a Hibernate Session so that most calls write a line naming the method and its arguments to
 * a log before being passed on to the wrapped session through SessionWrapper. The log is a child
 * of the log handed in at construction, derived from it with the wrapped session as argument.
 * Calls that hand back further Hibernate objects (transactions, queries, criteria and the session
 * factory) return them wrapped in the matching Log type with this session's log as parent, so
 * their lines nest below the session's. A few read-only calls and all three iterate overloads pass
 * through without logging.
 */
package org.selralio.brownie.hibernate.logger;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.FlushMode;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.LockMode;
import net.sf.hibernate.Query;
import net.sf.hibernate.ReplicationMode;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.type.Type;

import org.apache.commons.lang.ArrayUtils;
import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.hibernate.wrapper.SessionWrapper;

public class LogSession extends SessionWrapper {
    
    /**
     * Child log of the parent passed in; every line this session writes goes through it, and every
     * wrapper it creates takes it as parent.
     */
    protected final CascadeNamedLog log;
    
    /**
     * parentLog must be non-null, since subLog is called on it at once; the child log is built
     * from the same wrapped session handed to super.
     */
    public LogSession(Session wrapped, CascadeNamedLog parentLog) {
        super(wrapped);
        this.log = parentLog.subLog(wrapped);
    }

    /**
     * Logs before beginning, so the line appears even if beginTransaction throws; the returned
     * LogTransaction takes this session's log as parent, so its commit and rollback lines nest
     * below this session.
     */
    public Transaction beginTransaction() throws HibernateException {
        this.log.log("beginTransaction()");
        return new LogTransaction(super.beginTransaction(), this.log);
    }

    public void cancelQuery() throws HibernateException {
        this.log.log("cancelQuery()");
        super.cancelQuery();
    }

    public void clear() {
        this.log.log("clear()");
        super.clear();
    }

    /**
     * Returns whatever connection the wrapped session hands back on close; the line is written
     * first, so it appears even if closing fails.
     */
    public Connection close() throws HibernateException {
        this.log.log("close()");
        return super.close();
    }

    public Connection connection() throws HibernateException {
        this.log.log("connection()");
        return super.connection();
    }

    /**
     * The object is joined into the line by string concatenation, so its toString runs on every
     * call and a null prints as "null".
     */
    public boolean contains(Object object) {
        this.log.log("contains(" + object + ")");
        return super.contains(object);
    }

    /**
     * log here is the same field as this.log; passing it makes this session's log the parent of
     * the criteria's log.
     */
    public Criteria createCriteria(Class persistentClass) {
        this.log.log("createCriteria(" + persistentClass + ")");
        return new LogCriteria(super.createCriteria(persistentClass), log);
    }

    public Query createFilter(Object collection, String queryString) throws HibernateException {
        this.log.log("createFilter(" + collection + ", " + queryString + ")");
        return new LogQuery(super.createFilter(collection, queryString), log);
    }

    public Query createQuery(String queryString) throws HibernateException {
        this.log.log("createQuery(" + queryString + ")");
        return new LogQuery(super.createQuery(queryString), log);
    }

    public Query createSQLQuery(String sql, String returnAlias, Class returnClass) {
        // returnClass.getName() is evaluated while building the line, so a null returnClass throws
        // NullPointerException before the wrapped session is asked for the query.
        this.log.log("createSQLQuery(" + sql + ", " + returnAlias + ", " + returnClass.getName() + ")");
        return new LogQuery(super.createSQLQuery(sql, returnAlias, returnClass), log);
    }

    public Query createSQLQuery(String sql, String[] returnAliases, Class[] returnClasses) {
        // ArrayUtils.toString prints the given "null" text for a null array and otherwise braces
        // with comma-separated elements, so aliases {"a","b"} appear in the line as {a,b}.
        this.log.log("createSQLQuery(" + sql + ", " + ArrayUtils.toString(returnAliases, "null") + ", " + ArrayUtils.toString(returnClasses, "null") + ")");
        return new LogQuery(super.createSQLQuery(sql, returnAliases, returnClasses), log);
    }

    public void delete(Object object) throws HibernateException {
        this.log.log("delete(" + object + ")");
        super.delete(object);
    }

    /**
     * Returns the wrapped session's count of deleted objects unchanged; the value and its type
     * appear only by their toString.
     */
    public int delete(String query, Object value, Type type) throws HibernateException {
        this.log.log("delete(" + query + ", " + value + ", " + type + ")");
        return super.delete(query, value, type);
    }

    public int delete(String query, Object[] values, Type[] types) throws HibernateException {
        // Same array formatting as createSQLQuery: values {5, "x"} log as {5,x}, and a null values
        // array logs as null.
        this.log.log("delete(" + query + ", " + ArrayUtils.toString(values, "null") + ", " + ArrayUtils.toString(types, "null") + ")");
        return super.delete(query, values, types);
    }

    public int delete(String query) throws HibernateException {
        this.log.log("delete(" + query + ")");
        return super.delete(query);
    }

    public Connection disconnect() throws HibernateException {
        this.log.log("disconnect()");
        return super.disconnect();
    }

    public void evict(Object object) throws HibernateException {
        this.log.log("evict(" + object + ")");
        super.evict(object);
    }

    public Collection filter(Object collection, String filter, Object value, Type type) throws HibernateException {
        this.log.log("filter(" + collection + ", " + filter + ", " + value + ", " + type + ")");
        return super.filter(collection, filter, value, type);
    }

    public Collection filter(Object collection, String filter, Object[] values, Type[] types) throws HibernateException {
        this.log.log("filter(" + collection + ", " + filter + ", " + ArrayUtils.toString(values, "null") + ", " + ArrayUtils.toString(types, "null") + ")");
        return super.filter(collection, filter, values, types);
    }

    public Collection filter(Object collection, String filter) throws HibernateException {
        this.log.log("filter(" + collection + ", " + filter + ")");
        return super.filter(collection, filter);
    }

    public List find(String query, Object value, Type type) throws HibernateException {
        this.log.log("find(" + query + ", " + value + ", " + type + ")");
        return super.find(query, value, type);
    }

    public List find(String query, Object[] values, Type[] types) throws HibernateException {
        this.log.log("find(" + query + ", " + ArrayUtils.toString(values, "null") + ", " + ArrayUtils.toString(types, "null") + ")");
        return super.find(query, values, types);
    }

    public List find(String query) throws HibernateException {
        this.log.log("find(" + query + ")");
        return super.find(query);
    }

    public void flush() throws HibernateException {
        this.log.log("flush()");
        super.flush();
    }

    public Object get(Class clazz, Serializable id, LockMode lockMode) throws HibernateException {
        // Unlike the other overloads, get separates its arguments with a bare comma and no space.
        this.log.log("get(" + clazz + "," + id + "," + lockMode + ")");
        return super.get(clazz, id, lockMode);
    }

    public Object get(Class clazz, Serializable id) throws HibernateException {
        this.log.log("get(" + clazz + "," + id + ")");
        return super.get(clazz, id);
    }

    /**
     * Lock and flush mode lookups are passed straight through with no log line.
     */
    public LockMode getCurrentLockMode(Object object) throws HibernateException {
        return super.getCurrentLockMode(object);
    }

    public FlushMode getFlushMode() {
        return super.getFlushMode();
    }

    public Serializable getIdentifier(Object object) throws HibernateException {
        this.log.log("getIdentifier(" + object + ")");
        return super.getIdentifier(object);
    }

    public Query getNamedQuery(String queryName) throws HibernateException {
        this.log.log("getNamedQuery(" + queryName + ")");
        return new LogQuery(super.getNamedQuery(queryName), log);
    }

    /**
     * Each call builds a fresh LogSessionFactory around the underlying factory with this session's
     * log as parent, so two calls return two distinct wrappers and their lines nest under this
     * session rather than under the factory that opened it.
     */
    public SessionFactory getSessionFactory() {
        this.log.log("getSessionFactory()");
        return new LogSessionFactory(super.getSessionFactory(), log);
    }

    /**
     * isConnected and isOpen are not logged.
     */
    public boolean isConnected() {
        return super.isConnected();
    }

    public boolean isOpen() {
        return super.isOpen();
    }

    /**
     * None of the iterate overloads log, unlike find, so query iteration leaves no line in this
     * log.
     */
    public Iterator iterate(String query, Object value, Type type) throws HibernateException {
        return super.iterate(query, value, type);
    }

    public Iterator iterate(String query, Object[] values, Type[] types) throws HibernateException {
        return super.iterate(query, values, types);
    }

    public Iterator iterate(String query) throws HibernateException {
        return super.iterate(query);
    }

    public Object load(Class theClass, Serializable id, LockMode lockMode) throws HibernateException {
        this.log.log("load(" + theClass + ", " + id + ", " + lockMode + ")");
        return super.load(theClass, id, lockMode);
    }

    public Object load(Class theClass, Serializable id) throws HibernateException {
        this.log.log("load(" + theClass + ", " + id + ")");
        return super.load(theClass, id);
    }

    /**
     * This overload loads state into the given object; the object is printed before loading, so
     * its toString shows its state from before the call.
     */
    public void load(Object object, Serializable id) throws HibernateException {
        this.log.log("load(" + object + ", " + id + ")");
        super.load(object, id);
    }

    public void lock(Object object, LockMode lockMode) throws HibernateException {
        this.log.log("lock(" + object + ", " + lockMode + ")");
        super.lock(object, lockMode);
    }

    public void reconnect() throws HibernateException {
        this.log.log("reconnect()");
        super.reconnect();
    }

    /**
     * The supplied connection appears in the line only through its toString.
     */
    public void reconnect(Connection connection) throws HibernateException {
        this.log.log("reconnect(" + connection + ")");
        super.reconnect(connection);
    }

    public void refresh(Object object, LockMode lockMode) throws HibernateException {
        this.log.log("refresh(" + object + ", " + lockMode + ")");
        super.refresh(object, lockMode);
    }

    public void refresh(Object object) throws HibernateException {
        this.log.log("refresh(" + object + ")");
        super.refresh(object);
    }

    public void replicate(Object object, ReplicationMode replicationMode) throws HibernateException {
        this.log.log("replicate(" + object + ", " + replicationMode + ")");
        super.replicate(object, replicationMode);
    }

    public void save(Object object, Serializable id) throws HibernateException {
        this.log.log("save(" + object + ", " + id + ")");
        super.save(object, id);
    }

    public Serializable save(Object object) throws HibernateException {
        this.log.log("save(" + object + ")");
        return super.save(object);
    }

    public void saveOrUpdate(Object object) throws HibernateException {
        this.log.log("saveOrUpdate(" + object + ")");
        super.saveOrUpdate(object);
    }

    /**
     * Returns what the wrapped session returns, which need not be the argument; only the argument
     * is logged.
     */
    public Object saveOrUpdateCopy(Object object, Serializable id) throws HibernateException {
        this.log.log("saveOrUpdateCopy(" + object + ", " + id + ")");
        return super.saveOrUpdateCopy(object, id);
    }

    public Object saveOrUpdateCopy(Object object) throws HibernateException {
        this.log.log("saveOrUpdateCopy(" + object + ")");
        return super.saveOrUpdateCopy(object);
    }

    /**
     * setFlushMode is logged while getFlushMode is not.
     */
    public void setFlushMode(FlushMode flushMode) {
        this.log.log("setFlushMode(" + flushMode + ")");
        super.setFlushMode(flushMode);
    }

    public void update(Object object, Serializable id) throws HibernateException {
        this.log.log("update(" + object + ", " + id + ")");
        super.update(object, id);
    }

    public void update(Object object) throws HibernateException {
        this.log.log("update(" + object + ")");
        super.update(object);
    }
}

/*
 * Forwards every Session call to the delegate fixed at construction, so the first-level cache,
 * connection, flush mode and open state all live in that delegate. Objects it creates, whether
 * Transaction, Query or Criteria, come back exactly as the delegate returns them and are not put
 * into the sibling wrappers; a subclass that wants them wrapped must override the creating
 * methods. A typical sequence is beginTransaction, then loads, saves and queries, then commit on
 * the transaction and close here, with flush, disconnect and reconnect available in between.
 */
package org.selralio.brownie.hibernate.wrapper;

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

/**
 * {@link Session}のデコレータ.
 */
public class SessionWrapper implements Session {

    /**
     * Protected for subclasses and final, so one wrapper forwards to one Session for its whole
     * life.
     */
    protected final Session wrapped;

    /**
     * インスタンスを構築します.
     * @param wrapped Session
     */
    public SessionWrapper(final Session wrapped) {
        // No null check; a null delegate fails at the first forwarded call with a
        // NullPointerException.
        this.wrapped = wrapped;
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#beginTransaction()
     */
    public Transaction beginTransaction() throws HibernateException {
        // Returns the delegate's Transaction, not a TransactionWrapper.
        return this.wrapped.beginTransaction();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#cancelQuery()
     */
    public void cancelQuery() throws HibernateException {
        this.wrapped.cancelQuery();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#clear()
     */
    public void clear() {
        // Drops every object from the delegate's first-level cache without flushing, so changes
        // not yet flushed are discarded.
        this.wrapped.clear();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#close()
     */
    public Connection close() throws HibernateException {
        // Hands back the connection the application supplied when opening the session, or null
        // otherwise; a returned connection must still be closed by the caller.
        return this.wrapped.close();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#connection()
     */
    public Connection connection() throws HibernateException {
        return this.wrapped.connection();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#contains(java.lang.Object)
     */
    public boolean contains(final Object object) {
        return this.wrapped.contains(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#createCriteria(java.lang.Class)
     */
    public Criteria createCriteria(final Class persistentClass) {
        return this.wrapped.createCriteria(persistentClass);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#createFilter(java.lang.Object, java.lang.String)
     */
    public Query createFilter(final Object collection, final String queryString) throws HibernateException {
        // The collection must belong to this session; inside the query string its elements are
        // referred to as this, as in "where this.price > 10".
        return this.wrapped.createFilter(collection, queryString);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#createQuery(java.lang.String)
     */
    public Query createQuery(final String queryString) throws HibernateException {
        return this.wrapped.createQuery(queryString);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#createSQLQuery(java.lang.String, java.lang.String, java.lang.Class)
     */
    public Query createSQLQuery(final String sql, final String returnAlias, final Class returnClass) {
        // Result columns are mapped to returnClass through the alias written in braces in the SQL,
        // such as {c}; the array form pairs returnAliases[i] with returnClasses[i].
        return this.wrapped.createSQLQuery(sql, returnAlias, returnClass);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#createSQLQuery(java.lang.String, java.lang.String[], java.lang.Class[])
     */
    public Query createSQLQuery(final String sql, final String[] returnAliases, final Class[] returnClasses) {
        return this.wrapped.createSQLQuery(sql, returnAliases, returnClasses);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#delete(java.lang.Object)
     */
    public void delete(final Object object) throws HibernateException {
        this.wrapped.delete(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#delete(java.lang.String)
     */
    public int delete(final String query) throws HibernateException {
        // Loads every object matched by the query, deletes each and returns how many were deleted;
        // the overloads below bind one value or several.
        return this.wrapped.delete(query);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#delete(java.lang.String, java.lang.Object, net.sf.hibernate.type.Type)
     */
    public int delete(final String query, final Object value, final Type type) throws HibernateException {
        return this.wrapped.delete(query, value, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#delete(java.lang.String, java.lang.Object[], net.sf.hibernate.type.Type[])
     */
    public int delete(final String query, final Object[] values, final Type[] types) throws HibernateException {
        // values[i] is bound to the i-th ? placeholder with types[i], so the arrays line up by
        // index.
        return this.wrapped.delete(query, values, types);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#disconnect()
     */
    public Connection disconnect() throws HibernateException {
        // Releases the JDBC connection while keeping the loaded objects, so reconnect can resume
        // the session later; like close, it hands back an application-supplied connection.
        return this.wrapped.disconnect();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#evict(java.lang.Object)
     */
    public void evict(final Object object) throws HibernateException {
        // Detaches just this object from the first-level cache; later changes to it are no longer
        // tracked.
        this.wrapped.evict(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#filter(java.lang.Object, java.lang.String)
     */
    public Collection filter(final Object collection, final String filter) throws HibernateException {
        // Runs the filter and returns its results as a Collection rather than a Query;
        // createFilter is the form to use when paging or parameters by name are needed.
        return this.wrapped.filter(collection, filter);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#filter(java.lang.Object, java.lang.String, java.lang.Object, net.sf.hibernate.type.Type)
     */
    public Collection filter(final Object collection, final String filter, final Object value, final Type type) throws HibernateException {
        return this.wrapped.filter(collection, filter, value, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#filter(java.lang.Object, java.lang.String, java.lang.Object[], net.sf.hibernate.type.Type[])
     */
    public Collection filter(final Object collection, final String filter, final Object[] values, final Type[] types) throws HibernateException {
        return this.wrapped.filter(collection, filter, values, types);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#find(java.lang.String)
     */
    public List find(final String query) throws HibernateException {
        // find, iterate and delete with a query string take their values positionally; the
        // one-value forms pair value with type, the array forms pair them by index.
        return this.wrapped.find(query);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#find(java.lang.String, java.lang.Object, net.sf.hibernate.type.Type)
     */
    public List find(final String query, final Object value, final Type type) throws HibernateException {
        return this.wrapped.find(query, value, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#find(java.lang.String, java.lang.Object[], net.sf.hibernate.type.Type[])
     */
    public List find(final String query, final Object[] values, final Type[] types) throws HibernateException {
        return this.wrapped.find(query, values, types);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#flush()
     */
    public void flush() throws HibernateException {
        // Writes pending changes to the database without committing; the FlushMode set below
        // decides when the delegate also flushes on its own.
        this.wrapped.flush();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#get(java.lang.Class, java.io.Serializable)
     */
    public Object get(final Class clazz, final Serializable id) throws HibernateException {
        // Returns null when no row has this id, whereas load below throws or hands back an
        // uninitialized proxy.
        return this.wrapped.get(clazz, id);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#get(java.lang.Class, java.io.Serializable, net.sf.hibernate.LockMode)
     */
    public Object get(final Class clazz, final Serializable id, final LockMode lockMode) throws HibernateException {
        return this.wrapped.get(clazz, id, lockMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#getCurrentLockMode(java.lang.Object)
     */
    public LockMode getCurrentLockMode(final Object object) throws HibernateException {
        // Reports the lock the delegate holds on an object it already manages.
        return this.wrapped.getCurrentLockMode(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#getFlushMode()
     */
    public FlushMode getFlushMode() {
        return this.wrapped.getFlushMode();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#getIdentifier(java.lang.Object)
     */
    public Serializable getIdentifier(final Object object) throws HibernateException {
        // Only works for objects the delegate manages; for any other object it throws a
        // HibernateException.
        return this.wrapped.getIdentifier(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#getNamedQuery(java.lang.String)
     */
    public Query getNamedQuery(final String queryName) throws HibernateException {
        return this.wrapped.getNamedQuery(queryName);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#getSessionFactory()
     */
    public SessionFactory getSessionFactory() {
        // Returns the delegate's answer as is; nothing here substitutes a SessionFactoryWrapper.
        return this.wrapped.getSessionFactory();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#isConnected()
     */
    public boolean isConnected() {
        return this.wrapped.isConnected();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#isDirty()
     */
    public boolean isDirty() throws HibernateException {
        // Compares managed objects with their snapshots to report unflushed changes, without
        // writing anything.
        return this.wrapped.isDirty();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#isOpen()
     */
    public boolean isOpen() {
        return this.wrapped.isOpen();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#iterate(java.lang.String)
     */
    public Iterator iterate(final String query) throws HibernateException {
        // Selects identifiers first and loads each entity as the iterator reaches it, unlike find,
        // which loads all rows at once.
        return this.wrapped.iterate(query);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#iterate(java.lang.String, java.lang.Object, net.sf.hibernate.type.Type)
     */
    public Iterator iterate(final String query, final Object value, final Type type) throws HibernateException {
        return this.wrapped.iterate(query, value, type);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#iterate(java.lang.String, java.lang.Object[], net.sf.hibernate.type.Type[])
     */
    public Iterator iterate(final String query, final Object[] values, final Type[] types) throws HibernateException {
        return this.wrapped.iterate(query, values, types);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#load(java.lang.Class, java.io.Serializable)
     */
    public Object load(final Class theClass, final Serializable id) throws HibernateException {
        return this.wrapped.load(theClass, id);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#load(java.lang.Class, java.io.Serializable, net.sf.hibernate.LockMode)
     */
    public Object load(final Class theClass, final Serializable id, final LockMode lockMode) throws HibernateException {
        return this.wrapped.load(theClass, id, lockMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#load(java.lang.Object, java.io.Serializable)
     */
    public void load(final Object object, final Serializable id) throws HibernateException {
        // Fills the given instance in place instead of creating one, so the caller supplies the
        // object to populate.
        this.wrapped.load(object, id);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#lock(java.lang.Object, net.sf.hibernate.LockMode)
     */
    public void lock(final Object object, final LockMode lockMode) throws HibernateException {
        // Reattaches a detached object; LockMode.NONE reattaches without a database check, while
        // stronger modes check or lock the row.
        this.wrapped.lock(object, lockMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#reconnect()
     */
    public void reconnect() throws HibernateException {
        // The no-argument form obtains a new connection from the factory; the Connection form uses
        // one the caller supplies, after an earlier disconnect.
        this.wrapped.reconnect();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#reconnect(java.sql.Connection)
     */
    public void reconnect(final Connection connection) throws HibernateException {
        this.wrapped.reconnect(connection);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#refresh(java.lang.Object)
     */
    public void refresh(final Object object) throws HibernateException {
        // Rereads the object's state from the database, overwriting changes made in memory.
        this.wrapped.refresh(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#refresh(java.lang.Object, net.sf.hibernate.LockMode)
     */
    public void refresh(final Object object, final LockMode lockMode) throws HibernateException {
        this.wrapped.refresh(object, lockMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#replicate(java.lang.Object, net.sf.hibernate.ReplicationMode)
     */
    public void replicate(final Object object, final ReplicationMode replicationMode) throws HibernateException {
        // The ReplicationMode decides what happens when a row with the same id already exists.
        this.wrapped.replicate(object, replicationMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#save(java.lang.Object)
     */
    public Serializable save(final Object object) throws HibernateException {
        // Returns the identifier the delegate generated; the two-argument form below uses the
        // given id and returns nothing.
        return this.wrapped.save(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#save(java.lang.Object, java.io.Serializable)
     */
    public void save(final Object object, final Serializable id) throws HibernateException {
        this.wrapped.save(object, id);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#saveOrUpdate(java.lang.Object)
     */
    public void saveOrUpdate(final Object object) throws HibernateException {
        // Chooses between save and update from the object's identifier or version compared with
        // its unsaved value.
        this.wrapped.saveOrUpdate(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#saveOrUpdateCopy(java.lang.Object)
     */
    public Object saveOrUpdateCopy(final Object object) throws HibernateException {
        // Copies the state onto a managed instance, saving a new one if needed, and returns it;
        // the argument itself stays detached.
        return this.wrapped.saveOrUpdateCopy(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#saveOrUpdateCopy(java.lang.Object, java.io.Serializable)
     */
    public Object saveOrUpdateCopy(final Object object, final Serializable id) throws HibernateException {
        return this.wrapped.saveOrUpdateCopy(object, id);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#setFlushMode(net.sf.hibernate.FlushMode)
     */
    public void setFlushMode(final FlushMode flushMode) {
        this.wrapped.setFlushMode(flushMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#update(java.lang.Object)
     */
    public void update(final Object object) throws HibernateException {
        // Attaches a detached object for update; it throws when the delegate already manages
        // another instance with the same id.
        this.wrapped.update(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Session#update(java.lang.Object, java.io.Serializable)
     */
    public void update(final Object object, final Serializable id) throws HibernateException {
        this.wrapped.update(object, id);
    }

}

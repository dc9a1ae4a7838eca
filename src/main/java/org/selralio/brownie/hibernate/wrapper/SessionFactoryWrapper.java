/*
 * Forwards every SessionFactory call to a delegate held in a mutable field that is set through
 * setSource, as there is no constructor taking it. setSource has to run before any other method:
 * until then the field is null and each forwarded call throws a NullPointerException. Sessions and
 * databinders it opens are the delegate's own objects, returned unwrapped, and the evict methods
 * act on caches the delegate shares with every holder of it.
 */
package org.selralio.brownie.hibernate.wrapper;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.Reference;

import net.sf.hibernate.Databinder;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Interceptor;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.exception.SQLExceptionConverter;
import net.sf.hibernate.metadata.ClassMetadata;
import net.sf.hibernate.metadata.CollectionMetadata;

/**
 * {@link SessionFactory}のデコレータ.
 */
public class SessionFactoryWrapper implements SessionFactory {

    /** SessionFactory. 委譲先. */
    protected SessionFactory source;

    /**
     * @return SessionFactoryを取得します.
     */
    public SessionFactory getSource() {
        // Returns null until setSource has been called.
        return source;
    }

    /**
     * @param factory SessionFactory.
     */
    public void setSource(final SessionFactory factory) {
        // Accepts any factory, null included, and can be called again; the field is neither final
        // nor volatile, so a value set here is only guaranteed visible to other threads through
        // some other happens-before edge, such as setting it before the wrapper is shared.
        source = factory;
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#close()
     */
    public void close() throws HibernateException {
        // Closes the delegate itself, which affects every other holder of that factory, not only
        // this wrapper.
        source.close();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#evict(java.lang.Class)
     */
    public void evict(final Class persistentClass) throws HibernateException {
        // Removes the class's entries from the second-level cache only; copies already loaded in
        // open sessions stay as they are.
        source.evict(persistentClass);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#evict(java.lang.Class, java.io.Serializable)
     */
    public void evict(final Class persistentClass, final Serializable id) throws HibernateException {
        source.evict(persistentClass, id);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#evictCollection(java.lang.String)
     */
    public void evictCollection(final String roleName) throws HibernateException {
        source.evictCollection(roleName);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#evictCollection(java.lang.String, java.io.Serializable)
     */
    public void evictCollection(final String roleName, final Serializable id) throws HibernateException {
        source.evictCollection(roleName, id);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#evictQueries()
     */
    public void evictQueries() throws HibernateException {
        // Clears the default query cache region; the String form below clears the region named by
        // Query.setCacheRegion or Criteria.setCacheRegion.
        source.evictQueries();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#evictQueries(java.lang.String)
     */
    public void evictQueries(final String cacheRegion) throws HibernateException {
        source.evictQueries(cacheRegion);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#getAllClassMetadata()
     */
    public Map getAllClassMetadata() throws HibernateException {
        return source.getAllClassMetadata();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#getAllCollectionMetadata()
     */
    public Map getAllCollectionMetadata() throws HibernateException {
        return source.getAllCollectionMetadata();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#getClassMetadata(java.lang.Class)
     */
    public ClassMetadata getClassMetadata(final Class persistentClass) throws HibernateException {
        return source.getClassMetadata(persistentClass);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#getCollectionMetadata(java.lang.String)
     */
    public CollectionMetadata getCollectionMetadata(final String roleName) throws HibernateException {
        return source.getCollectionMetadata(roleName);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#getSQLExceptionConverter()
     */
    public SQLExceptionConverter getSQLExceptionConverter() {
        return source.getSQLExceptionConverter();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#getReference()
     */
    public Reference getReference() throws NamingException {
        // The Reference comes from the delegate and describes it, not this wrapper.
        return source.getReference();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#openDatabinder()
     */
    public Databinder openDatabinder() throws HibernateException {
        return source.openDatabinder();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#openSession()
     */
    public Session openSession() throws HibernateException {
        // Returned unwrapped; to hand out SessionWrapper instances a subclass has to override all
        // four openSession overloads.
        return source.openSession();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#openSession(java.sql.Connection)
     */
    public Session openSession(final Connection connection) {
        // The connection-taking forms declare no HibernateException, and with a supplied
        // connection the caller stays responsible for closing it.
        return source.openSession(connection);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#openSession(java.sql.Connection, net.sf.hibernate.Interceptor)
     */
    public Session openSession(final Connection connection, final Interceptor interceptor) {
        return source.openSession(connection, interceptor);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.SessionFactory#openSession(net.sf.hibernate.Interceptor)
     */
    public Session openSession(final Interceptor interceptor) throws HibernateException {
        // The Interceptor is handed to the new session, which calls it back on its persistence
        // events.
        return source.openSession(interceptor);
    }

}

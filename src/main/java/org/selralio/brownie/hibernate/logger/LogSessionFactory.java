/*
 * Wraps a Hibernate SessionFactory so that closing, cache eviction and session or databinder
 * opening write a line to a log before the call reaches the factory held by SessionFactoryWrapper,
 * while metadata and reference lookups pass through unlogged. It can be built empty, with a log
 * named after its class and configured through the logger name and default level properties, or
 * around an existing factory with a child of a parent log. Each session or databinder it opens is
 * wrapped in LogSession or LogDatabinder with this factory's log as parent.
 */
package org.selralio.brownie.hibernate.logger;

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
import net.sf.hibernate.metadata.ClassMetadata;
import net.sf.hibernate.metadata.CollectionMetadata;

import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.core.log.DispatchLog;
import org.selralio.brownie.hibernate.wrapper.SessionFactoryWrapper;

public class LogSessionFactory extends SessionFactoryWrapper {

    /**
     * Parent of the logs of every session and databinder this factory opens; name and level
     * setters below change this same object.
     */
    private final CascadeNamedLog log;
    
    /**
     * Sets no wrapped factory here; the log is named after the runtime class, so a subclass gets
     * its own name.
     */
    public LogSessionFactory() {
        this.log = new CascadeNamedLog(getClass());
    }
    
    /**
     * The factory is set through setSource before the child log is taken from parentLog with that
     * factory as argument.
     */
    public LogSessionFactory(SessionFactory source, CascadeNamedLog parentLog) {
        this.setSource(source);
        this.log = parentLog.subLog(source);
    }

    /**
     * These four accessors expose the log's name and default level as properties, so the
     * no-argument form can be configured by setters.
     */
    public String getDefaultLevel() {
        return this.log.getDefaultLevel();
    }

    public String getLoggerName() {
        return this.log.getLoggerName();
    }

    public void setDefaultLevel(String defaultLevel) {
        this.log.setDefaultLevel(defaultLevel);
    }

    public void setLoggerName(String loggerName) {
        this.log.setLoggerName(loggerName);
    }

    /**
     * Typed as DispatchLog, the only view the logging calls below need.
     */
    private DispatchLog getLog() {
        return this.log;
    }

    public void close() throws HibernateException {
        getLog().log("close()");
        super.close();
    }

    public void evict(Class persistentClass, Serializable id) throws HibernateException {
        // persistentClass.getName() runs while building the line, so a null class throws
        // NullPointerException before the wrapped factory is called.
        getLog().log("evict(" + persistentClass.getName() + ", " + id + ")");
        super.evict(persistentClass, id);
    }

    public void evict(Class persistentClass) throws HibernateException {
        getLog().log("evict(" + persistentClass.getName() + ")");
        super.evict(persistentClass);
    }

    public void evictCollection(String roleName, Serializable id) throws HibernateException {
        // evictCollection lines use the text evict, so they differ from the class overloads only
        // by their first argument being a role name.
        getLog().log("evict(" + roleName + ", " + id + ")");
        super.evictCollection(roleName, id);
    }

    public void evictCollection(String roleName) throws HibernateException {
        getLog().log("evict(" + roleName + ")");
        super.evictCollection(roleName);
    }

    public void evictQueries() throws HibernateException {
        getLog().log("evictQueries()");
        super.evictQueries();
    }

    public void evictQueries(String cacheRegion) throws HibernateException {
        getLog().log("evictQueries(" + cacheRegion + ")");
        super.evictQueries(cacheRegion);
    }

    public Map getAllClassMetadata() throws HibernateException {
        return super.getAllClassMetadata();
    }

    public Map getAllCollectionMetadata() throws HibernateException {
        return super.getAllCollectionMetadata();
    }

    public ClassMetadata getClassMetadata(Class persistentClass) throws HibernateException {
        return super.getClassMetadata(persistentClass);
    }

    public CollectionMetadata getCollectionMetadata(String roleName) throws HibernateException {
        return super.getCollectionMetadata(roleName);
    }

    public Reference getReference() throws NamingException {
        return super.getReference();
    }

    public Databinder openDatabinder() throws HibernateException {
        getLog().log("openDatabinder()");
        return new LogDatabinder(super.openDatabinder(), this.log);
    }

    /**
     * Each opened session gets its own LogSession whose log is a child of this factory's log.
     */
    public Session openSession() throws HibernateException {
        getLog().log("openSession()");
        return new LogSession(super.openSession(), this.log);
    }

    public Session openSession(Connection connection, Interceptor interceptor) {
        getLog().log("openSession(" + connection + ", " + interceptor + ")");
        return new LogSession(super.openSession(connection, interceptor), this.log);
    }

    public Session openSession(Connection connection) {
        getLog().log("openSession(" + connection + ")");
        return new LogSession(super.openSession(connection), this.log);
    }

    public Session openSession(Interceptor interceptor) throws HibernateException {
        getLog().log("openSession(" + interceptor + ")");
        return new LogSession(super.openSession(interceptor), this.log);
    }
}

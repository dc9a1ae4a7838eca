/*
 * Wraps a Hibernate Criteria so that each call is written to a CascadeNamedLog and then forwarded
 * through the CriteriaWrapper superclass. Builder methods log their arguments and wrap the
 * returned Criteria in a new LogCriteria, so chained calls keep logging. Each wrapper's log is a
 * sub-log derived from its parent log and the wrapped object, which forms nested logs as the query
 * is built. list and uniqueResult log only their name and return results unwrapped, while
 * getCriteriaClass is forwarded without logging.
 */
package org.selralio.brownie.hibernate.logger;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.FetchMode;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.LockMode;
import net.sf.hibernate.expression.Criterion;
import net.sf.hibernate.expression.Order;
import net.sf.hibernate.transform.ResultTransformer;

import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.hibernate.wrapper.CriteriaWrapper;

/**
 * <p>Criteria への呼び出しをロギングします。</p>
 */
public class LogCriteria extends CriteriaWrapper {

    /**
     * Derived once in the constructor from the parent log and the wrapped Criteria; every call on
     * this wrapper logs through it.
     */
    protected final CascadeNamedLog log;

    public LogCriteria(Criteria wrapped, CascadeNamedLog parentLog) {
        super(wrapped);
        // parentLog must be non-null, since subLog is called on it here.
        this.log = parentLog.subLog(wrapped);
    }

    /**
     * The constructor takes another subLog of the log it is given, so the returned wrapper logs
     * two levels below this one: one subLog here and one in the constructor.
     */
    private Criteria toLogged(Criteria criteria) {
        return new LogCriteria(criteria, log.subLog(criteria));
    }

    public Criteria add(Criterion criterion) {
        // The message is logged before delegating, so a call that throws is still recorded.
        log.log(new StringBuffer("add( ").append(criterion).append(" )").toString()); 
        // Wrapping the returned criteria keeps calls chained on it logged; a caller who goes on
        // using this wrapper instead logs through this log.
        return toLogged(super.add(criterion));
    }

    public Criteria addOrder(Order order) {
        log.log(new StringBuffer("addOrder( ").append(order).append(" )").toString()); 
        return toLogged(super.addOrder(order));
    }

    public Criteria createAlias(String associationPath, String alias) throws HibernateException {
        // The two arguments are joined by a comma without a space, for example createAlias(
        // items,i ).
        log.log(new StringBuffer("createAlias( ").append(associationPath).append(",").append(alias).append(" )").toString()); 
        return toLogged(super.createAlias(associationPath, alias));
    }

    public Criteria createCriteria(String associationPath, String alias) throws HibernateException {
        log.log(new StringBuffer("createCriteria( ").append(associationPath).append(",").append(alias).append(" )").toString()); 
        return toLogged(super.createCriteria(associationPath, alias));
    }

    public Criteria createCriteria(String associationPath) throws HibernateException {
        log.log(new StringBuffer("createCriteria( ").append(associationPath).append(" )").toString()); 
        return toLogged(super.createCriteria(associationPath));
    }

    public Class getCriteriaClass() {
        // Read-only lookups are forwarded without a log line.
        return super.getCriteriaClass();
    }

    public Class getCriteriaClass(String alias) {
        return super.getCriteriaClass(alias);
    }

    public List list() throws HibernateException {
        log.log("list()");
        // Only the call is logged, not the returned list or its size.
        return super.list();
    }

    public Criteria returnMaps() {
        log.log("returnMaps()");
        return toLogged(super.returnMaps());
    }

    public Criteria returnRootEntities() {
        log.log("returnRootEntities()");
        return toLogged(super.returnRootEntities());
    }

    public Criteria setCacheable(boolean cacheable) {
        log.log(new StringBuffer("setCacheable( ").append(cacheable).append(" )").toString()); 
        return toLogged(super.setCacheable(cacheable));
    }

    public Criteria setCacheRegion(String cacheRegion) {
        log.log(new StringBuffer("setCacheRegion( ").append(cacheRegion).append(" )").toString()); 
        return toLogged(super.setCacheRegion(cacheRegion));
    }

    public Criteria setFetchSize(int fetchSize) {
        log.log(new StringBuffer("setFetchSize( ").append(fetchSize).append(" )").toString()); 
        return toLogged(super.setFetchSize(fetchSize));
    }

    public Criteria setResultTransformer(ResultTransformer resultTransformer) {
        log.log(new StringBuffer("setResultTransformer( ").append(resultTransformer).append(" )").toString()); 
        return toLogged(super.setResultTransformer(resultTransformer));
    }

    public Criteria setFetchMode(String associationPath, FetchMode mode) throws HibernateException {
        log.log(new StringBuffer("setFetchMode( ").append(associationPath).append(",").append(mode).append(" )").toString()); 
        // Also uses a comma without a space between the arguments, like createAlias.
        return toLogged(super.setFetchMode(associationPath, mode));
    }

    public Criteria setFirstResult(int firstResult) {
        log.log(new StringBuffer("setFirstResult( ").append(firstResult).append(" )").toString()); 
        return toLogged(super.setFirstResult(firstResult));
    }

    public Criteria setLockMode(LockMode lockMode) {
        log.log(new StringBuffer("setLockMode( ").append(lockMode).append(" )").toString()); 
        return toLogged(super.setLockMode(lockMode));
    }

    public Criteria setLockMode(String alias, LockMode lockMode) {
        // Here the arguments are separated by a comma and a space, so log lines from the
        // two-argument methods differ in format.
        log.log(new StringBuffer("setLockMode( ").append(alias).append(", ").append(lockMode).append(" )").toString()); 
        return toLogged(super.setLockMode(alias, lockMode));
    }

    public Criteria setMaxResults(int maxResults) {
        log.log(new StringBuffer("setMaxResults( ").append(maxResults).append(" )").toString()); 
        return toLogged(super.setMaxResults(maxResults));
    }

    public Criteria setTimeout(int timeout) {
        log.log(new StringBuffer("setTimeout( ").append(timeout).append(" )").toString()); 
        return toLogged(super.setTimeout(timeout));
    }

    public Object uniqueResult() throws HibernateException {
        log.log("uniqueResult()");
        // Logged before the query runs; a HibernateException from the wrapped criteria propagates
        // after the log line has been written.
        return super.uniqueResult();
    }
}

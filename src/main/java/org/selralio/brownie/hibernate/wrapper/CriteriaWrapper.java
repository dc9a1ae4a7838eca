/*
 * Passes every Criteria call straight to a single delegate fixed at construction, so an instance
 * behaves exactly like that delegate until a subclass overrides a method. Nothing is stored here
 * but the delegate: restrictions, orders, aliases, paging and cache settings all accumulate inside
 * the wrapped Criteria. Each fluent method hands back the delegate's own return value, so in a
 * chain such as add(a).addOrder(o) only the first call passes through this wrapper and the rest go
 * to whatever object the delegate returned. Sub-criteria from createCriteria also come back
 * unwrapped.
 */
package org.selralio.brownie.hibernate.wrapper;

import java.util.List;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.FetchMode;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.LockMode;
import net.sf.hibernate.expression.Criterion;
import net.sf.hibernate.expression.Order;
import net.sf.hibernate.transform.ResultTransformer;

/**
 * {@link Criteria}のデコレータ.
 */
public class CriteriaWrapper implements Criteria {

    /**
     * Protected so subclasses can reach the delegate directly, and final, so one wrapper forwards
     * to one Criteria for its whole life.
     */
    protected final Criteria wrapped;

    /**
     * インスタンスを構築します.
     * @param wrapped Criteria
     */
    public CriteriaWrapper(final Criteria wrapped) {
        // No null check: a null delegate is accepted here and only fails, with a
        // NullPointerException, at the first forwarded call.
        this.wrapped = wrapped;
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#add(net.sf.hibernate.expression.Criterion)
     */
    public Criteria add(final Criterion criterion) {
        // A subclass overriding add sees only calls made on the wrapper itself; the returned
        // object is the delegate's, so a following chained add bypasses the override.
        return this.wrapped.add(criterion);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#addOrder(net.sf.hibernate.expression.Order)
     */
    public Criteria addOrder(final Order order) {
        return this.wrapped.addOrder(order);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#createAlias(java.lang.String, java.lang.String)
     */
    public Criteria createAlias(final String associationPath, final String alias) throws HibernateException {
        // The alias is recorded in the delegate, where getCriteriaClass(String) and
        // setLockMode(String, LockMode) later look it up.
        return this.wrapped.createAlias(associationPath, alias);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#createCriteria(java.lang.String)
     */
    public Criteria createCriteria(final String associationPath) throws HibernateException {
        // The new Criteria rooted at the association belongs to the delegate and is not wrapped,
        // so restrictions added to it skip any subclass behavior placed here.
        return this.wrapped.createCriteria(associationPath);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#createCriteria(java.lang.String, java.lang.String)
     */
    public Criteria createCriteria(final String associationPath, final String alias) throws HibernateException {
        return this.wrapped.createCriteria(associationPath, alias);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#getCriteriaClass()
     */
    public Class getCriteriaClass() {
        return this.wrapped.getCriteriaClass();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#getCriteriaClass(java.lang.String)
     */
    public Class getCriteriaClass(final String alias) {
        return this.wrapped.getCriteriaClass(alias);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#list()
     */
    public List list() throws HibernateException {
        return this.wrapped.list();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#returnMaps()
     */
    public Criteria returnMaps() {
        return this.wrapped.returnMaps();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#returnRootEntities()
     */
    public Criteria returnRootEntities() {
        return this.wrapped.returnRootEntities();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setCacheable(boolean)
     */
    public Criteria setCacheable(final boolean cacheable) {
        return this.wrapped.setCacheable(cacheable);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setCacheRegion(java.lang.String)
     */
    public Criteria setCacheRegion(final String cacheRegion) {
        return this.wrapped.setCacheRegion(cacheRegion);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setFetchMode(java.lang.String, net.sf.hibernate.FetchMode)
     */
    public Criteria setFetchMode(final String associationPath, final FetchMode mode) throws HibernateException {
        return this.wrapped.setFetchMode(associationPath, mode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setFetchSize(int)
     */
    public Criteria setFetchSize(final int fetchSize) {
        return this.wrapped.setFetchSize(fetchSize);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setFirstResult(int)
     */
    public Criteria setFirstResult(final int firstResult) {
        // Counts from zero and works with setMaxResults: firstResult 20 with maxResults 10 selects
        // the 21st to 30th matching rows.
        return this.wrapped.setFirstResult(firstResult);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setLockMode(java.lang.String, net.sf.hibernate.LockMode)
     */
    public Criteria setLockMode(final String alias, final LockMode lockMode) {
        return this.wrapped.setLockMode(alias, lockMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setLockMode(net.sf.hibernate.LockMode)
     */
    public Criteria setLockMode(final LockMode lockMode) {
        return this.wrapped.setLockMode(lockMode);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setMaxResults(int)
     */
    public Criteria setMaxResults(final int maxResults) {
        return this.wrapped.setMaxResults(maxResults);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setResultTransformer(net.sf.hibernate.transform.ResultTransformer)
     */
    public Criteria setResultTransformer(final ResultTransformer resultTransformer) {
        return this.wrapped.setResultTransformer(resultTransformer);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#setTimeout(int)
     */
    public Criteria setTimeout(final int timeout) {
        return this.wrapped.setTimeout(timeout);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Criteria#uniqueResult()
     */
    public Object uniqueResult() throws HibernateException {
        // Meant for at most one match: the delegate returns null when nothing matches and throws a
        // HibernateException when more than one row does.
        return this.wrapped.uniqueResult();
    }

}

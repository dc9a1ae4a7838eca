/*
 * Forwards commit, rollback and their status checks to the Transaction fixed at construction, so a
 * subclass can add work around the end of a unit of work while the delegate keeps the real
 * transaction state.
 */
package org.selralio.brownie.hibernate.wrapper;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Transaction;

/**
 * {@link Transaction}のデコレータ.
 */
public class TransactionWrapper implements Transaction {

    /**
     * Protected for subclasses and final, so one wrapper serves one Transaction.
     */
    protected final Transaction wrapped;

    /**
     * インスタンスを構築します.
     * @param wrapped Transaction
     */
    public TransactionWrapper(final Transaction wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Transaction#commit()
     */
    public void commit() throws HibernateException {
        // Commit flushes the session first unless its FlushMode is NEVER.
        this.wrapped.commit();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Transaction#rollback()
     */
    public void rollback() throws HibernateException {
        this.wrapped.rollback();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Transaction#wasCommitted()
     */
    public boolean wasCommitted() throws HibernateException {
        // Status comes from the delegate, so it also reflects calls made on the delegate directly.
        return this.wrapped.wasCommitted();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Transaction#wasRolledBack()
     */
    public boolean wasRolledBack() throws HibernateException {
        return this.wrapped.wasRolledBack();
    }

}

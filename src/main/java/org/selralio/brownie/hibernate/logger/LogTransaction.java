/*
 * Wraps a Hibernate Transaction so commit and rollback each log a line before reaching the wrapped
 * transaction, under a log derived from the parent's; the status queries pass through unlogged.
 */
package org.selralio.brownie.hibernate.logger;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Transaction;

import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.hibernate.wrapper.TransactionWrapper;

public class LogTransaction extends TransactionWrapper {

    protected final CascadeNamedLog log;
    
    public LogTransaction(Transaction tx, CascadeNamedLog parentLog) {
        super(tx);
        this.log = parentLog.subLog(tx);
    }

    public void commit() throws HibernateException {
        // Logged first, so the line appears even when commit throws.
        this.log.log("commit()");
        super.commit();
    }

    public void rollback() throws HibernateException {
        this.log.log("rollback()");
        super.rollback();
    }

    public boolean wasCommitted() throws HibernateException {
        return super.wasCommitted();
    }

    public boolean wasRolledBack() throws HibernateException {
        return super.wasRolledBack();
    }
}

package org.selralio.brownie.jdbc.wrapper;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.selralio.brownie.core.util.Wrapper;

/**
 * Forwards every XAResource call to the wrapped resource and passes back its results and
 * XAExceptions unchanged.
 */
public class XAResourceWrapper extends Wrapper implements XAResource {

    /**
     * Typed as XAResource so calls need no cast; it is the object given to Wrapper.
     */
    private final XAResource source;

    /**
     * The same resource goes to Wrapper and to the typed field, so both always refer to one
     * object.
     */
    public XAResourceWrapper(final XAResource source) {
        super(source);
        this.source = source;
    }

    public void commit(final Xid xid, final boolean onePhase) throws XAException {
        source.commit(xid, onePhase);
    }

    public void end(final Xid xid, final int flags) throws XAException {
        source.end(xid, flags);
    }

    public void forget(final Xid xid) throws XAException {
        source.forget(xid);
    }

    public int getTransactionTimeout() throws XAException {
        return source.getTransactionTimeout();
    }

    public boolean isSameRM(final XAResource xares) throws XAException {
        // A wrapper is unknown to the driver: hand on the resource it wraps.
        return source.isSameRM(xares instanceof XAResourceWrapper ? ((XAResourceWrapper) xares).source : xares);
    }

    public int prepare(final Xid xid) throws XAException {
        return source.prepare(xid);
    }

    public Xid[] recover(final int flag) throws XAException {
        // The flag is one of TMSTARTRSCAN, TMENDRSCAN or TMNOFLAGS, and the driver's array is
        // returned as it comes.
        return source.recover(flag);
    }

    public void rollback(final Xid xid) throws XAException {
        source.rollback(xid);
    }

    /**
     * Zero asks the resource for its default timeout, and the boolean is the driver's own answer.
     */
    public boolean setTransactionTimeout(final int seconds) throws XAException {
        return source.setTransactionTimeout(seconds);
    }

    public void start(final Xid xid, final int flags) throws XAException {
        source.start(xid, flags);
    }

}

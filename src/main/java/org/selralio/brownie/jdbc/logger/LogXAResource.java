/*
 * Wraps an XAResource so that each XA call is forwarded to the wrapped resource through
 * XAResourceWrapper and is then written to a CascadeNamedLog. On success, the call's name, its
 * arguments and any return value are logged after the delegate returns. On XAException, an error
 * line with the same arguments is logged and the same exception is rethrown, so callers see the
 * wrapped resource's behaviour unchanged. The one-argument constructor builds the log from the
 * wrapped resource's class and the string "debug".
 */
package org.selralio.brownie.jdbc.logger;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

import org.apache.commons.lang.ArrayUtils;
import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.jdbc.wrapper.XAResourceWrapper;

/**
 * XAResourceのデリゲータ。
 * 呼出毎のログ出力機能を付加します。
 */
public class LogXAResource extends XAResourceWrapper {
	
	/**
	 * @uml.property name="log"
	 * @uml.associationEnd
	 */
	protected final CascadeNamedLog log;
	
	/**
	 * コンストラクタ。
	 */
	public LogXAResource(XAResource wrapped) {
		// wrapped.getClass() is evaluated before the other constructor runs, so a null wrapped
		// resource fails here with NullPointerException.
		this(wrapped, new CascadeNamedLog(wrapped.getClass(), "debug"));
	}
	
	/**
	 * コンストラクタ。
	 */
	public LogXAResource(XAResource wrapped, CascadeNamedLog log) {
		super(wrapped);
		// The log is fixed for the lifetime of this wrapper; every success and failure entry goes
		// to this one instance.
		this.log = log;
	}
	
	/**
	 * デリゲータ。
	 */
	public void commit(Xid xid, boolean onePhase) throws XAException {
		try {
			// The delegate is called first, so a success entry appears only when the wrapped
			// resource returned normally.
			super.commit(xid, onePhase);
			log.log(new StringBuffer("commit(").append(xid).append(",")
				.append(onePhase).append(")").toString());
		} catch (XAException e) {
			log.error(new StringBuffer("failed to commit(").append(xid).append(",")
				.append(onePhase).append(")").toString(), e);
			// The original exception is rethrown unchanged, so its XA error code reaches the
			// transaction manager as the wrapped resource set it.
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public void end(Xid xid, int flags) throws XAException {
		try {
			super.end(xid, flags);
			log.log(new StringBuffer("end(").append(xid).append(",")
				.append(flags).append(")").toString());
		} catch (XAException e) {
			log.error(new StringBuffer("failed to end(").append(xid).append(",")
				.append(flags).append(")").toString(), e);
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public void forget(Xid xid) throws XAException {
		try {
			super.forget(xid);
			log.log(new StringBuffer("forget(").append(xid).append(")").toString());
		} catch (XAException e) {
			log.error(new StringBuffer("failed to forget(").append(xid).append(")").toString(), e);
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public int getTransactionTimeout() throws XAException {
		try {
			int result = super.getTransactionTimeout();
			// The timeout value is appended as it was returned, e.g. "getTransactionTimeout():
			// 300".
			log.log(new StringBuffer("getTransactionTimeout(): ").append(result).toString());
			return result;
		} catch (XAException e) {
			log.error("failed to getTransactionTimeout(): ");
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public boolean isSameRM(XAResource xares) throws XAException {
		try {
			boolean result = super.isSameRM(xares);
			// The other resource is appended through its toString, and a null argument is written
			// as "null".
			log.log(new StringBuffer("isSameRM(").append(xares).append("): ")
				.append(result).toString());
			return result;
		} catch (XAException e) {
			log.error(new StringBuffer("failed to isSameRM(").append(xares).append("): ").toString());
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public int prepare(Xid xid) throws XAException {
		try {
			int result = super.prepare(xid);
			// The vote is logged as a raw int, so XA_OK shows as "prepare(xid): 0" and XA_RDONLY
			// as 3.
			log.log(new StringBuffer("prepare(").append(xid).append("): ")
				.append(result).toString());
			return result;
		} catch (XAException e) {
			log.error(new StringBuffer("failed to prepare(").append(xid).append("): ").toString());
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public Xid[] recover(int flag) throws XAException {
		try {
			Xid[] result = super.recover(flag);
			// The listed Xids are written out; a null result is written as "null".
			log.log(new StringBuffer("recover(").append(flag).append("): ")
				.append(ArrayUtils.toString(result, "null")).toString());
			return result;
		} catch (XAException e) {
			log.error(new StringBuffer("failed to recover(").append(flag).append("): ").toString());
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public void rollback(Xid xid) throws XAException {
		try {
			super.rollback(xid);
			log.log(new StringBuffer("rollback(").append(xid).append(")").toString());
		} catch (XAException e) {
			log.error(new StringBuffer("failed to rollback(").append(xid).append(")").toString(), e);
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public boolean setTransactionTimeout(int seconds) throws XAException {
		try {
			boolean result = super.setTransactionTimeout(seconds);
			// Both the requested seconds and the boolean answer are logged, e.g.
			// "setTransactionTimeout(30): true".
			log.log(new StringBuffer("setTransactionTimeout(").append(seconds).append("): ")
				.append(result).toString());
			return result;
		} catch (XAException e) {
			log.error(new StringBuffer("failed to setTransactionTimeout(").append(seconds).append("): ").toString());
			throw e;
		}
	}

	/**
	 * デリゲータ。
	 */
	public void start(Xid xid, int flags) throws XAException {
		try {
			super.start(xid, flags);
			// The flags are written in decimal, so TMNOFLAGS appears as 0.
			log.log(new StringBuffer("start(").append(xid).append(",")
				.append(flags).append(")").toString());
		} catch (XAException e) {
			log.error(new StringBuffer("failed to start(").append(xid).append(",")
				.append(flags).append(")").toString(), e);
			throw e;
		}
	}
	
}

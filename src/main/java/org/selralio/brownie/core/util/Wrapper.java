/*
 * Holds one wrapped object and answers the JDBC 4 unwrap and isWrapperFor calls for any subclass.
 * Both calls search the same three places in order: this wrapper, then the wrapped object, then
 * whatever that object itself wraps.
 */
package org.selralio.brownie.core.util;

import java.sql.SQLException;

/**
 * 別のオブジェクトを包むクラスの基底クラスです。
 * JDBC 4の<code>unwrap</code>と<code>isWrapperFor</code>をここに一度だけ持ちます。
 */
public class Wrapper {

	/** 包まれたオブジェクト。 */
	private final Object core;

	/** コンストラクタ。 */
	public Wrapper(Object core) {
		this.core = core;
	}

	/**
	 * 包まれたオブジェクトを返します。
	 */
	public Object getCore() {
		return core;
	}

	/**
	 * このオブジェクト、包まれたオブジェクト、その先に包まれたオブジェクトの順に、
	 * 指定したインターフェースを実装するものを返します。
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		// This wrapper is checked first, so unwrap(ResultSet.class) on a ResultSetWrapper returns
		// the wrapper itself rather than the result set it wraps.
		if (iface.isInstance(this)) {
			return iface.cast(this);
		}
		if (iface.isInstance(core)) {
			return iface.cast(core);
		}
		// Reached only when core neither is the wrapper nor matches the type itself; core's own
		// unwrap then searches further down its chain.
		if (isJdbc4Wrapper(iface)) {
			return ((java.sql.Wrapper) core).unwrap(iface);
		}
		throw new SQLException("not a wrapper for " + iface.getName());
	}

	/**
	 * {@link #unwrap(Class)}が指定したインターフェースを返せるかどうかを返します。
	 */
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		// This applies the same three checks in the same order as unwrap, so true here means
		// unwrap reaches a return branch rather than its own exception.
		return iface.isInstance(this) || iface.isInstance(core) || isJdbc4Wrapper(iface);
	}

	/** 包まれたオブジェクトが、さらに指定したインターフェースを包んでいるかどうか。 */
	private boolean isJdbc4Wrapper(Class<?> iface) throws SQLException {
		if (!(core instanceof java.sql.Wrapper)) {
			return false;
		}
		try {
			return ((java.sql.Wrapper) core).isWrapperFor(iface);
		} catch (AbstractMethodError e) {
			// a JDBC 3 driver's object has no isWrapperFor
			return false;
		}
	}
}

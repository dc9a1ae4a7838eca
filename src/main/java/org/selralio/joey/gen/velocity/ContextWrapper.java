/*
 * Implements Velocity's Context by forwarding each operation unchanged to a context supplied at
 * construction.
 */
package org.selralio.joey.gen.velocity;

import org.apache.velocity.context.Context;

public class ContextWrapper implements Context {
	
	/**
	 * Held by reference, so puts and removes here also change the wrapped context for any other
	 * holder.
	 */
	private final Context wrapped;
	
	public ContextWrapper(Context wrapped) {
		// Null is not rejected; calls would throw NullPointerException later.
		this.wrapped = wrapped;
	}
	
	public boolean containsKey(Object key) {
		return wrapped.containsKey(key);
	}

	public Object get(String key) {
		return wrapped.get(key);
	}

	public Object[] getKeys() {
		return wrapped.getKeys();
	}

	public Object put(String key, Object value) {
		return wrapped.put(key, value);
	}

	public Object remove(Object key) {
		return wrapped.remove(key);
	}

}

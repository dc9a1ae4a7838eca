/*
 * Predicate that is true when the argument is an instance of the given class or a subclass; null
 * never matches.
 */
package org.selralio.brownie.tapestry.util;

import org.apache.commons.collections.Predicate;

class ClassMatch implements Predicate {

	final Class clazz;

	public ClassMatch(Class clazz) {
		this.clazz = clazz;
	}

	public boolean evaluate(Object arg) {
		return this.clazz.isInstance(arg);
	}

}

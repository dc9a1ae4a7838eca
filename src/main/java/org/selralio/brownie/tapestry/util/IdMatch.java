/*
 * Predicate that is true only for a component whose own id is non-empty and equals the stored id.
 * Non-components, null and components without an id never match, so an empty stored id matches
 * nothing.
 */
package org.selralio.brownie.tapestry.util;

import org.apache.commons.collections.Predicate;
import org.apache.commons.lang.StringUtils;
import org.apache.tapestry.IComponent;

class IdMatch implements Predicate {

	final String componentId;

	public IdMatch(String componentId) {
		this.componentId = componentId;
	}

	public boolean evaluate(Object arg) {
		if (!(arg instanceof IComponent)) {
			return false;
		}
		IComponent component = (IComponent) arg;
		if (StringUtils.isEmpty(component.getId())) {
			return false;
		}
		return component.getId().equals(this.componentId);
	}

}

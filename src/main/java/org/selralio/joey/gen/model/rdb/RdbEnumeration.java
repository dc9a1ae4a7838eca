/*
 * Represents an enumeration that belongs to a database. The constructors forward to the shared
 * enumeration base, and getParent narrows the parent element to Database.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.AbstractEnumeration;

public class RdbEnumeration extends AbstractEnumeration {

	public RdbEnumeration() {
		super();
	}

	public RdbEnumeration(Database parent, String name) {
		super(parent, name);
	}

	public RdbEnumeration(Database parent, String name, String type) {
		super(parent, name, type);
	}

	public Database getParent() {
		return (Database)super.getParentElement();
	}
}

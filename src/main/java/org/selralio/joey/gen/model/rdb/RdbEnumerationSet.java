/*
 * Holds a database's RdbEnumeration objects. Adding, checking membership, lookup by position or by
 * name, and removal by name all forward to the shared enumeration set base, and results are cast
 * back to RdbEnumeration.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.AbstractEnumerationSet;

public class RdbEnumerationSet extends AbstractEnumerationSet {

	public RdbEnumerationSet(Database database) {
		super(database);
	}

	public Database getParent() {
		return (Database)super.getParentElement();
	}

	public void add(RdbEnumeration enumeration) {
		super.add(enumeration);
	}

	public boolean contains(RdbEnumeration enumeration) {
		return super.contains(enumeration);
	}

	public RdbEnumeration getEnumeration(int index) {
		return (RdbEnumeration)super.getElement(index);
	}

	public RdbEnumeration getEnumeration(String name) {
		return (RdbEnumeration)super.getElement(name);
	}

	/**
	 * Removes an enumeration by name.
	 */
	public RdbEnumeration removeEnumeration(String name) {
		return (RdbEnumeration)super.removeElement(name);
	}

}

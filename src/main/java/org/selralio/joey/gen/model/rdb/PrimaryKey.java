/*
 * Holds PrimaryKeyEntry children as an ordered set; its parent may be any Element, and Table
 * creates one named "pk" for itself. The typed methods forward to the base set and cast. Table's
 * hasPrimaryKey and getPkColumns read the columns' own flags rather than this set, so the two are
 * kept separately.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementSet;

/**
 * プライマリーキー
 */
public class PrimaryKey extends ElementSet {
	public PrimaryKey(Element parent) {
		super(parent);
	}

	public PrimaryKey(Element parent, String name) {
		super(parent,name);
	}

	public PrimaryKey(Element parent, String name, String label) {
		super(parent, name, label);
	}

	public PrimaryKey(String name) {
		super(name);
	}

	public boolean isEntity() {
		return true;
	}

	public void add(PrimaryKeyEntry entry) {
		super.add(entry);
	}

	public boolean contains(PrimaryKeyEntry entry) {
		return super.contains(entry);
	}

	public PrimaryKeyEntry getEntry(int index) {
		return (PrimaryKeyEntry)super.getElement(index);
	}

	public PrimaryKeyEntry getEntry(String name) {
		return (PrimaryKeyEntry)super.getElement(name);
	}

	public PrimaryKeyEntry removeEntry(String name) {
		return (PrimaryKeyEntry)super.removeElement(name);
	}

}

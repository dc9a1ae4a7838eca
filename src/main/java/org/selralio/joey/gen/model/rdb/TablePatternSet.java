/*
 * Holds a table's TablePattern elements; Table.add sends patterns here. The typed add, contains,
 * lookup by position or by name, and removal by name forward to the base set and cast to
 * TablePattern. The container reports isEntity false, while the patterns it holds report true.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

public class TablePatternSet extends ElementSet {

	public TablePatternSet(Table parent) {
		super(parent);
	}

	public TablePatternSet(Table parent, String name) {
		super(parent, name);
	}

	public TablePatternSet(Table parent, String name, String label) {
		super(parent, name, label);
	}

	public TablePatternSet(String name) {
		super(name);
	}

	public boolean isEntity() {
		return false;
	}

	public void add(TablePattern pattern) {
		super.add(pattern);
	}

	public boolean contains(TablePattern pattern) {
		return super.contains(pattern);
	}

	public TablePattern getPattern(int idx) {
		return (TablePattern)super.getElement(idx);
	}

	public TablePattern getPattern(String name) {
		return (TablePattern)super.getElement(name);
	}

	public TablePattern removePattern(String name) {
		return (TablePattern)super.removeElement(name);
	}

	public Table getParent() {
		return (Table)super.getParentElement();
	}

}

package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * Holds the columns of one table; the container itself is not an entity.
 */
public class ColumnSet extends ElementSet {

	public ColumnSet(Table table) {
		super(table);
	}

	public boolean isEntity() {
		return false;
	}

	public void add(Column column) {
		super.add(column);
	}

	/**
	 * Casting null yields null, so a missing name passes through unchanged.
	 */
	public Column getColumn(String name) {
		return (Column)super.getElement(name);
	}

}

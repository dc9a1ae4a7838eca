/*
 * Holds a table's foreign keys in a container whose members can be found by name or by position.
 * The typed methods only forward to the base set and cast results to ForeignKey; unlike
 * ForeignKey, the set reports isEntity false.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

public class ForeignKeySet extends ElementSet {

	public ForeignKeySet(Table table) {
		super(table);
	}

	public boolean isEntity() {
		return false;
	}

	public void add(ForeignKey foreignKey) {
		super.add(foreignKey);
	}

	public boolean contains(ForeignKey foreignKey) {
		return super.contains(foreignKey);
	}

	public ForeignKey getForeignKey(int index) {
		return (ForeignKey)super.getElement(index);
	}

	public ForeignKey getForeignKey(String name) {
		return (ForeignKey)super.getElement(name);
	}

	public ForeignKey removeForeignKey(String name) {
		return (ForeignKey)super.removeElement(name);
	}
}

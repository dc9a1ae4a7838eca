/*
 * Holds a database's tables. ForeignKey and Table resolve referenced table names through
 * getTable(String), which casts whatever the base set returns for that name.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

public class TableSet extends ElementSet {

	public TableSet(Database database) {
		super(database);
	}

	public boolean isEntity() {
		return false;
	}

	public void add(Table table) {
		super.add(table);
	}

	public boolean contains(Table table) {
		return super.contains(table);
	}

	public Table getTable(int index) {
		return (Table)super.getElement(index);
	}

	public Table getTable(String name) {
		return (Table)super.getElement(name);
	}

	public Table removeTable(String name) {
		return (Table)super.removeElement(name);
	}

}

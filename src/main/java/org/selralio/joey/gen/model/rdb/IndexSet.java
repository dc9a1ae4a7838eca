/*
 * Holds a table's Index objects by name and position. Table keeps two of these, one for ordinary
 * indexes and one for unique constraints; the methods only forward to the base set and cast.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

public class IndexSet extends ElementSet {

	public IndexSet(Table table) {
		super(table);
	}

	public boolean isEntity() {
		return false;
	}

	public void add(Index index) {
		super.add(index);
	}

	public boolean contains(Index index) {
		return super.contains(index);
	}

	public Index getIndex(String name) {
		return (Index)super.getElement(name);
	}

	public Index getIndex(int index) {
		return (Index)super.getElement(index);
	}

	public Index removeIndex(String name) {
		return (Index)super.removeElement(name);
	}

}

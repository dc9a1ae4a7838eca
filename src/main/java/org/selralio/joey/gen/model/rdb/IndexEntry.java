/*
 * Represents one column of an index, stored only as the entry's name. getColumn resolves it on
 * each call through the index, then its table, then the table's column set, and returns null when
 * the entry has no index or the index has no table.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.Element;

public class IndexEntry extends Element {

	public IndexEntry() {
	}

	public IndexEntry(String name) {
		super(name);
	}

	public IndexEntry(Index parent, String name) {
		super(parent, name);
	}

	public Index getParent() {
		return (Index)super.getParentElement();
	}

	public Column getColumn() {
		Index index = getParent();
		if( index == null ) return null;
		Table table = index.getParent();
		if( table == null ) return null;
		return table.getColumns().getColumn(getName());
	}


}

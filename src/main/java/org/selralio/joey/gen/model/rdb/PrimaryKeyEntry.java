/*
 * Binds a primary key entry to a Column instance and takes the entry's name from that column when
 * it is built. The column must be non-null, because its name is read in the constructor.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.Element;

/**
 * プライマリーキーエントリ
 */
public class PrimaryKeyEntry extends Element {

	private final Column column;

	public PrimaryKeyEntry(PrimaryKey parent, Column column) {
		super(parent, column.getName());
		this.column = column;
	}

	public PrimaryKey getParent() {
		return (PrimaryKey)super.getParentElement();
	}

	/**
	 * column を取得します。
	 * @return column
	 */
	public Column getColumn() {
		return column;
	}


}

/*
 * Models one database in a definition: a named element under the Databases root that keeps its
 * tables and its enumerations in two typed sets. add routes each child by its runtime type. The
 * move methods hand every table or enumeration to another database through that database's add.
 * Columns are found by a "TABLE.COLUMN" path, and equality adds both sets to the base element
 * comparison.
 */
package org.selralio.joey.gen.model.rdb;

import java.util.Iterator;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.Element;

/**
 * データベース
 */
public class Database extends Element {

	public Database() {
		super();
	}

	public Database(Databases parent, String name) {
		super(parent, name);
	}

	public Databases getParent() {
		return (Databases)super.getParentElement();
	}

	/**
	 * Sorts each child into its typed set.
	 */
	public void add(Element element) {
		if( element instanceof Table ) {
			tables.add((Table)element);
		} else if( element instanceof RdbEnumeration ) {
			enumerations.add((RdbEnumeration)element);
		} else {
			super.add(element);
		}
	}

	private final RdbEnumerationSet enumerations = new RdbEnumerationSet(this);
	private final TableSet tables = new TableSet(this);

	/**
	 * enumerations を取得します。
	 * @return enumerations
	 */
	public RdbEnumerationSet getEnumerations() {
		return enumerations;
	}

	/**
	 * tables を取得します。
	 * @return tables
	 */
	public TableSet getTables() {
		return tables;
	}

	/**
	 * "TABLE.COLUMN" の形で指定したカラムを取得します。
	 * @return カラム。テーブルかカラムが無ければnull
	 */
	public Column getColumn(String tableDotColumn) {
		// Splits at the first dot, so "EMP.DEPT.ID" looks up column "DEPT.ID" in table EMP. A path
		// with no dot gives null.
		int dot = tableDotColumn.indexOf('.');
		if( dot < 0 ) return null;
		Table table = tables.getTable(tableDotColumn.substring(0, dot));
		if( table == null ) return null;
		return table.getColumns().getColumn(tableDotColumn.substring(dot + 1));
	}

	/**
	 * テーブルをすべて指定したデータベースに移します。
	 */
	public void moveTables(Database to) {
		// The loop reads the list from toList. This set is emptied only after every table has been
		// handed to the target's add.
		for( Iterator i = tables.toList().iterator(); i.hasNext(); ) {
			to.add((Table)i.next());
		}
		tables.clear();
	}

	/**
	 * 列挙型をすべて指定したデータベースに移します。
	 */
	public void moveEnumerations(Database to) {
		for( Iterator i = enumerations.toList().iterator(); i.hasNext(); ) {
			to.add((RdbEnumeration)i.next());
		}
		enumerations.clear();
	}

	public boolean equals(Object obj) {
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof Database) ) return false;
		Database other = (Database)obj;
		return new EqualsBuilder()
			.append(getEnumerations(), other.getEnumerations())
			.append(getTables(), other.getTables()).isEquals();
	}
}

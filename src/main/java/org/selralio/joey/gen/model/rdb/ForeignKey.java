/*
 * Models a foreign key as an ordered set of column-pair entries owned by a table, with the
 * referenced table held only as a name. That name is resolved on demand through the parent table's
 * database, so a key must be attached under a table inside a database before its foreign side can
 * be found. The typed entry methods forward to the base set and cast the results. The two
 * name-list methods walk the entries in order, so entries (a→x) and (b→y) give "a,b" and "x,y".
 */
package org.selralio.joey.gen.model.rdb;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.ElementSet;

/**
 * 外部キー
 */
public class ForeignKey extends ElementSet {

	/**
	 * Leaves the parent, the name and the referenced table null; the referenced table name can be
	 * filled in later with setForeign.
	 */
	public ForeignKey() {
		this(null, null, null);
	}

	public ForeignKey(String foreignTable) {
		this(null, null, foreignTable);
	}

	public ForeignKey(String name, String foreignTable) {
		this(null, name, foreignTable);
	}

	public ForeignKey(Table parent, String foreignTable) {
		this(parent, null, foreignTable);
	}

	/**
	 * The shorter constructors all delegate here. foreignTable is a table name, not a Table, and
	 * is stored as is in foreign.
	 */
	public ForeignKey(Table parent, String name, String foreignTable) {
		super(parent, name);
		this.foreign = foreignTable;
	}

	public boolean isEntity() {
		return true;
	}

	public void add(ForeignKeyEntry entry) {
		super.add(entry);
	}

	public boolean contains(ForeignKeyEntry entry) {
		return super.contains(entry);
	}

	public ForeignKeyEntry getEntry(int idx) {
		return (ForeignKeyEntry) super.getElement(idx);
	}

	public ForeignKeyEntry getEntry(String name) {
		return (ForeignKeyEntry) super.getElement(name);
	}

	public ForeignKeyEntry removeEntry(String name) {
		return (ForeignKeyEntry) super.removeElement(name);
	}

	public Table getParent() {
		return (Table) super.getParentElement();
	}

	/**
	 * The local side of a foreign key is its owning table, so this simply returns getParent.
	 */
	public Table getLocal() {
		return getParent();
	}

	/**
	 * Walks from the key to its parent table, then to the database, then to the database's table
	 * set, and looks the name up there. Returns null when the key has no parent table or that
	 * table has no database.
	 */
	protected final Table getTable(String name) {
		Table parent = getParent();
		if( parent == null ) return null;
		Database database = parent.getParent();
		if( database == null ) return null;
		return database.getTables().getTable(name);
	}

	/**
	 * Resolves the stored name again on each call, so replacing a table of that name in the
	 * database changes what this returns.
	 */
	public Table getForeignTable() {
		return getTable(getForeign());
	}

	/**
	 * Joins the local column names in entry order with commas and no spaces. Each entry's local
	 * column must resolve, because getName is called on it directly.
	 */
	public String getLocalColumnNames() {
		List list = new ArrayList();
		for( Iterator i = this.iterator(); i.hasNext(); ) {
			ForeignKeyEntry entry = (ForeignKeyEntry)i.next();
			list.add(entry.getLocalColumn().getName());
		}
		return StringUtils.join(list.iterator(), ",");
	}

	public String getForeignColumnNames() {
		List list = new ArrayList();
		for( Iterator i = this.iterator(); i.hasNext(); ) {
			ForeignKeyEntry entry = (ForeignKeyEntry)i.next();
			list.add(entry.getForeignColumn().getName());
		}
		return StringUtils.join(list.iterator(), ",");
	}

	//-------------------------------------------------------------------------
	//
	// properties and accessor
	//
	//-------------------------------------------------------------------------
	private String foreign = null;
	/**
	 * New keys start out marked as indexed.
	 */
	private boolean indexed = true;
	/**
	 * Table.findForeignKey matches a key to an index by comparing this reference with ==.
	 */
	private Index index = null;
	private ForeignKeyType type = ForeignKeyType.NORMAL;

	/**
	 * foreign を取得します。
	 * @return foreign
	 */
	public String getForeign() {
		return foreign;
	}

	/**
	 * foreign を設定します。
	 * @param foreignTable foreign
	 */
	public void setForeign(String foreignTable) {
		this.foreign = foreignTable;
	}

	/**
	 * indexed を取得します。
	 * @return indexed
	 */
	public boolean isIndexed() {
		return indexed;
	}

	/**
	 * indexed を設定します。
	 * @param indexed indexed
	 */
	public void setIndexed(boolean indexed) {
		this.indexed = indexed;
	}

	/**
	 * index を取得します。
	 * @return index
	 */
	public Index getIndex() {
		return index;
	}

	/**
	 * index を設定します。
	 * @param index index
	 */
	public void setIndex(Index index) {
		this.index = index;
	}

	/**
	 * type を取得します。
	 * @return type
	 */
	public ForeignKeyType getType() {
		return type;
	}

	/**
	 * type を設定します。
	 * @param type type
	 */
	public void setType(ForeignKeyType type) {
		this.type = type;
	}

	/**
	 * Compares by reference, so only the same Column instance that an entry resolves to counts as
	 * contained.
	 */
	public boolean containsAsLocal(Column column) {
		for( Iterator i = this.iterator(); i.hasNext(); ) {
			ForeignKeyEntry entry = (ForeignKeyEntry)i.next();
			if( entry.getLocalColumn() == column ) return true;
		}
		return false;
	}

	private String cascade = null;
	/**
	  * cascade を取得します。
	  * @return cascade
	  */
	public String getCascade() {
		return cascade;
	}
	/**
	 * cascade を設定します。
	 * @param cascade cascade
	 */
	public void setCascade(String cascade) {
		this.cascade = cascade;
	}

	/**
	 * Adds the referenced table name, the type and cascade to the base comparison. indexed and
	 * index are not compared, so two keys that differ only in those fields are equal.
	 */
	public boolean equals(Object obj) {
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof ForeignKey) ) return false;
		ForeignKey other = (ForeignKey)obj;
		return new EqualsBuilder()
			.append(getForeign(), other.getForeign())
			.append(getType(), other.getType())
			.append(getCascade(), other.getCascade()).isEquals();
	}

	public boolean careChildOrder() {
		return true;
	}

}

/*
 * Models an index as an ordered set of IndexEntry children under a table, adding only a unique
 * flag to the base set. The typed add, get and remove methods forward to the base set and cast.
 * Each entry resolves its column through this index's parent table. Equality adds the unique flag
 * to the base comparison, so a unique index and a non-unique one over the same columns are not
 * equal.
 */
package org.selralio.joey.gen.model.rdb;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.ElementSet;

/**
 * インデックス
 */
public class Index extends ElementSet {

	/**
	 * The cast picks the base constructor that takes a name, so the index starts with no parent
	 * and a null name.
	 */
	public Index() {
		super((String)null);
	}

	public Index(Table parent) {
		super(parent, null);
	}

	public Index(Table parent, String name) {
		super(parent, name);
	}

	public boolean isEntity() {
		return true;
	}

	public void add(IndexEntry entry) {
		super.add(entry);
	}

	public boolean contains(IndexEntry entry) {
		return super.contains(entry);
	}

	public IndexEntry getEntry(int index) {
		return (IndexEntry)super.getElement(index);
	}

	public IndexEntry getEntry(String name) {
		return (IndexEntry)super.getElement(name);
	}

	public IndexEntry removeEntry(String name) {
		return (IndexEntry)super.removeElement(name);
	}

	public Table getParent() {
		return (Table)super.getParentElement();
	}

	//-------------------------------------------------------------------------
	//
	// properties and accessor
	//
	//-------------------------------------------------------------------------
	private boolean unique = false;

	/**
	 * unique を取得します。
	 * @return unique
	 */
	public boolean isUnique() {
		return unique;
	}

	/**
	 * unique を設定します。
	 * @param unique unique
	 */
	public void setUnique(boolean unique) {
		this.unique = unique;
	}

	public boolean equals(Object obj) {
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof Index) ) return false;
		Index other = (Index)obj;
		return new EqualsBuilder()
			.append(isUnique(), other.isUnique()).isEquals();
	}

	public boolean careChildOrder() {
		return true;
	}

}

package org.selralio.joey.gen.model.rdb;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.Element;

/**
 * 外部キーエントリ
 */
public class ForeignKeyEntry extends Element {

	public ForeignKeyEntry() {
	}

	/**
	 * The local and foreign column names are resolved lazily through the parent key.
	 */
	public ForeignKeyEntry(String local, String foreign) {
		this(null, local, foreign);
	}

	public ForeignKeyEntry(ForeignKey parent, String local, String foreign) {
		super(parent);
		this.local = local;
		this.foreign = foreign;
	}

	public ForeignKey getParent() {
		return (ForeignKey)super.getParentElement();
	}

	//-------------------------------------------------------------------------
	//
	// properties and accessor
	//
	//-------------------------------------------------------------------------
	private String local = null;
	private String foreign = null;

	/**
	 * foreign を取得します。
	 * @return foreign
	 */
	public String getForeign() {
		return foreign;
	}

	/**
	 * foreign を設定します。
	 * @param foreign foreign
	 */
	public void setForeign(String foreign) {
		this.foreign = foreign;
	}

	/**
	 * local を取得します。
	 * @return local
	 */
	public String getLocal() {
		return local;
	}

	/**
	 * local を設定します。
	 * @param local local
	 */
	public void setLocal(String local) {
		this.local = local;
	}

	/**
	 * Returns null without a parent key, but throws if the parent key has no local table.
	 */
	public Column getLocalColumn() {
		if( getParent() == null ) return null;
		Table table = getParent().getLocal();
		return table.getColumns().getColumn(getLocal());
	}

	/**
	 * Returns null without a parent key, or when the foreign table name does not resolve to a
	 * table.
	 */
	public Column getForeignColumn() {
		if( getParent() == null ) return null;
		Table table = getParent().getForeignTable();
		if( table == null ) return null;
		return table.getColumns().getColumn(getForeign());
	}

	/**
	 * Equality adds the local and foreign column names to whatever the superclass compares.
	 */
	public boolean equals(Object obj) {
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof ForeignKeyEntry) ) return false;
		ForeignKeyEntry other = (ForeignKeyEntry)obj;
		return new EqualsBuilder()
			.append(getLocal(), other.getLocal())
			.append(getForeign(), other.getForeign()).isEquals();
	}
}

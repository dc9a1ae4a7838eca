/*
 * Models one column of a table in a database definition: its declared type and size, the required
 * and primary key flags, a default value, a foreign key reference, and the index and extension
 * flags. A column reaches its enumeration only through its parent table and that table's database,
 * so getEnum gives a full answer only once the column is attached. equals gives a full answer only
 * then too. Equality starts from the base element comparison and adds type, size, flags, default
 * value and the resolved enumeration. fk, fkType, fkCascade, indexed and extended play no part in
 * it.
 */
package org.selralio.joey.gen.model.rdb;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.brownie.core.lang.NumberUtils;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.Element;

/**
 * カラム
 */
public class Column extends Element {

	public Column() {
		super();
	}

	/**
	 * Every field is assigned before the column is attached to its table.
	 */
	public Column(Table parent, String name, String type, String size,
			boolean required, boolean primaryKey, String defaultValue) {
		super(null, name);
		this.type = type;
		this.size = size;
		this.required = required;
		this.primaryKey = primaryKey;
		this.defaultValue = defaultValue;
		setParentElement(parent);
	}

	public Table getParent() {
		return (Table)super.getParentElement();
	}

	//-------------------------------------------------------------------------
	//
	// properties and accessor
	//
	//-------------------------------------------------------------------------
	/** 型の名前。ColumnType の名前か、データベースの列挙型の名前 */
	private String type = null;
	/** サイズ。"10,2" のように精度を付けることもある */
	private String size = null;
	private boolean required = false;
	private boolean primaryKey = false;
	private String defaultValue = null;
	/** 参照するカラム。"TABLE.COLUMN" */
	private String fk = null;
	private String fkType = null;
	private String fkCascade = null;
	/**
	 * Written through setIndex, not setIndexed, so a bean-style tool sees a readable indexed and a
	 * writable index.
	 */
	private boolean indexed = false;
	private boolean extended = false;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	/**
	 * The part before a comma, e.g. 10 for "10,2"; 0 when the size is missing or not a number.
	 */
	public int getSizeAsInt() {
		// The size is trimmed first, so " 12 " still parses as 12. When the part before the comma
		// is not a number, as in "x,2", the fallback 0 is returned.
		return NumberUtils.toInt(StringUtils.substringBefore(StringUtils.trim(size), ","), 0);
	}

	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getFk() {
		return fk;
	}

	public void setFk(String fk) {
		this.fk = fk;
	}

	public String getFkType() {
		return fkType;
	}

	public void setFkType(String fkType) {
		this.fkType = fkType;
	}

	public String getFkCascade() {
		return fkCascade;
	}

	public void setFkCascade(String fkCascade) {
		this.fkCascade = fkCascade;
	}

	public boolean isIndexed() {
		return indexed;
	}

	/**
	 * The schema's index attribute, e.g. index="on".
	 */
	public void setIndex(boolean indexed) {
		this.indexed = indexed;
	}

	/**
	 * 継承元テーブルの主キーから複写したカラムかどうか。
	 */
	public boolean isExtended() {
		return extended;
	}

	public void setExtended(boolean extended) {
		this.extended = extended;
	}

	/**
	 * The enumeration of this column's database named by the type, or null.
	 */
	public RdbEnumeration getEnum() {
		Table table = getParent();
		// A detached column, or a table not yet placed in a database, gets null here, so equals
		// then compares null enumerations.
		if( table == null || table.getParent() == null ) return null;
		// The raw type name is the lookup key, whether it names a JDBC type or an enumeration.
		return table.getParent().getEnumerations().getEnumeration(getType());
	}

	/**
	 * Covers what a schema comparison shows: type, size, flags, default value and enumeration.
	 */
	public boolean equals(Object obj) {
		// The base comparison runs first, and the instanceof check then guards the cast below.
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof Column) ) return false;
		Column other = (Column)obj;
		// The enumeration is resolved through getEnum rather than read from a field. Two columns
		// with the same type name can therefore still differ when the enumerations their databases
		// resolve for that name are not equal.
		return new EqualsBuilder()
			.append(getType(), other.getType())
			.append(getSize(), other.getSize())
			.append(isRequired(), other.isRequired())
			.append(isPrimaryKey(), other.isPrimaryKey())
			.append(getDefaultValue(), other.getDefaultValue())
			.append(getEnum(), other.getEnum()).isEquals();
	}
}

/*
 * Pairs a field with the table alias it is read through and an alias name that can be changed; the
 * field and its owner alias are fixed once built.
 */
package org.selralio.brownie.core.query.model;

/**
 * テーブルのエイリアスを付けたフィールド。
 */
public class FieldAlias {

	private final Field field;

	public FieldAlias(Field field) {
		// Chains down to the last constructor: the name comes from the field's alias name, and the
		// owner is the table's default alias, which Table.alias caches by RDB name, so repeated
		// calls reuse one TableAlias.
		this(field, field.getAliasName());
	}
	
	public FieldAlias(Field field, String name) {
		this(field.getTable(), field, name);
	}
	
	public FieldAlias(Table table, Field field, String name) {
		this(table.alias(), field, name);
	}
	
	public FieldAlias(TableAlias owner, Field field, String name) {
		this.field = field;
		this.name = name;
		this.owner = owner;
	}

	public Field getField() {
		return field;
	}

	private String name = null;

	/**
	 * エイリアス名を返す。
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Table getTable() {
		return field.getTable();
	}

	public Class getType() {
		return field.getType();
	}

	public String getFormat() {
		return field.getFormat();
	}
	
	private final TableAlias owner;
	
	public TableAlias getOwnerAlias() {
		return owner;
	}

	public TableAlias getOwner() {
		return getOwnerAlias();
	}

}

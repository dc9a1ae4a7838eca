/*
 * Models a table by its database and Java names, with an ordered list of fields and a cache of
 * named aliases. Fields enter through add, which skips null and duplicates and points each field
 * it appends back at this table. Aliases come from alias, which hands out one TableAlias per name.
 */
package org.selralio.brownie.core.query.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.selralio.brownie.core.lang.StringUtils;

/**
 * フィールドを持つことができるデータテーブルを表現する。
 * 
 */
public class Table {

	private String rdbName;

	private String javaName;

	public Table(String rdbName, String javaName) {
		this.rdbName = rdbName;
		this.javaName = javaName;
	}

	public String getRdbName() {
		return rdbName;
	}

	public void setRdbName(String name) {
		this.rdbName = name;
	}

	public String getJavaName() {
		return javaName;
	}

	public void setJavaName(String javaName) {
		this.javaName = javaName;
	}

	private final List fields = new ArrayList();

	/**
	 * Null input returns null rather than this; a field already present by equals is left in place
	 * and this is returned.
	 */
	public Table add(Field field) {
		if (field == null) {
			return null;
		}

		if (contains(field)) {
			return this;
		}
		fields.add(field);
		// Reparents only a field whose getTable is not already this table.
		if (field.getTable() != this) {
			field.setParent(this);
		}
		return this;
	}

	public Table addField(Class type, String rdbName) {
		return addField(type, rdbName, null);
	}

	/**
	 * Passes this table to the field's constructor, then routes the field through add.
	 */
	public Table addField(Class type, String rdbName, String format) {
		return add(new Field(this, type, rdbName, format));
	}

	public void clear() {
		fields.clear();
	}

	public boolean contains(Field field) {
		return fields.contains(field);
	}

	/**
	 * Names and aliases play no part, so two empty tables are equal.
	 */
	public boolean equals(Object obj) {
		// Tables are equal when their field lists are equal.
		return obj instanceof Table && fields.equals(((Table) obj).fields);
	}

	public Field get(int index) {
		return (Field) fields.get(index);
	}

	/**
	 * Looks up by RDB name only and gives null when no field matches or the name is empty.
	 */
	public Field getField(String fieldName) {
		int index = indexOfRdbName(fieldName);
		if (index < 0) {
			return null;
		}
		return get(index);
	}

	public int indexOf(Field field) {
		return fields.indexOf(field);
	}

	/**
	 * Linear scan that returns the first match; a name that StringUtils.isEmpty rejects gives -1
	 * without scanning.
	 */
	public int indexOfRdbName(String rdbName) {
		if (StringUtils.isEmpty(rdbName)) {
			return -1;
		}
		for (int i = 0; i < fields.size(); i++) {
			Field field = (Field) fields.get(i);
			if (rdbName.equals(field.getRdbName())) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same scan as indexOfRdbName, matched on the Java name.
	 */
	public int indexOfJavaName(String javaName) {
		if (StringUtils.isEmpty(javaName)) {
			return -1;
		}
		for (int i = 0; i < fields.size(); i++) {
			Field field = (Field) fields.get(i);
			if (javaName.equals(field.getJavaName())) {
				return i;
			}
		}
		return -1;
	}

	public boolean isEmpty() {
		return fields.isEmpty();
	}

	public Iterator iterator() {
		return fields.iterator();
	}

	public boolean remove(Field field) {
		return fields.remove(field);
	}

	public int size() {
		return fields.size();
	}

	public Field[] toArray() {
		return (Field[]) fields.toArray(new Field[0]);
	}

	private final Map aliasMap = new HashMap();

	public TableAlias findAlias(String name) {
		return (TableAlias) aliasMap.get(name);
	}

	/**
	 * Uses the current RDB name as the alias name, so after setRdbName this creates and caches a
	 * new alias under the new name while the old one stays in the map.
	 */
	public TableAlias alias() {
		return alias(getRdbName());
	}

	/**
	 * 同じ名前のエイリアスを重複して生成することはしない。
	 */
	public TableAlias alias(String aliasName) {
		TableAlias alias = findAlias(aliasName);
		if (alias != null) {
			return alias;
		}

		// For example, alias("e") called twice returns one instance, while alias("f") creates a
		// second, separate one.
		TableAlias result = new TableAlias(this, aliasName);
		aliasMap.put(aliasName, result);
		return result;
	}

}

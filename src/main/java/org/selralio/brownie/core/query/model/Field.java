/*
 * Describes a column by its database name, type and format; it belongs to a table that can be
 * reassigned, and its names are derived by splitting the database name at underscores.
 */
package org.selralio.brownie.core.query.model;

import org.apache.commons.lang.WordUtils;
import org.selralio.brownie.core.lang.StringUtils;

/**
 * テーブルに属するフィールド。
 */
public class Field {

	/**
	 * Not final, because setParent can move the field to another table.
	 */
	private Table table;

	private final Class type;

	private final String rdbName;

	private final String format;

	/**
	 * Java名とエイリアス名は rdb名から作る (EMP_NAME なら empName)。
	 */
	public Field(Table table, Class type, String rdbName, String format) {
		this.table = table;
		this.type = type;
		this.rdbName = rdbName;
		this.format = format;
	}

	public Table getTable() {
		return table;
	}

	/**
	 * 所属するテーブルを変える。
	 */
	public void setParent(Table table) {
		this.table = table;
	}

	public String getRdbName() {
		return rdbName;
	}

	public String getJavaName() {
		// A null or empty name is returned as it is.
		if (StringUtils.isEmpty(rdbName)) {
			return rdbName;
		}
		// capitalizeFully lowercases each underscore-separated word and capitalizes its first
		// letter: ORDER_LINE_NO becomes Order_Line_No, and removing underscores and uncapitalizing
		// gives orderLineNo.
		String words = WordUtils.capitalizeFully(rdbName, new char[] { '_' });
		return StringUtils.uncapitalize(StringUtils.remove(words, '_'));
	}

	/**
	 * select句でフィールドに付ける名前。
	 */
	public String getAliasName() {
		return getJavaName();
	}

	public Class getType() {
		return type;
	}

	public String getFormat() {
		return format;
	}

}

/*
 * Maps rdb column types to Java types using a static table filled once when the class loads. Both
 * overloads go through ColumnType.get, then turn the mapped class name into a Type with
 * EmbeddedClassUtils. Numbers and booleans map to wrapper classes, character types to String, and
 * binary types to byte[].
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.HashMap;
import java.util.Map;

import org.selralio.joey.gen.command.rdb2java.TypeMappingStrategy;
import org.selralio.joey.gen.model.java.Type;
import org.selralio.joey.gen.model.java.classes.EmbeddedClassUtils;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.ColumnType;

/**
 * タイプマッピングの基本ストラテジ。
 * カラムの型 (ColumnType) をJAVAのクラスに対応づける。数値や真偽値もラッパークラスになる。
 */
public class BasicTypeMapping implements TypeMappingStrategy {

	/** ColumnType から JAVA の型名へのマップ */
	private static final Map columnType2javaName = new HashMap();

	/**
	 * Calling add again for the same ColumnType would replace the earlier entry.
	 */
	private static void add(ColumnType columnType, String javaTypeName) {
		columnType2javaName.put(columnType, javaTypeName);
	}

	static {
		// BIT and BOOLEAN both map to Boolean.
		add(ColumnType.BIT, "java.lang.Boolean");
		add(ColumnType.BOOLEAN, "java.lang.Boolean");
		add(ColumnType.TINYINT, "java.lang.Byte");
		add(ColumnType.SMALLINT, "java.lang.Short");
		add(ColumnType.INTEGER, "java.lang.Integer");
		add(ColumnType.BIGINT, "java.lang.Long");
		add(ColumnType.REAL, "java.lang.Float");
		// FLOAT maps to Double, like DOUBLE, while only REAL maps to Float.
		add(ColumnType.FLOAT, "java.lang.Double");
		add(ColumnType.DOUBLE, "java.lang.Double");
		add(ColumnType.NUMERIC, "java.math.BigDecimal");
		add(ColumnType.DECIMAL, "java.math.BigDecimal");
		add(ColumnType.CHAR, "java.lang.String");
		add(ColumnType.VARCHAR, "java.lang.String");
		add(ColumnType.LONGVARCHAR, "java.lang.String");
		add(ColumnType.CLOB, "java.lang.String");
		// DATE maps to java.util.Date, while TIME and TIMESTAMP map to the java.sql types.
		add(ColumnType.DATE, "java.util.Date");
		add(ColumnType.TIME, "java.sql.Time");
		add(ColumnType.TIMESTAMP, "java.sql.Timestamp");
		// The four binary types map to the array type name "byte[]", which EmbeddedClassUtils also
		// resolves.
		add(ColumnType.BINARY, "byte[]");
		add(ColumnType.VARBINARY, "byte[]");
		add(ColumnType.LONGVARBINARY, "byte[]");
		add(ColumnType.BLOB, "byte[]");
	}

	/**
	 * A column whose type names an enumeration gives null; the element builder then uses the
	 * enumeration.
	 * @see org.selralio.joey.gen.command.rdb2java.TypeMappingStrategy#toJavaType(org.selralio.joey.gen.model.rdb.Column)
	 */
	public Type toJavaType(Column column) {
		// Delegates to the String overload so both overloads resolve types the same way.
		return toJavaType(column.getType());
	}

	/**
	 * A name that is no ColumnType, such as "int", gives null.
	 * @see org.selralio.joey.gen.command.rdb2java.TypeMappingStrategy#toJavaType(java.lang.String)
	 */
	public Type toJavaType(String typeName) {
		final ColumnType columnType = ColumnType.get(typeName);
		// For a name that ColumnType.get resolves to VARCHAR, the lookup gives "java.lang.String",
		// and EmbeddedClassUtils returns the Type for that class name.
		return columnType == null ? null : EmbeddedClassUtils.get((String) columnType2javaName.get(columnType));
	}
}

/*
 * Defines the fixed set of JDBC column type names as commons-lang Enum constants, each recording
 * whether a size must be given. CHAR, VARCHAR, BINARY and VARBINARY are the only ones built with
 * requiredSize true. The rest use the one-argument constructor, which passes false. Lookup by name
 * goes through the commons-lang registry, which each constructor call fills in.
 */
package org.selralio.joey.gen.model.rdb;

/**
 * カラムの型。名前はJDBCの型名です。
 */
public class ColumnType extends org.apache.commons.lang.enums.Enum {

	/** サイズの指定が必須かどうか */
	private final boolean requiredSize;

	public ColumnType(String name) {
		this(name, false);
	}

	/**
	 * The commons-lang Enum constructor registers the name under this class, so creating a second
	 * ColumnType with a name already used fails.
	 */
	public ColumnType(String name, boolean requiredSize) {
		super(name);
		this.requiredSize = requiredSize;
	}

	/**
	 * Each constant registers itself when the class initializes, in declaration order.
	 */
	public static final ColumnType BIT = new ColumnType("BIT");
	public static final ColumnType BOOLEAN = new ColumnType("BOOLEAN");
	public static final ColumnType TINYINT = new ColumnType("TINYINT");
	public static final ColumnType SMALLINT = new ColumnType("SMALLINT");
	public static final ColumnType INTEGER = new ColumnType("INTEGER");
	public static final ColumnType BIGINT = new ColumnType("BIGINT");
	public static final ColumnType REAL = new ColumnType("REAL");
	public static final ColumnType FLOAT = new ColumnType("FLOAT");
	public static final ColumnType DOUBLE = new ColumnType("DOUBLE");
	public static final ColumnType NUMERIC = new ColumnType("NUMERIC");
	public static final ColumnType DECIMAL = new ColumnType("DECIMAL");
	public static final ColumnType CHAR = new ColumnType("CHAR", true);
	public static final ColumnType VARCHAR = new ColumnType("VARCHAR", true);
	public static final ColumnType LONGVARCHAR = new ColumnType("LONGVARCHAR");
	public static final ColumnType CLOB = new ColumnType("CLOB");
	public static final ColumnType DATE = new ColumnType("DATE");
	public static final ColumnType TIME = new ColumnType("TIME");
	public static final ColumnType TIMESTAMP = new ColumnType("TIMESTAMP");
	public static final ColumnType BINARY = new ColumnType("BINARY", true);
	public static final ColumnType VARBINARY = new ColumnType("VARBINARY", true);
	public static final ColumnType LONGVARBINARY = new ColumnType("LONGVARBINARY");
	public static final ColumnType BLOB = new ColumnType("BLOB");

	/**
	 * サイズの指定が必須かどうかを返します。
	 */
	public boolean isRequiredSize() {
		return requiredSize;
	}

	/**
	 * Returns null for a name that no constant uses; names are upper case, e.g. "VARCHAR".
	 */
	public static ColumnType get(String name) {
		// getEnum reads the registry filled by the constants above. The class initializer has
		// created them all before this static method can run.
		return (ColumnType)getEnum(ColumnType.class, name);
	}

}

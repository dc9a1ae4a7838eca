/*
 * Defines a fixed set of foreign key kinds on the commons-lang Enum base, which registers each
 * constant under its name. get returns the matching constant, or null for an unknown name.
 */
package org.selralio.joey.gen.model.rdb;

public class ForeignKeyType extends org.apache.commons.lang.enums.Enum {

	public ForeignKeyType(String name) {
		super(name);
	}

	public static final ForeignKeyType NORMAL = new ForeignKeyType("normal");
	public static final ForeignKeyType BIDIRECTION = new ForeignKeyType("bidirection");
	public static final ForeignKeyType EXTENDS = new ForeignKeyType("extends");

	public static ForeignKeyType get(String name) {
		return (ForeignKeyType)getEnum(ForeignKeyType.class, name);
	}

}

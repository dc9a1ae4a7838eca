/*
 * Holds a built-in BooleanEnum defined twice, once for each model side, with no parent domain, and
 * fills both in a static block.
 */
package org.selralio.joey.gen.model.java.classes;

import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;

/**
 * <p>
 * 生成されるコードが実行時に使う、スキーマで宣言しなくてもある組込みのクラスです。
 * </p>
 */
public class JoeyRuntimeClass {

    /** 真偽を表す列挙型の名前 */
    public static final String BOOLEAN_ENUM_NAME = "BooleanEnum";

    /** 真偽を表す列挙型 (RDB 側)。値は 1 (TRUE) と 0 (FALSE) です。*/
    public static final RdbEnumeration RDB_BOOLEAN_ENUM = new RdbEnumeration(null, BOOLEAN_ENUM_NAME, "int");

    /** 真偽を表す列挙型 (Java 側)。RDB_BOOLEAN_ENUM と同じ項目を持ちます。*/
    public static final JavaEnumeration JAVA_BOOLEAN_ENUM = new JavaEnumeration(null, BOOLEAN_ENUM_NAME, "int");

    static {
        // The new entries are not kept in variables; they reach the enumerations only through
        // their constructor, which receives the enumeration. Both sides get the same values, names
        // and labels.
        new EnumerationEntry(RDB_BOOLEAN_ENUM, "1", "TRUE", "true");
        new EnumerationEntry(RDB_BOOLEAN_ENUM, "0", "FALSE", "false");
        new EnumerationEntry(JAVA_BOOLEAN_ENUM, "1", "TRUE", "true");
        new EnumerationEntry(JAVA_BOOLEAN_ENUM, "0", "FALSE", "false");
        // Links the Java side to its RDB counterpart and sets its value type to int from the
        // embedded-type table.
        JAVA_BOOLEAN_ENUM.setOriginal(RDB_BOOLEAN_ENUM);
        JAVA_BOOLEAN_ENUM.setValueTypeObj(EmbeddedClassUtils.get("int"));
    }
}

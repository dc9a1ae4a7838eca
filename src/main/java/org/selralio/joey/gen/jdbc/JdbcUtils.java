/*
 * Maps between java.sql.Types codes and their upper-case names in both directions. A static block
 * fills two lookup tables through add(), and the two public methods only read from them.
 */
package org.selralio.joey.gen.jdbc;

import java.util.HashMap;

import org.selralio.brownie.core.collection.IntegerKeyMap;
import org.selralio.brownie.core.collection.MapUtils;

public class JdbcUtils {
    public static final int UNKNOWN_TYPE = 99999;

    static final IntegerKeyMap type2name = MapUtils.toIntegerKeyMap(new HashMap());
    static final IntValueMap name2type = new IntValueMap(UNKNOWN_TYPE);

    static {
        // Static initializers run in textual order, so both maps declared above already exist when
        // these calls run; each code and name pair goes into both maps.
        add(java.sql.Types.BOOLEAN, "BOOLEAN");

        add(java.sql.Types.BIT, "BIT");
        add(java.sql.Types.TINYINT, "TINYINT");
        add(java.sql.Types.SMALLINT, "SMALLINT");
        add(java.sql.Types.INTEGER, "INTEGER");
        add(java.sql.Types.BIGINT, "BIGINT");

        add(java.sql.Types.FLOAT, "FLOAT");
        add(java.sql.Types.REAL, "REAL");
        add(java.sql.Types.DOUBLE, "DOUBLE");

        add(java.sql.Types.NUMERIC, "NUMERIC");
        add(java.sql.Types.DECIMAL, "DECIMAL");

        add(java.sql.Types.CHAR, "CHAR");
        add(java.sql.Types.VARCHAR, "VARCHAR");
        add(java.sql.Types.LONGVARCHAR, "LONGVARCHAR");

        add(java.sql.Types.DATE, "DATE");
        add(java.sql.Types.TIME, "TIME");
        add(java.sql.Types.TIMESTAMP, "TIMESTAMP");

        add(java.sql.Types.BINARY, "BINARY");
        add(java.sql.Types.VARBINARY, "VARBINARY");
        add(java.sql.Types.LONGVARBINARY, "LONGVARBINARY");

        add(java.sql.Types.NULL, "NULL");
        add(java.sql.Types.OTHER, "OTHER");

        add(java.sql.Types.JAVA_OBJECT, "JAVA_OBJECT");
        add(java.sql.Types.DISTINCT, "DISTINCT");
        add(java.sql.Types.STRUCT, "STRUCT");
        add(java.sql.Types.ARRAY, "ARRAY");
        add(java.sql.Types.BLOB, "BLOB");

        add(java.sql.Types.CLOB, "CLOB");
        add(java.sql.Types.REF, "REF");
        add(java.sql.Types.DATALINK, "DATALINK");
        add(java.sql.Types.BOOLEAN, "BOOLEAN");
    }

    /**
     * Keeps the two maps in step, so every code registered here can be turned into its name and
     * back again.
     */
    private static final void add(int jdbcType, String jdbcTypeName) {
        type2name.put(jdbcType, jdbcTypeName);
        name2type.put(jdbcTypeName, jdbcType);
    }

    public static String toJdbcTypeName(int jdbcType) {
        return (String)type2name.get(jdbcType);
    }

    public static int toJdbcType(String jdbcTypeName) {
        return name2type.getAsInt(jdbcTypeName);
    }
}

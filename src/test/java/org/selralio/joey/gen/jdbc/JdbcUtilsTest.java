/*
 * Checks that JdbcUtils maps JDBC type names to java.sql.Types codes and back, giving UNKNOWN_TYPE
 * for an unknown name such as VARCHAR2 and null for a code that has no name.
 */
package org.selralio.joey.gen.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Types;

import org.junit.Test;

public class JdbcUtilsTest {

    @Test
    public void mapsJdbcTypeNamesToCodesAndBack() {
        assertEquals(Types.VARCHAR, JdbcUtils.toJdbcType("VARCHAR"));
        assertEquals("TIMESTAMP", JdbcUtils.toJdbcTypeName(Types.TIMESTAMP));
        assertEquals(JdbcUtils.UNKNOWN_TYPE, JdbcUtils.toJdbcType("VARCHAR2"));
        assertNull(JdbcUtils.toJdbcTypeName(12345));
    }
}

/*
 * Both getString overloads strip leading and trailing whitespace with String.trim, so a value of "
 * abc " comes back as "abc".
 */
package org.selralio.brownie.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.selralio.brownie.jdbc.wrapper.ResultSetWrapper;

class ResultSetStringTrimFilter extends ResultSetWrapper {
    public ResultSetStringTrimFilter(ResultSet impl) {
        super(impl);
    }

    public String getString(int columnIndex)
            throws SQLException {
        String result = super.getString(columnIndex);
        // A SQL NULL is returned as null instead of being dereferenced for trimming.
        if (result != null) {
            return result.trim();
        }
        return null;
    }

    public String getString(String columnName)
            throws SQLException {
        String result = super.getString(columnName);
        if (result != null) {
            return result.trim();
        }
        return null;
    }


}

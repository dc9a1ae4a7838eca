/*
 * Both getString overloads return the wrapped result set's value after passing it through
 * StringUtils.nullTrim; every other call is left to ResultSetWrapper.
 */
package org.selralio.brownie.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.brownie.jdbc.wrapper.ResultSetWrapper;

class ResultSetStringNullTrimFilter extends ResultSetWrapper {
    public ResultSetStringNullTrimFilter(ResultSet impl) {
        super(impl);
    }

    public String getString(int columnIndex) throws SQLException {
        return StringUtils.nullTrim(super.getString(columnIndex));
    }

    public String getString(String columnName) throws SQLException {
        return StringUtils.nullTrim(super.getString(columnName));
    }


}

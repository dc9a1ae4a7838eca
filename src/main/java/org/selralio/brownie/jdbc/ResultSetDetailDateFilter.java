/*
 * Makes getDate keep the time of day by reading the column as a Timestamp and building a
 * java.sql.Date from its millisecond value; a SQL NULL stays null.
 */
package org.selralio.brownie.jdbc;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.selralio.brownie.jdbc.wrapper.ResultSetWrapper;

/**
 * 日付の時間が必要なケース用
 */
class ResultSetDetailDateFilter extends ResultSetWrapper {
    public ResultSetDetailDateFilter(ResultSet impl) {
        super(impl);
    }

    public Date getDate(int columnIndex)
            throws SQLException {
        java.sql.Timestamp ts = super.getTimestamp(columnIndex);
        if (ts == null) {
            return null;
        }
        // The full millisecond value from the Timestamp is passed on, so the hours, minutes and
        // seconds are not cut off at midnight.
        return new java.sql.Date(ts.getTime());
    }

    public Date getDate(String columnName)
            throws SQLException {
        java.sql.Timestamp ts = super.getTimestamp(columnName);
        if (ts == null) {
            return null;
        }
        return new java.sql.Date(ts.getTime());
    }


}

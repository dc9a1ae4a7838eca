/*
 * Limits how many rows next reports by counting successful moves forward and backward; a limit
 * below 1 turns the cap off.
 */
package org.selralio.brownie.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.selralio.brownie.jdbc.wrapper.ResultSetWrapper;

/**
 * 最大行数
 */
class ResultSetMaxCountFilter extends ResultSetWrapper {
    private final int maxCount;

    public ResultSetMaxCountFilter(ResultSet impl, int maxCount) {
        super(impl);
        this.maxCount = maxCount;
    }

    /**
     * Rows the cursor has advanced over, reduced by each successful previous call; it starts at 0,
     * before the first row.
     */
    private int count = 0;

    public boolean next() throws SQLException {
        boolean result = super.next();

        if (result) {
            count++;
        }

        // とれるトコまで取る
        if (maxCount < 1) {
            return result;
        }

        if (!result) {
            return false;
        }

        // 最大行数を超えたらもう取れない
        if (count <= maxCount) {
            return true;
        }

        return false;
    }

    @Override
    public boolean previous() throws SQLException {
        boolean result = super.previous();
        if (result) {
            count--;
        }
        return result;
    }
}

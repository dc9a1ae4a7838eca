/*
 * Static factories that wrap a ResultSet in the package's filter wrappers; the private constructor
 * keeps the class from being instantiated.
 */
package org.selralio.brownie.jdbc;

import java.sql.ResultSet;

public final class ResultSetFilter {
    private ResultSetFilter() { }

    /** stringNullTrim(stringTrim())と同じ。 */
    public static ResultSet trim(ResultSet source) {
        // The trim filter is the inner wrapper, so the outer nullTrim filter's getString receives
        // already-trimmed text from it and works on that.
        return stringNullTrim(stringTrim(source));
    }

    /** ResultSetの文字列カラムのnullTrimを行う。 */
    public static ResultSet stringNullTrim(ResultSet source) {
        return new ResultSetStringNullTrimFilter(source);
    }

    /** ResultSetの文字列カラムのtrimを行う。 */
    public static ResultSet stringTrim(ResultSet source) {
        return new ResultSetStringTrimFilter(source);
    }

    /** ResultSetを詳細日付フィルタとする。 */
    public static ResultSet detailDate(ResultSet source) {
        return new ResultSetDetailDateFilter(source);
    }

    /** ResultSetを最大n行とする。 */
    public static ResultSet maxCount(ResultSet source, int maxCount) {
        return new ResultSetMaxCountFilter(source, maxCount);
    }
}

/*
 * Declares a service that holds a JDBC Connection through a getter and setter pair and reports the
 * current date, time and timestamp as java.sql values, each call able to throw SQLException.
 */
package org.selralio.brownie.jdbc.util;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * DBMSサービス
 */
public interface JdbcServerService {
    public Connection getConnection();

    public void setConnection(Connection connection);

    /**
     * 現在の日付を取得します。
     */
    public Date getCurrentDate() throws SQLException;

    /**
     * 現在の時刻を取得します。
     */
    public Time getCurrentTime() throws SQLException;

    /**
     * 現在のタイムスタンプを取得します。
     */
    public Timestamp getCurrentTimestamp() throws SQLException;
}

/*
 * Exposes the four JDBC connection settings: driver class name, URL, user name and password.
 */
package org.selralio.brownie.jdbc;

public interface JdbcConnectorProperties {
    public String getPassword();

    public String getUserName();

    public String getUrl();

    public String getDriverClassName();
}

/*
 * Lists the supported database servers and picks one for a live connection by matching, ignoring
 * case, the product name its metadata reports. Each constant carries the directory name under
 * which its SQL files are kept, and one type may share another type's directory.
 */
package org.selralio.brownie.jdbc.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

/**
 * JDBCサーバの種類です。種類ごとのSQLは<code>sql/&lt;innerName&gt;/</code>に置きます。
 * 種類は{@link java.sql.DatabaseMetaData#getDatabaseProductName()}で判別します。
 */
public class JdbcDriverType extends org.apache.commons.lang.enums.Enum {

	public static final JdbcDriverType HSQLDB = new JdbcDriverType("hsqldb", "HSQL Database Engine");
	public static final JdbcDriverType POSTGRESQL = new JdbcDriverType("postgresql", "PostgreSQL");
	public static final JdbcDriverType MYSQL = new JdbcDriverType("mysql", "MySQL");
	/** MariaDBはMySQLと同じSQLを使います。 */
	public static final JdbcDriverType MARIADB = new JdbcDriverType("mariadb", "MariaDB", "mysql");

	/** DatabaseMetaDataが返すデータベース製品名。 */
	private final String productName;

	/** SQLを置くディレクトリ名。 */
	private final String innerName;

	private JdbcDriverType(String name, String productName) {
		// Uses the type name as the directory name, so a constant built as ("a", "Prod") reads its
		// SQL from sql/a/.
		this(name, productName, name);
	}

	private JdbcDriverType(String name, String productName, String innerName) {
		super(name);
		this.productName = productName;
		this.innerName = innerName;
	}

	/**
	 * SQLを置くディレクトリ名を返します。
	 */
	public String getInnerName() {
		return innerName;
	}

	/**
	 * 接続先のJDBCサーバの種類を返します。
	 * @throws SQLException SQLを用意していない種類の場合
	 */
	public static JdbcDriverType get(Connection connection) throws SQLException {
		String product = connection.getMetaData().getDatabaseProductName();
		// Goes through every constant of this class and returns the first whose product name
		// matches, ignoring case. The text must be equal apart from case, so a reported name with
		// an extra word matches no type.
		for (Iterator i = iterator(JdbcDriverType.class); i.hasNext();) {
			JdbcDriverType type = (JdbcDriverType) i.next();
			if (type.productName.equalsIgnoreCase(product)) {
				return type;
			}
		}
		// Also reached when the metadata reports a null product name, because
		// equalsIgnoreCase(null) returns false.
		throw new SQLException("no SQL files for the database \"" + product + "\".");
	}
}

/*
 * Builds a Databases model from an XML document by configuring a SelralioDigester with
 * element-to-class rules and then parsing the stream. The file-name overload opens the file and
 * delegates to the stream overload, which creates a fresh digester on every call. The only state
 * kept between loads is therefore the debug flag, and setting that flag before a load makes the
 * digester log through commons-logging.
 */
package org.selralio.joey.gen.model.rdb.xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.core.xml.digester.SelralioDigester;
import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.TablePattern;
import org.selralio.joey.gen.model.rdb.TablePatternParam;
import org.selralio.joey.gen.model.rdb.Unique;
import org.xml.sax.SAXException;

/**
 * RdbDatabasesXMLからRdb.Databasesを復旧する実装。
 */
public class XmlToRdbImpl implements XmlToRdb {
	/**
	 * デバッグログを出力するかどうかのフラグ。 デフォルトは false（出力しない）。
	 */
	private boolean debug = false;

	/**
	 * RdbDatabasesXMLからRdbモデルオブジェクトを復旧する。
	 * 
	 * @param filename
	 *            ファイル名
	 * @return 生成されたRdbモデルオブジェクト
	 * @throws IOException
	 * @throws SAXException
	 */
	public Databases load(String filename) throws IOException, SAXException {
		FileInputStream inputStream = new FileInputStream(filename);
		// The finally block closes the file whether parsing returns normally or throws IOException
		// or SAXException.
		try {
			return load(inputStream);
		} finally {
			inputStream.close();
		}
	}

	/**
	 * RdbDatabasesXMLからRdbモデルオブジェクトを復旧する。
	 * 
	 * @param sourceStream
	 *            ソースストリーム
	 * @return 生成されたRdbモデルオブジェクト
	 * @throws IOException
	 * @throws SAXException
	 */
	public Databases load(InputStream sourceStream) throws IOException, SAXException {
		SelralioDigester digester = new SelralioDigester();
		// Validation is off, so the document is not checked against a DTD during parsing.
		digester.setValidating(false);

		if (isDebug()) {
			digester.setLogger(LogFactory.getLog(this.getClass()));
		}

		digester.addBodyToProp("*/description", "description");

		// databases
		digester.addRoot("databases", Databases.class);
		// databases.database
		digester.addProps("databases/database", Database.class);
		digester.addSetProperties("database");
		// databases.database.enumerations
		digester.addProps("*/database/enum", RdbEnumeration.class);
		// databases.database.enumerations.enumeration
		digester.addProps("*/database/enum/enum-entry", EnumerationEntry.class);
		// databases.database.tables
		digester.addProps("*/database/table", Table.class);
		// Pattern rules are keyed under table, and RdbTopDownVisitor likewise reaches TablePattern
		// objects only through visit(Table).
		digester.addProps("*/table/pattern", TablePattern.class);
		digester.addProps("*/table/pattern/param", TablePatternParam.class);
		// databases.database.tables.table.columns
		digester.addProps("*/column", Column.class);
		// databases.database.tables.table.foreign-keys
		digester.addProps("*/foreign-key", ForeignKey.class);
		// databases.database.tables.table.foreign-keys.foreign-key
		digester.addProps("*/foreign-key/reference", ForeignKeyEntry.class);
		// databases.database.tables.table.indexes
		digester.addProps("*/index", Index.class);
		// databases.database.tables.table.indexes.index
		digester.addProps("*/index/index-column", IndexEntry.class);
		// databases.database.tables.table.uniques
		digester.addProps("*/unique", Unique.class);
		// databases.database.tables.table.uniques.unique
		digester.addProps("*/unique/unique-column", IndexEntry.class);

		// The cast assumes that parse returns the object built for the databases root registered
		// by addRoot above.
		Object result = digester.parse(sourceStream);
		return (Databases) result;
	}

	/* getter/setter */

	public boolean isDebug() {
		return debug;
	}

	/**
	 * The flag is read by each load call when it builds its digester, so changing it affects only
	 * later loads.
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
}

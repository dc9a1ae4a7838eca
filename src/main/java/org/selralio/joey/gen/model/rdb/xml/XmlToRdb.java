package org.selralio.joey.gen.model.rdb.xml;

import java.io.IOException;

import org.selralio.joey.gen.model.rdb.Databases;
import org.xml.sax.SAXException;

/**
 * RdbDatabasesXMLからRdb.Databasesを復旧するインタフェース。
 */
public interface XmlToRdb {
	/**
	 * RdbDatabasesXMLからRdbモデルオブジェクトを復旧する。
	 * 
	 * @param filename
	 *            ファイル名
	 * @return 生成されたRdbモデルオブジェクト
	 * @throws IOException
	 * @throws SAXException
	 */
	public Databases load(String filename) throws IOException, SAXException;
}

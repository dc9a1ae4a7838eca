/*
 * Creates the primary key of each entity from the RDB columns marked as primary key, looking up
 * the entity and properties in the rdb2java map. Tables that extend another table are skipped and
 * get no key. execute must be called first so that the map is available to visit.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;
import java.util.Map;

import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.EntityKeyEntry;
import org.selralio.joey.gen.model.java.EntityKeyType;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorMock;

/**
 * RDBプライマリーキーからJAVAプライマリキーを作成する。
 */
class JavaPrimaryKeyBuilder extends RdbVisitorMock {
	/** RDBとJAVAの関係を表すマップ */
	private Map rdb2java = null;

	/**
	 * JAVAの主キークラス作成処理を実行する。
	 * @param databases WAMのルートクラス
	 * @param rdb2java RDB とJAVA要素の関係を表すマップ。
	 */
	public void execute(Databases databases, Map rdb2java) {
		this.rdb2java = rdb2java;
		final RdbTopDownVisitor visitor = new RdbTopDownVisitor(this);
		visitor.visit(databases);
	}

	/**
	 * 主キーを作成する。
	 * @see org.selralio.joey.gen.model.rdb.visitor.RdbVisitorMock#visit(org.selralio.joey.gen.model.rdb.Table)
	 */
	public void visit(Table table) {
		// The lookup happens before the extends check, but its result is only used for
		// non-extending tables.
		final Entity ownerClass = (Entity) this.rdb2java.get(table);

		// 拡張テーブルの場合は保留
		if (table.getExtendsTable() != null)
			return;

		// Every key built here has type PK and the name "primaryKey"; its entries follow the
		// table's column order.
		final EntityKey pk = new EntityKey(ownerClass, "pk");
		pk.setKeyType(EntityKeyType.PK);
		pk.setName("primaryKey");

		for (final Iterator i = table.getColumns().iterator(); i.hasNext();) {
			final Column column = (Column) i.next();
			// RDBにて主キーに設定されている項目を主キーの項目とする。
			if (column.isPrimaryKey()) {
				final Property property = (Property) this.rdb2java.get(column);
				new EntityKeyEntry(pk, property);
			}
		}
	}
}

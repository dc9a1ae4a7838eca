/*
 * Builds an EntityKey for each RDB Index and Unique, using the rdb2java map from
 * JavaElementBuilder to find the owning Entity and the Property for each indexed column. Both
 * visit methods share buildEntityKey and differ only in the key type they set afterwards. The key
 * name is "key" followed by the capitalized property names joined in index order.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;
import java.util.Map;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.EntityKeyEntry;
import org.selralio.joey.gen.model.java.EntityKeyType;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.Unique;
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorMock;

/**
 * RDBインデックスからJAVAインデックスを作成する。
 */
class JavaIndexKeyBuilder extends RdbVisitorMock {
	/** RDBとJAVAの関係を表すマップ */
	private Map rdb2java = null;

	/**
	 * JAVAのインデックスを実行する。
	 * @param databases WAMのルートクラス
	 * @param rdb2java RDB とJAVA要素の関係を表すマップ。
	 */
	public void execute(Databases databases, Map rdb2java) {
		// The map must be stored before the walk, because every visit reads it.
		this.rdb2java = rdb2java;
		final RdbTopDownVisitor visitor = new RdbTopDownVisitor(this);
		visitor.visit(databases);
	}

	/**
	 * @see org.selralio.joey.gen.model.rdb.visitor.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Index)
	 */
	public void visit(Index index) {
		final EntityKey result = buildEntityKey(index);
		result.setKeyType(EntityKeyType.INDEX);
	}

	/**
	 * ユニークキーを表すJAVAオブジェクトを作成する。
	 * @see org.selralio.joey.gen.model.rdb.visitor.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Unique)
	 */
	public void visit(Unique unique) {
		final EntityKey result = buildEntityKey(unique);
		result.setKeyType(EntityKeyType.UNIQUE);
	}

	/**
	 * 共有処理。
	 * @param index インデックス
	 * @return JAVAインデックス
	 */
	private EntityKey buildEntityKey(Index index) {
		// インデックスの親テーブルから属するエンティティを取得する
		final Table table = index.getParent();
		// The new key is given its owning entity in the constructor and is not stored anywhere
		// here.
		final Entity ownerClass = (Entity) this.rdb2java.get(table);
		final EntityKey result = new EntityKey(ownerClass);
		result.setOriginal(index);

		for (final Iterator i = index.iterator(); i.hasNext();) {
			final IndexEntry entry = (IndexEntry) i.next();
			final Column column = entry.getColumn();
			final Property property = (Property) this.rdb2java.get(column);
			// The entry is given its key in the constructor, and its return value is dropped;
			// entries follow the index's column order.
			new EntityKeyEntry(result, property);
		}
		
		// 生成された項目を連結してキーの名前を作成する
		result.setName(new StringBuffer("key").append(
				concatEntryNames(index)).toString());
		// For entries whose properties are named a and b, the name is "key" + capitalize(a) +
		// capitalize(b). Every indexed column must map to a Property, or property.getName() throws
		// NullPointerException.
		return result;
	}
	
	/**
	 * インデックスを構成する項目名を連結する。
	 * @param index インデックス
	 * @return 連結した項目名
	 */
	private String concatEntryNames(Index index) {
		final StringBuffer result = new StringBuffer();
		for (final Iterator i = index.iterator(); i.hasNext();) {
			final IndexEntry entry = (IndexEntry) i.next();
			final Column column = entry.getColumn();
			final Property property = (Property) this.rdb2java.get(column);
			result.append(StringUtils.capitalize(property.getName()));
		}
		return result.toString();
	}
}

/*
 * Turns RDB foreign keys into Java Reference objects that link the owning Entity to the referenced
 * Entity, with one ReferenceEntry per column pair. It reads tables and columns through the
 * rdb2java map built earlier and stores each new Reference back into that map under its foreign
 * key. Foreign keys of type EXTENDS are removed from the map and produce no Reference.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;
import java.util.Map;

import org.selralio.joey.gen.command.rdb.RdbCommand;
import org.selralio.joey.gen.hibernate.Cascade;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;
import org.selralio.joey.gen.model.java.ReferenceEntry;
import org.selralio.joey.gen.model.java.ReferenceType;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.ForeignKeyType;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * JAVAの外部キーを作成する。
 */
class JavaReferenceBuilder extends RdbCommand {
	/** RDBとJAVAの関係を表すマップ */
	private Map rdb2java = null;

	/**
	 * JAVAの外部キー作成処理を実行する。
	 * @param databases WAMのルートクラス
	 * @param rdb2java RDB とJAVA要素の関係を表すマップ。
	 */
	public void execute(Databases databases, Map rdb2java) {
		// The map must be set before super.execute, because visit reads it.
		this.rdb2java = rdb2java;
		super.execute(databases);
	}

	/**
	 * @see org.selralio.joey.gen.model.rdb.visitor.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKey)
	 */
	public void visit(ForeignKey foreignKey) {
		// EXTENDS links become no Reference; removing the key drops any earlier mapping for it.
		if (foreignKey.getType() == ForeignKeyType.EXTENDS) {
			this.rdb2java.remove(foreignKey);
			return;
		}

		// 外部キーのローカルテーブルを取得する
		final Table localTable = foreignKey.getParent();
		
		// 外部キーのリファレンスのテーブルを取得する
		final Table foreignTable = foreignKey.getForeignTable();
		
		// 依存するエンティティを取得する
		final Entity ownerClass = (Entity) this.rdb2java.get(localTable);
		final Entity referenceClass = (Entity) this.rdb2java.get(foreignTable);
		final Reference result = new Reference(ownerClass);
		result.setOriginal(foreignKey);
		// The Java reference type is looked up by the name of the RDB type, and the cascade by the
		// foreign key's cascade value.
		result.setType(ReferenceType.get(foreignKey.getType().getName()));
		result.setCascade(Cascade.get(foreignKey.getCascade()));
		result.setLabel(foreignKey.getLabel());
		result.setReferenceClass(referenceClass);

		for (final Iterator i = foreignKey.iterator(); i.hasNext();) {
			final ForeignKeyEntry entry = (ForeignKeyEntry) i.next();
			final Property local = (Property) this.rdb2java.get(entry.getLocalColumn());
			final Property foreign = (Property) this.rdb2java.get(entry.getForeignColumn());
			// A missing property is reported through addError, but the loop goes on and still
			// creates the entry with the null property.
			if (local == null)
				addError(foreignKey, new StringBuffer("property for column '")
						.append(entry.getLocal()).append("'")
						.append(entry.getLocalColumn()).append(" not found.").toString());
			if (foreign == null)
				addError(foreignKey, new StringBuffer("column '")
						.append(entry.getForeign()).append("' not found.").toString());
			new ReferenceEntry(result, local, foreign);
		}

		// Stored so later steps can find the Reference from its foreign key.
		this.rdb2java.put(foreignKey, result);
	}
}

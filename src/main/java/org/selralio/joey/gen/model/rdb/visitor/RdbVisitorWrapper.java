/*
 * Decorator base for RdbVisitor: each overload passes its node straight to the visitor given at
 * construction and does nothing else. Subclasses override an overload, call super to keep the
 * forwarding, and add behaviour around it, as RdbTopDownVisitor does to add traversal.
 */
package org.selralio.joey.gen.model.rdb.visitor;

import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.PrimaryKey;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.RdbVisitor;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.TablePattern;
import org.selralio.joey.gen.model.rdb.TablePatternParam;
import org.selralio.joey.gen.model.rdb.Unique;

/**
 * RdbVisitorに対するラッパー。
 */
public class RdbVisitorWrapper implements RdbVisitor {
	/**
	 * Protected, so subclasses can reach the inner visitor directly and bypass their own
	 * overrides. Final, so a given wrapper always forwards to the same visitor.
	 */
	protected final RdbVisitor rdbVisitor;

	/**
	 * Wrappers can be stacked, since the argument may be any RdbVisitor, including another
	 * wrapper.
	 */
	public RdbVisitorWrapper(RdbVisitor rdbVisitor) {
		this.rdbVisitor = rdbVisitor;
	}

	// rdbVisitor.visit() のみを行う実装。

	public void visit(Column column) {
		rdbVisitor.visit(column);
	}

	public void visit(Database database) {
		rdbVisitor.visit(database);
	}

	public void visit(Databases databases) {
		rdbVisitor.visit(databases);
	}

	public void visit(RdbEnumeration enumeration) {
		rdbVisitor.visit(enumeration);
	}

	public void visit(EnumerationEntry enumerationEntry) {
		rdbVisitor.visit(enumerationEntry);
	}

	public void visit(ForeignKey foreignKey) {
		rdbVisitor.visit(foreignKey);
	}

	public void visit(ForeignKeyEntry foreignKeyEntry) {
		rdbVisitor.visit(foreignKeyEntry);
	}

	public void visit(Index index) {
		rdbVisitor.visit(index);
	}

	public void visit(IndexEntry indexEntry) {
		rdbVisitor.visit(indexEntry);
	}

	public void visit(PrimaryKey primaryKey) {
		rdbVisitor.visit(primaryKey);
	}

	public void visit(Table table) {
		rdbVisitor.visit(table);
	}

	public void visit(TablePattern tablePattern) {
		rdbVisitor.visit(tablePattern);
	}

	public void visit(TablePatternParam tablePatternParam) {
		rdbVisitor.visit(tablePatternParam);
	}

	public void visit(Unique unique) {
		rdbVisitor.visit(unique);
	}
}

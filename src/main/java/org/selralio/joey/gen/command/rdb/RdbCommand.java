/*
 * Base class for commands that walk the rdb model: execute hands the element to an adapter that
 * dispatches on element type, wrapped around a top-down visitor that calls back into this command.
 * Every visit hook is empty, so a subclass overrides only the hooks it needs and inherits the walk
 * unchanged.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.command.Command;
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
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorAdapter;

/**
 * Base for commands over the rdb model. Every visit method does nothing, so subclasses override
 * only the element types they need.
 */
public class RdbCommand extends Command implements RdbVisitor {

	/**
	 * Walks the given element and everything below it, calling back into this command.
	 * @see org.selralio.joey.gen.model.command.Command#execute(org.selralio.joey.gen.model.Element)
	 */
	public void execute(Element element) {
		// A new adapter and visitor are built on every call, so no walking state carries over
		// between executions. The visit overload that runs is chosen by the adapter from the
		// element's runtime type, not by Java overload resolution on the static type Element.
		new RdbVisitorAdapter(new RdbTopDownVisitor(this)).visit(element);
	}

	/**
	 * Empty bodies let the walk pass over element types a subclass does not handle.
	 */
	public void visit(Column column) {
	}

	public void visit(Database database) {
	}

	/**
	 * The hook for the model root, which holds the databases.
	 */
	public void visit(Databases databases) {
	}

	public void visit(RdbEnumeration rdbEnumeration) {
	}

	/**
	 * EnumerationEntry belongs to the generic model package but still gets its own hook in the rdb
	 * walk.
	 */
	public void visit(EnumerationEntry entry) {
	}

	public void visit(ForeignKey foreignKey) {
	}

	public void visit(ForeignKeyEntry foreignKeyEntry) {
	}

	public void visit(Index index) {
	}

	public void visit(IndexEntry indexEntry) {
	}

	public void visit(Table table) {
	}

	public void visit(TablePattern tablePattern) {
	}

	public void visit(TablePatternParam tablePatternParam) {
	}

	public void visit(PrimaryKey primaryKey) {
	}

	/**
	 * Like every hook above, this does nothing unless a subclass overrides it.
	 */
	public void visit(Unique unique) {
	}
}

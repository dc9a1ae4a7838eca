/*
 * Walks an RDB model from a Databases root downward, calling the wrapped visitor on each node
 * before descending into its children, so a parent is always seen before its contents. Each
 * overload first calls super, which forwards the node to the inner visitor, then iterates the
 * node's child collections and calls this class's own visit overloads. A subclass that overrides
 * any overload therefore changes both what is visited and how far the walk goes. Leaf types just
 * forward, and TablePatternParam is handled by the inherited forwarding.
 */
package org.selralio.joey.gen.model.rdb.visitor;

import java.util.Iterator;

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

public class RdbTopDownVisitor extends RdbVisitorWrapper {

	public RdbTopDownVisitor(RdbVisitor rdbVisitor) {
		super(rdbVisitor);
	}

	public void visit(Column column) {
		super.visit(column);
	}

	public void visit(Database database) {
		super.visit(database);
		// All enumerations of a database are visited before any of its tables, so a visitor
		// collecting enumerations has seen every one of them before it meets the first table.
		for (Iterator enumerationIter = database.getEnumerations().iterator(); enumerationIter.hasNext();) {
			RdbEnumeration element = (RdbEnumeration) enumerationIter.next();
			visit(element);
		}
		for (Iterator tableIter = database.getTables().iterator(); tableIter.hasNext();) {
			Table element = (Table) tableIter.next();
			visit(element);
		}
	}

	public void visit(Databases databases) {
		super.visit(databases);
		// With a raw Iterator, an element of another type in the collection fails with
		// ClassCastException at the cast, not when the collection is filled.
		for (Iterator databaseIter = databases.getDatabases().iterator(); databaseIter.hasNext();) {
			Database element = (Database) databaseIter.next();
			visit(element);
		}
	}

	public void visit(RdbEnumeration enumeration) {
		super.visit(enumeration);
		for (Iterator entryIter = enumeration.iterator(); entryIter.hasNext();) {
			EnumerationEntry element = (EnumerationEntry) entryIter.next();
			visit(element);
		}
	}

	public void visit(EnumerationEntry enumerationEntry) {
		super.visit(enumerationEntry);
	}

	public void visit(ForeignKey foreignKey) {
		super.visit(foreignKey);
		for (Iterator entryIter = foreignKey.iterator(); entryIter.hasNext();) {
			ForeignKeyEntry element = (ForeignKeyEntry) entryIter.next();
			visit(element);
		}
	}

	public void visit(ForeignKeyEntry foreignKeyEntry) {
		super.visit(foreignKeyEntry);
	}

	public void visit(Index index) {
		super.visit(index);
		for (Iterator entryIter = index.iterator(); entryIter.hasNext();) {
			IndexEntry element = (IndexEntry) entryIter.next();
			visit(element);
		}
	}

	public void visit(IndexEntry indexEntry) {
		super.visit(indexEntry);
	}

	public void visit(PrimaryKey primaryKey) {
		super.visit(primaryKey);
	}

	public void visit(Table table) {
		super.visit(table);
		// Table children go in a fixed order: columns, then the primary key, then indexes,
		// uniques, foreign keys and patterns. Reordering these loops changes the sequence that any
		// wrapped visitor observes.
		for (Iterator columnIter = table.getColumns().iterator(); columnIter.hasNext();) {
			Column element = (Column) columnIter.next();
			visit(element);
		}
		// The primary key is a single object rather than a collection, so it is passed straight to
		// visit(PrimaryKey) without a loop.
		visit(table.getPrimaryKey());
		for (Iterator indexIter = table.getIndexes().iterator(); indexIter.hasNext();) {
			Index element = (Index) indexIter.next();
			visit(element);
		}
		for (Iterator uniqueIter = table.getUniques().iterator(); uniqueIter.hasNext();) {
			Unique element = (Unique) uniqueIter.next();
			visit(element);
		}
		for (Iterator foreignKeyIter = table.getForeignKeys().iterator(); foreignKeyIter.hasNext();) {
			ForeignKey element = (ForeignKey) foreignKeyIter.next();
			visit(element);
		}
		for (Iterator patternIter = table.getPatterns().iterator(); patternIter.hasNext();) {
			TablePattern pattern = (TablePattern) patternIter.next();
			visit(pattern);
		}
	}

	public void visit(TablePattern tablePattern) {
		super.visit(tablePattern);
		for (Iterator paramIter = tablePattern.iterator(); paramIter.hasNext();) {
			TablePatternParam param = (TablePatternParam) paramIter.next();
			visit(param);
		}
	}

	public void visit(Unique unique) {
		super.visit(unique);
		// Unique entries are IndexEntry objects and go through the same visit(IndexEntry) overload
		// as index entries, so a visitor cannot tell the two apart by overload alone.
		for (Iterator entryIter = unique.iterator(); entryIter.hasNext();) {
			IndexEntry element = (IndexEntry) entryIter.next();
			visit(element);
		}
	}
}

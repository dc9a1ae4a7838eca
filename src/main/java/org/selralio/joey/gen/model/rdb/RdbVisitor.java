/*
 * Declares one visit overload for each relational model type, from the collection of databases
 * down to index and foreign key entries, so an implementation handles each node kind in its own
 * method. Java picks the overload from the argument's static type at the call site.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.EnumerationEntry;

public interface RdbVisitor {
	public void visit(Column column);
	public void visit(Database database);
	public void visit(Databases databases);
	public void visit(RdbEnumeration rdbEnumeration);
	public void visit(EnumerationEntry entry);
	public void visit(ForeignKey foreignKey);
	public void visit(ForeignKeyEntry foreignKeyEntry);
	public void visit(Index index);
	public void visit(IndexEntry indexEntry);
	public void visit(Table table);
	public void visit(TablePattern tablePattern);
	public void visit(TablePatternParam tablePatternParam);
	public void visit(PrimaryKey primaryKey);
	public void visit(Unique unique);
}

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
 * RdbVisitor のNullObject。
 */
public class RdbVisitorMock implements RdbVisitor {

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Column)
	 */
	public void visit(Column column) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Database)
	 */
	public void visit(Database database) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Databases)
	 */
	public void visit(Databases databases) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.RdbEnumeration)
	 */
	public void visit(RdbEnumeration enumeration) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.EnumerationEntry)
	 */
	public void visit(EnumerationEntry enumerationEntry) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKey)
	 */
	public void visit(ForeignKey foreignKey) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKeyEntry
	 * )
	 */
	public void visit(ForeignKeyEntry foreignKeyEntry) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Index)
	 */
	public void visit(Index index) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.IndexEntry)
	 */
	public void visit(IndexEntry indexEntry) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.PrimaryKey)
	 */
	public void visit(PrimaryKey primaryKey) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Table)
	 */
	public void visit(Table table) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.TablePattern)
	 */
	public void visit(TablePattern tablePattern) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.TablePatternParam
	 * )
	 */
	public void visit(TablePatternParam tablePatternParam) {
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Unique)
	 */
	public void visit(Unique unique) {
	}
}

/*
 * Models a database table as a named element that owns typed child sets for columns, indexes,
 * unique constraints, foreign keys and patterns, plus a primary key named "pk". The generic add
 * sends each child to its set by runtime type, so code building the model only needs to call add.
 * The base table named by extends is resolved by name through the parent database when it is asked
 * for. Primary key queries scan the columns' own flags, and equality compares the child sets, the
 * extends name and the caption column on top of base equality.
 */
package org.selralio.joey.gen.model.rdb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.Element;

/**
 * テーブル
 */
public class Table extends Element {

	public Table() {
		super();
	}

	public Table(String name) {
		this(null, name, null);
	}

	public Table(String name, String label) {
		this(null, name, label);
	}

	public Table(Database parent, String name) {
		this(parent, name, null);
	}

	public Table(Database parent, String name, String label) {
		super(parent, name, label);
	}

	public Database getParent() {
		return (Database)super.getParentElement();
	}

	/**
	 * Unique is tested before Index because Unique extends Index; checking Index first would put
	 * every Unique into the ordinary index set. Any other element type falls through to the base
	 * add.
	 */
	public void add(Element element) {
		if( element instanceof Column ) {
			columns.add((Column)element);
		} else if( element instanceof Unique ) {
			uniques.add((Unique)element);
		} else if( element instanceof Index ) {
			indexes.add((Index)element);
		} else if( element instanceof ForeignKey ) {
			foreignKeys.add((ForeignKey)element);
		} else if( element instanceof TablePattern ) {
			patterns.add((TablePattern)element);
		} else {
			super.add(element);
		}
	}

	/**
	 * Each set is created once with this table as its parent and is final, so references returned
	 * by the getters stay valid for the table's lifetime.
	 */
	private final ColumnSet columns = new ColumnSet(this);
	private final IndexSet indexes = new IndexSet(this);
	private final IndexSet uniques = new IndexSet(this);
	private final ForeignKeySet foreignKeys = new ForeignKeySet(this);
	private final TablePatternSet patterns = new TablePatternSet(this);
	/**
	 * The primary key set is always named "pk" and, like the child sets, never replaced.
	 */
	private final PrimaryKey primaryKey = new PrimaryKey(this, "pk");


	//-------------------------------------------------------------------------
	//
	// properties and accessor
	//
	//-------------------------------------------------------------------------
	private String _extends = null;
	/**
	 * getReferrers returns this list itself, not a copy, so callers fill and read the same list.
	 */
	private final List referrers = new ArrayList();

	/**
	 * referrers を取得します。
	 * @return referrers
	 */
	public List getReferrers() {
		return referrers;
	}


	/**
	 * columns を取得します。
	 * @return columns
	 */
	public ColumnSet getColumns() {
		return columns;
	}

	/**
	 * foreignKeys を取得します。
	 * @return foreignKeys
	 */
	public ForeignKeySet getForeignKeys() {
		return foreignKeys;
	}

	/**
	 * indexes を取得します。
	 * @return indexes
	 */
	public IndexSet getIndexes() {
		return indexes;
	}

	/**
	 * uniques を取得します。
	 * @return uniques
	 */
	public IndexSet getUniques() {
		return uniques;
	}

	/**
	 * patterns を取得します。
	 * @return patterns
	 */
	public TablePatternSet getPatterns() {
		return patterns;
	}

	/**
	 * Matches by reference and returns the first foreign key whose linked Index is this exact
	 * object, or null if none is. Passing null returns the first key that has no index set.
	 */
	public ForeignKey findForeignKey(Index index) {
		for( Iterator i = this.getForeignKeys().iterator(); i.hasNext(); ) {
			ForeignKey foreignKey = (ForeignKey)i.next();
			if( foreignKey.getIndex() == index ) return foreignKey;
		}
		return null;
	}

	/**
	 * Collects columns flagged isPrimaryKey in column-set order into a new list and returns a
	 * read-only iterator over it. For columns id(pk), name, org_id(pk) it yields id, then org_id;
	 * calling remove on the iterator throws UnsupportedOperationException.
	 */
	public Iterator getPkColumns() {
		List result = new ArrayList();
		for( Iterator i = columns.iterator(); i.hasNext(); ) {
			Column column = (Column)i.next();
			if( column.isPrimaryKey() ) {
				result.add(column);
			}
		}
		return Collections.unmodifiableList(result).iterator();
	}

	/**
	 * Stops at the first flagged column; a table with no columns returns false.
	 */
	public boolean hasPrimaryKey() {
		for( Iterator i = columns.iterator(); i.hasNext(); ) {
			Column column = (Column)i.next();
			if( column.isPrimaryKey() ) return true;
		}
		return false;
	}

	/**
	 * Returns null when the table has no parent database; otherwise looks the name up in that
	 * database's table set.
	 */
	protected final Table getTable(String name) {
		Database database = getParent();
		if( database == null ) return null;
		return database.getTables().getTable(name);
	}

	/**
	 * Resolves the stored extends name again on each call, so it returns null for a table that is
	 * not attached to a database.
	 */
	public Table getExtendsTable() {
		return getTable(getExtends());
	}

	/**
	 * _extends を取得します。
	 * @return _extends
	 */
	public String getExtends() {
		return _extends;
	}

	/**
	 * _extends を設定します。
	 * @param _extends _extends
	 */
	public void setExtends(String _extends) {
		this._extends = _extends;
	}

	/**
	 * primaryKey を取得します。
	 * @return primaryKey
	 */
	public PrimaryKey getPrimaryKey() {
		return primaryKey;
	}

	private Column captionColumn = null;
	/**
	  * captionColumn を取得します。
	  * @return captionColumn
	  */
	public Column getCaptionColumn() {
		return captionColumn;
	}
	/**
	 * captionColumn を設定します。
	 * @param captionColumn captionColumn
	 */
	public void setCaptionColumn(Column captionColumn) {
		this.captionColumn = captionColumn;
	}

	/**
	 * The referrers list and the primary key set are not compared, so tables that differ only
	 * there are equal.
	 */
	public boolean equals(Object obj) {
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof Table) ) return false;
		Table other = (Table)obj;
		return new EqualsBuilder()
			.append(getColumns(), other.getColumns())
			.append(getIndexes(), other.getIndexes())
			.append(getUniques(), other.getUniques())
			.append(getForeignKeys(), other.getForeignKeys())
			.append(getPatterns(), other.getPatterns())
			.append(getExtends(), other.getExtends())
			.append(getCaptionColumn(), other.getCaptionColumn()).isEquals();
	}
}

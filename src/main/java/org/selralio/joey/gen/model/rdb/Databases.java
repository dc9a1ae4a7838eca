package org.selralio.joey.gen.model.rdb;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.Element;

/**
 * データベース定義のルート。名前は "databases" です。
 */
public class Databases extends Element {

	public Databases() {
		super("databases");
	}

	/**
	 * A Database goes into the database set; anything else to the base class.
	 */
	public void add(Element element) {
		if( element instanceof Database ) {
			databases.add((Database)element);
		} else {
			super.add(element);
		}
	}

	/**
	 * Created with this root as its parent; add routes every Database here rather than to the base
	 * class.
	 */
	private final DatabaseSet databases = new DatabaseSet(this);

	/**
	 * databases を取得します。
	 * @return databases
	 */
	public DatabaseSet getDatabases() {
		return databases;
	}

	/**
	 * Adds the database set to whatever the superclass compares, so roots that differ only in
	 * their databases are unequal.
	 */
	public boolean equals(Object obj) {
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof Databases) ) return false;
		Databases other = (Databases)obj;
		return new EqualsBuilder()
			.append(getDatabases(), other.getDatabases()).isEquals();
	}
}

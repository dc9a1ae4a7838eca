package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.ElementSet;

/**
 * Holds the databases of one Databases root; the container itself is not an entity.
 */
public class DatabaseSet extends ElementSet {

	public DatabaseSet(Databases databases) {
		super(databases);
	}

	public boolean isEntity() {
		return false;
	}

	public void add(Database database) {
		super.add(database);
	}

	public Database getDatabase(int index) {
		return (Database)super.getElement(index);
	}

	public Database getDatabase(String name) {
		return (Database)super.getElement(name);
	}

}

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

	/**
	 * Typed overload, so only Database elements go into this set through this method.
	 */
	public void add(Database database) {
		super.add(database);
	}

}

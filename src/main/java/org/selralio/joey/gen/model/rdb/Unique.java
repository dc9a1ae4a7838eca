/*
 * Makes an Index whose unique flag every constructor forces to true. Table.add sends instances to
 * its uniques set rather than to indexes.
 */
package org.selralio.joey.gen.model.rdb;

public class Unique extends Index {

	public Unique() {
		super();
		this.setUnique(true);
	}

	public Unique(Table parent) {
		super(parent);
		this.setUnique(true);
	}

	public Unique(Table parent, String name) {
		super(parent, name);
		this.setUnique(true);
	}

}

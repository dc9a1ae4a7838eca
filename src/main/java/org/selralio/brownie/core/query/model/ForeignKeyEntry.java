/*
 * Holds a fixed pair of fields: a local field and the foreign field it refers to; neither can be
 * replaced after construction.
 */
package org.selralio.brownie.core.query.model;

/**
 * 外部キーのエントリー
 */
public class ForeignKeyEntry {
	
	private final Field local;
	
	private final Field foreign;
	
	public ForeignKeyEntry(Field local, Field foreign) {
		this.local = local;
		this.foreign = foreign;
	}

	public Field getForeign() {
		return foreign;
	}

	public Field getLocal() {
		return local;
	}

	

	

}

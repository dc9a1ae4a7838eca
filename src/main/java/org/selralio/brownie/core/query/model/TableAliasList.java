/*
 * Ordered list of table aliases that Select uses as its from list; TableAlias keeps Object
 * equality, so lookups match by identity.
 */
package org.selralio.brownie.core.query.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * テーブルエイリアスのリスト。
 */
public class TableAliasList {
	
	private final List aliasList = new ArrayList();
	
	/**
	 * Appends without a duplicate check and returns this for chaining; callers that need unique
	 * entries check contains or indexOf first, as Select does.
	 */
	public TableAliasList add(TableAlias alias) {
		aliasList.add(alias);
		return this;
	}
	
	public void clear() {
		aliasList.clear();
	}
	
	public boolean contains(TableAlias alias) {
		return aliasList.contains(alias);
	}
	
	public TableAlias get(int index) {
		return (TableAlias)aliasList.get(index);
	}

	public int indexOf(TableAlias alias) {
		return aliasList.indexOf(alias);
	}

	public boolean isEmpty() {
		return aliasList.isEmpty();
	}

	public Iterator iterator() {
		return aliasList.iterator();
	}

	public boolean remove(TableAlias alias) {
		return aliasList.remove(alias);
	}

	public int size() {
		return aliasList.size();
	}

	
}

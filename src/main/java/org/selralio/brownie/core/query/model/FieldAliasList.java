/*
 * Ordered list of field aliases with no duplicate check; FieldAlias keeps Object equality, so
 * lookups match by identity, and Select subclasses this list to register tables on add.
 */
package org.selralio.brownie.core.query.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * エイリアスフィールドのリスト。
 */
public class FieldAliasList {
	
	private final List aliasList = new ArrayList();
	
	/**
	 * ArrayList.add appends and returns true, duplicates included.
	 */
	public boolean add(FieldAlias alias) {
		return aliasList.add(alias);
	}
	
	public void clear() {
		aliasList.clear();
	}
	
	public boolean contains(FieldAlias alias) {
		return aliasList.contains(alias);
	}
	
	public FieldAlias get(int index) {
		return (FieldAlias)aliasList.get(index);
	}
	
	public int indexOf(FieldAlias alias) {
		return aliasList.indexOf(alias);
	}
	
	public boolean isEmpty() {
		return aliasList.isEmpty();
	}
	
	public Iterator iterator() {
		return aliasList.iterator();
	}
	
	public boolean remove(FieldAlias alias) {
		return aliasList.remove(alias);
	}
	
	public int size() {
		return aliasList.size();
	}
	
}

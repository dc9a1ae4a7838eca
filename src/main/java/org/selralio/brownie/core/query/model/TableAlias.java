/*
 * Binds a table to an alias name and caches one FieldAlias per field alias name, each owned by
 * this alias. iterator reads the fields live from the underlying table.
 */
package org.selralio.brownie.core.query.model;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * エイリアスが付いたTable。
 */
public class TableAlias {

	private final Table original;

	private String name;

	public TableAlias(Table original, String name) {
		this.original = original;
		this.name = name;
	}

	public Table getOriginal() {
		return original;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Iterator iterator() {
		return original.iterator();
	}

	private final Map fields = new HashMap();

	public FieldAlias getField(Field field) {
		return getField(field, field.getAliasName());
	}

	/**
	 * 同じ名前のエイリアスを重複して生成することはしない。
	 */
	public FieldAlias getField(Field field, String fieldAliasName) {
		// The cache key is the name alone, so asking again under an existing name with a different
		// field returns the earlier FieldAlias, still tied to the first field.
		FieldAlias fa = (FieldAlias) fields.get(fieldAliasName);
		if (fa != null) {
			return fa;
		}

		FieldAlias result = new FieldAlias(this, field, fieldAliasName);
		fields.put(fieldAliasName, result);
		return result;
	}

}

package org.selralio.brownie.core.collection;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A tree of Maps filled by dotted paths: put("a.b.c", v) stores v under key "c" of the Map under
 * "b" of the Map under "a" of the root. Keys keep the order they were first put in.
 */
public class MapTree {

	private final Map root = new LinkedHashMap();

	/**
	 * Stores the value at the dotted path, making the Maps on the way; a value that stood where a
	 * Map is needed is replaced by one.
	 */
	public void put(String path, Object value) {
		// split drops trailing empty strings, so "a.b." stores under "b"; an empty path stores
		// under the key "".
		String[] keys = path.split("\\.");
		Map map = this.root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = map.get(keys[i]);
			// A missing key and a non-Map value both get a new Map, so put("a", 1) then put("a.b",
			// 2) drops the 1.
			if (!(child instanceof Map)) {
				child = new LinkedHashMap();
				map.put(keys[i], child);
			}
			map = (Map) child;
		}
		map.put(keys[keys.length - 1], value);
	}

	/** The root Map of the tree. */
	public Map getRoot() {
		return this.root;
	}

}

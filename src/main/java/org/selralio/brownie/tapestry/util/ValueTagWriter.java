package org.selralio.brownie.tapestry.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.tapestry.IMarkupWriter;

/**
 * Writes values as tags for a script to read: each leaf of a tree of Maps becomes
 * <code>&lt;input type="hidden" name="a.b.c" value="..."&gt;</code>, its name the dotted path of
 * keys down to it. A hidden input stays where it is written, even between the cells of a table row.
 */
public class ValueTagWriter {

	private final IMarkupWriter writer;

	/** Attributes added to every tag, in the order they were put. */
	private final Map extraAttributes = new LinkedHashMap();

	/**
	 * Every tag goes straight to this writer, at its current position.
	 */
	public ValueTagWriter(IMarkupWriter writer) {
		this.writer = writer;
	}

	/**
	 * The live map is returned, so entries put into it apply to every tag written afterwards.
	 */
	public Map getExtraAttributes() {
		return this.extraAttributes;
	}

	/**
	 * Writes a tag for each leaf of the tree; a null value is written as an empty one.
	 */
	public void addProperties(Map properties) {
		addProperties(null, properties);
	}

	private void addProperties(String prefix, Map properties) {
		for (Iterator it = properties.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// Keys pass through String.valueOf: {"a": {"b": 1}} gives the name "a.b", and a null
			// key gives "null".
			String name = prefix == null ? String.valueOf(entry.getKey()) : prefix + "." + entry.getKey();
			if (entry.getValue() instanceof Map) {
				addProperties(name, (Map) entry.getValue());
			} else {
				addValue(name, entry.getValue());
			}
		}
	}

	private void addValue(String name, Object value) {
		this.writer.beginEmpty("input");
		this.writer.attribute("type", "hidden");
		this.writer.attribute("name", name);
		// Non-null values are written with String.valueOf, so 1 becomes "1".
		this.writer.attribute("value", value == null ? "" : String.valueOf(value));
		for (Iterator it = this.extraAttributes.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			// Extra attributes follow type, name and value, in insertion order.
			this.writer.attribute(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
		}
		this.writer.closeTag();
	}

}

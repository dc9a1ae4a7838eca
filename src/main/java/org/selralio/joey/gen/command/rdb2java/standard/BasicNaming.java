package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.command.rdb2java.NamingStrategy;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * 名前作成の基本ストラテジ。
 * 要素の javaName オプションがあればそれを、無ければ名前をキャメルケースにしたものを使う。
 * 例: ORDER_ITEM は OrderItem (クラス名) と orderItem (プロパティ名) になる。
 */
public class BasicNaming implements NamingStrategy {

	/**
	 * @see org.selralio.joey.gen.command.rdb2java.NamingStrategy#toClassName(org.selralio.joey.gen.model.rdb.Table)
	 */
	public String toClassName(Table table) {
		return StringUtils.capitalize(toJavaName(table));
	}

	/**
	 * @see org.selralio.joey.gen.command.rdb2java.NamingStrategy#toPropertyName(org.selralio.joey.gen.model.rdb.Column)
	 */
	public String toPropertyName(Column column) {
		return StringUtils.uncapitalize(toJavaName(column));
	}

	/**
	 * Only the element's own javaName option counts, not one of its ancestors. Each "_"-separated
	 * part is capitalized; an all upper-case part is lower-cased first.
	 */
	private String toJavaName(Element element) {
		final Object javaName = element.getOptions().get(JavaOptions.JAVA_NAME);
		if (javaName != null) {
			return javaName.toString();
		}
		final String[] parts = StringUtils.split(element.getName(), "_");
		final StringBuffer result = new StringBuffer();
		for (int i = 0; parts != null && i < parts.length; i++) {
			final String part = parts[i];
			result.append(StringUtils.capitalize(part.equals(part.toUpperCase()) ? part.toLowerCase() : part));
		}
		return result.toString();
	}
}

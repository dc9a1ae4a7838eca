package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.Element;

/**
 * 要素に無いオプションを祖先から探し、見つけた値を要素のオプションに複写する。
 * Java モデルの要素では、元になった rdb 要素 (original) とその祖先も探す。
 */
public class CopyAncestorOption {

	/** オプション名 */
	private final String optionName;

	/**
	 * @param optionName オプション名
	 */
	public CopyAncestorOption(String optionName) {
		this.optionName = optionName;
	}

	/**
	 * The element's own value wins, then its ancestors', then its original's and their ancestors'.
	 * @return オプションの値。どこにも無ければ null
	 */
	public String getOptionValue(Element element) {
		Object value = element.getOption(this.optionName);
		// The lookup recurses through original links until one of them has the option or none is
		// left.
		if (value == null && element.getOriginal() != null) {
			value = getOptionValue(element.getOriginal());
		}
		if (value == null) return null;
		// Each element on the way back stores the value, so a second call finds it at once.
		element.getOptions().put(this.optionName, value);
		return value.toString();
	}
}

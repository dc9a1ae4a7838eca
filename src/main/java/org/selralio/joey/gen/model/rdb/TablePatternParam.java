/*
 * Holds one parameter of a table pattern as a string value, attached under a TablePattern element.
 * Equality adds the value to the base element comparison, so parameters the base comparison finds
 * equal still differ when their values differ.
 */
package org.selralio.joey.gen.model.rdb;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.Element;

/**
 * テーブルパターンのパラメータ
 */
public class TablePatternParam extends Element {

	public TablePatternParam() {
	}

	public TablePatternParam(TablePattern parent, String name, String value) {
		super(parent, name);
		this.value = value;
	}

	public TablePattern getParent() {
		return (TablePattern)super.getParentElement();
	}

	private String value = null;

	/**
	 * value を取得します。
	 * @return value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * value を設定します。
	 * @param value value
	 */
	public void setValue(String value) {
		this.value = value;
	}

	public boolean equals(Object obj) {
		if( !super.equals(obj) ) return false;
		if( !(obj instanceof TablePatternParam) ) return false;
		TablePatternParam other = (TablePatternParam)obj;
		return new EqualsBuilder()
			.append(getValue(), other.getValue()).isEquals();
	}
}

/*
 * Serializable, mutable pair of a String value and a selected flag for one option; the flag starts
 * false, and the value, which may be null, comes from the constructor.
 */
package org.selralio.brownie.tapestry.util;

import java.io.Serializable;

public class StringOptionValue implements Serializable {

	public StringOptionValue(String value) {
		super();
		this.value = value;
	}

	private boolean selected = false;

	private String value;

	public boolean isSelected() {
		return this.selected;
	}

	public String getValue() {
		return this.value;
	}

	public void setSelected(boolean b) {
		this.selected = b;
	}

	public void setValue(String string) {
		this.value = string;
	}

}

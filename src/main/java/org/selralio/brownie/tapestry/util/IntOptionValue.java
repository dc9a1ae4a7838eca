/*
 * Serializable, mutable pair of an int value and a selected flag for one option; the flag starts
 * false and the constructor sets the value.
 */
package org.selralio.brownie.tapestry.util;

import java.io.Serializable;

public class IntOptionValue implements Serializable {

	public IntOptionValue(int value) {
		super();
		this.value = value;
	}

	private int value = 0;

	private boolean selected = false;

	public boolean isSelected() {
		return this.selected;
	}

	public int getValue() {
		return this.value;
	}

	public void setSelected(boolean b) {
		this.selected = b;
	}

	public void setValue(int value) {
		this.value = value;
	}

}

/*
 * Holds two aliased fields and an operator, fixed at construction, describing a column-to-column
 * condition that carries no value.
 */
package org.selralio.brownie.core.query.exp;

import org.selralio.brownie.core.query.model.FieldAlias;

/**
 * 二つのフィールドを演算子で比較する条件式。
 */
public class FieldCompare implements IFieldCompare {

	private final FieldAlias left;

	private final FieldAlias right;

	private final String operator;

	public FieldCompare(FieldAlias left, FieldAlias right, String operator) {
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	public FieldAlias getLeft() {
		return left;
	}

	public FieldAlias getRight() {
		return right;
	}

	public String getOperator() {
		return operator;
	}

	public String toString() {
		// Prints the same qualified form the builder's columns take, such as "e.DEPT_ID =
		// d.DEPT_ID".
		return left.getOwner().getName() + "." + left.getField().getRdbName() + " " + operator + " "
				+ right.getOwner().getName() + "." + right.getField().getRdbName();
	}

}

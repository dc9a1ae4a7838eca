/*
 * Holds an aliased field, an operator and a value, fixed at construction, as one value condition.
 */
package org.selralio.brownie.core.query.exp;

import org.selralio.brownie.core.query.model.FieldAlias;

/**
 * フィールドと演算子と値からなる条件式。
 */
public class FieldExpression implements IFieldValuedExpression {

	private final FieldAlias field;

	private final String operator;

	private final Object value;

	public FieldExpression(FieldAlias field, String operator, Object value) {
		this.field = field;
		this.operator = operator;
		this.value = value;
	}

	public FieldAlias getField() {
		return field;
	}

	public String getOperator() {
		return operator;
	}

	public Object getValue() {
		return value;
	}

	public String toString() {
		// The value is concatenated as it is, so null shows as "null" and an array as its identity
		// text, whereas a builder writes only placeholders.
		return field.getOwner().getName() + "." + field.getField().getRdbName() + " " + operator + " " + value;
	}

}

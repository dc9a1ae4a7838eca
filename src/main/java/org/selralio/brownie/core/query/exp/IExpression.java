/*
 * Defines the operator strings that conditions and groups report through getOperator: comparisons,
 * like, in, not in, not, and the and/or joiners used for composite groups.
 */
package org.selralio.brownie.core.query.exp;

/**
 * フィールドと演算子と値からなる条件式を表す。
 */
public interface IExpression {
	public final static String EQUAL = "=";

	public final static String GREATER_EQUAL = ">=";

	public final static String GREATER = ">";

	public final static String LESS_EQUAL = "<=";

	public final static String LESS = "<";

	public final static String LIKE = "like";

	public final static String IN = "in";

	public final static String NOT_IN = "not in";

	public final static String NOT = "not";
	
	public final static String AND = "and";
	
	public final static String OR = "or";

	public String getOperator();

}

/*
 * An expression that wraps one other expression, read back through getContent.
 */
package org.selralio.brownie.core.query.exp;

/**
 * 他の条件式を内包する条件式。
 */
public interface IExpressionWrap extends IExpression {
	
	IExpression getContent();
	
}

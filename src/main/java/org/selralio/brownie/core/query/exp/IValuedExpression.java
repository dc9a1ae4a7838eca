/*
 * A condition that carries one value, returned untyped by getValue.
 */
package org.selralio.brownie.core.query.exp;

/**
 * 値を持つ条件。
 * 
 */
public interface IValuedExpression extends IExpression {
	
	Object getValue();
	
}

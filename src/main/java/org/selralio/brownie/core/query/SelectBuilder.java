/*
 * Turns a whole Select, or one condition expression, into its string form.
 */
package org.selralio.brownie.core.query;

import org.selralio.brownie.core.query.exp.IExpression;

/**
 * select文を構築する機能を提供する。
 */
public interface SelectBuilder {
	
	public String buildSelect(Select select);
	
	public String buildExpression(IExpression expression);

}

/*
 * A condition comparing two aliased fields, read back through getLeft and getRight.
 */
package org.selralio.brownie.core.query.exp;

import org.selralio.brownie.core.query.model.FieldAlias;

/**
 * 二つのフィールドの比較演算を表現する。
 */
public interface IFieldCompare extends IExpression {
	
	FieldAlias getLeft();
	
	FieldAlias getRight();
	
}

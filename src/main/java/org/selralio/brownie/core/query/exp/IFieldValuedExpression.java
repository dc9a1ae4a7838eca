/*
 * A valued condition that also names the aliased field its value applies to.
 */
package org.selralio.brownie.core.query.exp;

import org.selralio.brownie.core.query.model.FieldAlias;

/**
 * フィールドが値と結び付いた条件。
 * 
 */
public interface IFieldValuedExpression extends IValuedExpression {
	
	FieldAlias getField();
	
}

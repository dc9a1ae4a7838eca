/*
 * Holds an ordered list of child conditions joined by one operator string, and nested groups make
 * it a tree. addField, addCompare and addCompo create the child and route it through add, so a
 * subclass that overrides add sees each child they build. Equality, hash code and toString all
 * come from the operator plus the children in order.
 */
package org.selralio.brownie.core.query.exp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.brownie.core.query.model.FieldAlias;

/**
 * 複数の条件式を保持するcompositeEpressionのデフォルト実装クラス。
 * 全ての条件式は同じ演算子で結合される。
 * または、一つの否定条件式の対象条件式となる。
 * 
 */
public class CompositeExpression implements ICompositeExpression {

	/**
	 * Stays null after the no-argument constructor until setOperator is called.
	 */
	private String operator;
	
	public CompositeExpression() {
		super();
	}
	
	public CompositeExpression(String operator) {
		this.operator = operator;
	}

	/**
	 * @see org.selralio.brownie.core.query.exp.ICompositeExpression#getOperator()
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * Keeps insertion order and allows duplicates; contains, indexOf and remove match children by
	 * equals.
	 */
	protected final List children = new ArrayList();
	
	public void setOperator(String operator) {
		this.operator = operator;
	}

	public CompositeExpression add(IExpression expression) {
		children.add(expression);
		return this;
	}
	
	
	/**
	 * Shorthand for an "=" test; like the other builders it returns this group from add, not the
	 * new expression.
	 */
	public IExpression addField(FieldAlias field, Object value) {
		return addField(field, IExpression.EQUAL, value);
	}

	public IExpression addField(FieldAlias field, String operator, Object value) {
		return add(new FieldExpression(field, operator, value));
	}

	public IExpression addCompare(FieldAlias left, FieldAlias right) {
		return addCompare(left, right, IExpression.EQUAL);
	}

	public IExpression addCompare(FieldAlias left, FieldAlias right, String operator) {
		return add(new FieldCompare(left, right, operator));
	}

	/**
	 * Returns the new nested group so later adds go inside it; for example, addCompo("or")
	 * followed by two addField calls on the result gives a child group of two conditions joined by
	 * "or".
	 */
	public CompositeExpression addCompo(String operator) {
		CompositeExpression result = new CompositeExpression(operator);
		add(result);
		return result;
	}

	public void clear() {
		children.clear();
	}

	public boolean contains(IExpression o) {
		return children.contains(o);
	}

	/**
	 * 子条件式をIExpressionの配列として返す。
	 * @see org.selralio.brownie.core.query.exp.ICompositeExpression#toArray()
	 */
	public IExpression[] toArray() {
		return (IExpression[])children.toArray(new IExpression[0]);
	}

	public int size() {
		return children.size();
	}

	public IExpression get(int index) {
		return (IExpression)children.get(index); 
	}

	public int indexOf(IExpression o) {
		return children.indexOf(o); 
	}

	public boolean isEmpty() {
		return children.isEmpty(); 
	}

	public Iterator iterator() {
		return children.iterator();
	}

	public boolean remove(IExpression o) {
		return children.remove(o);
	}

	/**
	 * Any ICompositeExpression with the same operator and the same children, compared one by one
	 * in order, is equal, so a subclass instance can equal a plain CompositeExpression.
	 */
	public boolean equals(Object obj) {
		if(!(obj instanceof ICompositeExpression)) {
			return false;
		}
		
		ICompositeExpression other = (ICompositeExpression)obj;
		return new EqualsBuilder()
			.append(getOperator(), other.getOperator())
			.append(toArray(), other.toArray())
			.isEquals();
	}
	
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getOperator())
			.append(toArray()).toHashCode();
	}
	
	public String toString() {
		// Wraps the joined children in parentheses and passes ")" + operator + "(" as the
		// separator; with operator "and" the separator is ")and(".
		return new StringBuffer("(").append(StringUtils.join(iterator(), new StringBuffer(")").append(getOperator()).append("(").toString())).append(")").toString();
	}

}

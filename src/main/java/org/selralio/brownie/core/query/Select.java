/*
 * Builds a select statement as objects while keeping its from list in step. The select, group-by
 * and order-by lists and the where and having groups report the table aliases of fields added
 * through them to addFrom. froms holds each alias instance once, in first-seen order.
 * prepareTableAlias sweeps all five parts again to catch fields that bypassed those hooks, such as
 * fields inside a separately built composite that is added later.
 */
package org.selralio.brownie.core.query;

import java.util.Iterator;

import org.selralio.brownie.core.query.exp.CompositeExpression;
import org.selralio.brownie.core.query.exp.FieldCompare;
import org.selralio.brownie.core.query.exp.FieldExpression;
import org.selralio.brownie.core.query.exp.IExpression;
import org.selralio.brownie.core.query.exp.IFieldCompare;
import org.selralio.brownie.core.query.exp.IFieldValuedExpression;
import org.selralio.brownie.core.query.model.FieldAlias;
import org.selralio.brownie.core.query.model.FieldAliasList;
import org.selralio.brownie.core.query.model.TableAlias;
import org.selralio.brownie.core.query.model.TableAliasList;

/**
 * 構造を先に組み立てるselect文。
 */
public class Select implements Cloneable {

	private final FieldAliasList fields = new SelectFieldAliasList(this);

	public FieldAliasList getFields() {
		return fields;
	}

	private final TableAliasList froms = new TableAliasList();

	public TableAliasList getFroms() {
		return froms;
	}
	
	private final CompositeExpression where = new SelectComposite(this, IExpression.AND);

	public CompositeExpression getWhere() {
		return where;
	}


	private final FieldAliasList groupBys = new SelectFieldAliasList(this);

	public FieldAliasList getGroupBys() {
		return groupBys;
	}
	

	private final CompositeExpression havings = new SelectComposite(this, IExpression.AND);
	
	public CompositeExpression getHavings() {
		return havings;
	}
	
	
	private final FieldAliasList orderBys = new SelectFieldAliasList(this);
	
	public FieldAliasList getOrderBys() {
		return orderBys;
	}
	
	/**
	 * Registers the field's owner alias before appending, even when the field itself is already in
	 * the list.
	 */
	class SelectFieldAliasList extends FieldAliasList {

		private final Select select;
		
		public SelectFieldAliasList(Select owner) {
			this.select = owner;
		}
		
		/**
		 * 追加したフィールドのテーブルエイリアスをオーナーのfromsにも追加する。
		 */
		public boolean add(FieldAlias alias) {
			select.addFrom(alias.getOwnerAlias());
			return super.add(alias);
		}
		
	}
	
	class SelectComposite extends CompositeExpression {
		private final Select select;
		
		public SelectComposite(Select owner, String operator) {
			super(operator);
			this.select = owner;
		}
		
		private void addTableAlias(FieldAlias field) {
			select.addFrom(field.getOwnerAlias());
		}

		/**
		 * 追加した条件式のフィールドのテーブルエイリアスをオーナーのfromsにも追加する。
		 */
		public CompositeExpression add(IExpression expression) {
			// Only this expression is inspected. A field-valued one gives its field's alias and a
			// field comparison gives both sides, while a nested composite gives nothing and leaves
			// its contents to prepareTableAlias.
			if(expression instanceof IFieldValuedExpression) {
				IFieldValuedExpression fieldExpression = (IFieldValuedExpression) expression;
				addTableAlias(fieldExpression.getField());
			} else if(expression instanceof IFieldCompare) {
				IFieldCompare fieldCompare = (IFieldCompare)expression;
				addTableAlias(fieldCompare.getLeft());
				addTableAlias(fieldCompare.getRight());
			}
			return super.add(expression);
		}
		
		/**
		 * Returns a SelectComposite so that conditions added to the nested group also reach froms;
		 * add itself registers nothing for the group.
		 */
		public CompositeExpression addCompo(String operator) {
			SelectComposite result = new SelectComposite(select, operator);
			add(result);
			return result;
		}
	
	}
	
	/**
	 * TableAlias keeps Object equality, so only the same instance counts as present, and two
	 * distinct aliases with one name both go in.
	 */
	protected void addFrom(TableAlias tableAlias) {
		if(getFroms().indexOf(tableAlias)>-1)
			return;
		getFroms().add(tableAlias);
	}
	
	/**
	 * Visits the parts in clause order and skips aliases already present, so a second call with no
	 * changes in between adds nothing.
	 */
	public void prepareTableAlias() {
		for (Iterator i = getFields().iterator(); i.hasNext();) {
			addTableAlias((FieldAlias)i.next());
		}
		
		// 条件式
		prepareTableAliasForExpression(getWhere());

		// 集計条件
		for (Iterator i = getGroupBys().iterator(); i.hasNext();) {
			addTableAlias((FieldAlias)i.next());
		}

		// 集計式
		prepareTableAliasForExpression(getHavings());
		
		// ソート条件
		for (Iterator i = getOrderBys().iterator(); i.hasNext();) {
			addTableAlias((FieldAlias)i.next());
		}
	
	}
	
	/**
	 * Recurses through composites. Unlike SelectComposite.add it matches the classes
	 * FieldExpression and FieldCompare, and it skips any other expression together with whatever
	 * it contains.
	 */
	private void prepareTableAliasForExpression(IExpression expression) {
		if(expression instanceof CompositeExpression) {
			CompositeExpression compo = (CompositeExpression)expression;
			for (Iterator i = compo.iterator(); i.hasNext();) {
				prepareTableAliasForExpression((IExpression)i.next());
			}

		} else if(expression instanceof FieldExpression) {
			FieldExpression fieldExpression = (FieldExpression)expression;
			addTableAlias(fieldExpression.getField());

		} else if(expression instanceof FieldCompare) {
			FieldCompare fieldCompare = (FieldCompare)expression;
			addTableAlias(fieldCompare.getLeft());
			addTableAlias(fieldCompare.getRight());
			
		}
		
	}
	
	private void addTableAlias(FieldAlias fieldAlias) {
		if(!getFroms().contains(fieldAlias.getOwner()))
			getFroms().add(fieldAlias.getOwner());
		
	}
	
	/**
	 * Object.clone copies references, so the copy shares its field lists, froms and condition
	 * groups with this Select.
	 */
	public Object clone() throws CloneNotSupportedException {
		
		return super.clone();
	}

}

/*
 * Renders a Select model as SQL text. buildSelect writes the field list and the from list, then
 * the where, group by, having and order by clauses in that order, leaving out each clause whose
 * text is empty. buildExpression walks the condition tree recursively: composites join their
 * children by operator, and field-valued nodes get placeholders from toParameters. Every column is
 * qualified by its owner's alias name.
 */
package org.selralio.brownie.core.query;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.brownie.core.query.exp.ICompositeExpression;
import org.selralio.brownie.core.query.exp.IExpression;
import org.selralio.brownie.core.query.exp.IExpressionWrap;
import org.selralio.brownie.core.query.exp.IFieldCompare;
import org.selralio.brownie.core.query.exp.IFieldValuedExpression;
import org.selralio.brownie.core.query.model.FieldAlias;
import org.selralio.brownie.core.query.model.FieldAliasList;
import org.selralio.brownie.core.query.model.TableAlias;

/**
 * select文を構築する SelectBuilder の基本実装。
 * 条件式の値は全て ? のパラメータになる。パラメータの順は where、having の順に
 * 条件式を深さ優先でたどって値を並べた順で、Collection や配列の値は要素ごとに一つの ? になる。
 */
public class BasicSelectBuilder implements SelectBuilder {

	/**
	 * from句は prepareTableAlias で揃えてから作る。フィールドがなければ * を選ぶ。
	 */
	public String buildSelect(Select select) {
		select.prepareTableAlias();
		StringBuffer sql = new StringBuffer("select ");
		// With no fields the list is just *, and the loop below adds nothing.
		if (select.getFields().isEmpty()) {
			sql.append("*");
		}
		for (Iterator i = select.getFields().iterator(); i.hasNext();) {
			FieldAlias field = (FieldAlias) i.next();
			sql.append(toColumn(field));
			// A null or empty name prints the bare column; otherwise the result looks like
			// "e.EMP_NAME as empName".
			if (StringUtils.isNotEmpty(field.getName())) {
				sql.append(" as ").append(field.getName());
			}
			// The separator follows every item but the last, so a one-item list has no trailing
			// comma.
			sql.append(i.hasNext() ? ", " : "");
		}
		sql.append(" from ");
		for (Iterator i = select.getFroms().iterator(); i.hasNext();) {
			TableAlias table = (TableAlias) i.next();
			String rdbName = table.getOriginal().getRdbName();
			sql.append(rdbName);
			// The alias is printed only when it is set and differs from the table name: EMP with
			// alias e gives "EMP e", and with alias EMP just "EMP".
			if (StringUtils.isNotEmpty(table.getName()) && !table.getName().equals(rdbName)) {
				sql.append(" ").append(table.getName());
			}
			sql.append(i.hasNext() ? ", " : "");
		}
		// A keyword is added only when its text is non-empty, so a where tree whose conditions all
		// render empty leaves no bare "where".
		append(sql, " where ", buildExpression(select.getWhere()));
		append(sql, " group by ", toColumns(select.getGroupBys()));
		append(sql, " having ", buildExpression(select.getHavings()));
		append(sql, " order by ", toColumns(select.getOrderBys()));
		return sql.toString();
	}

	/**
	 * 入れ子の条件式は括弧で囲み、空の条件式は出力しない。
	 */
	public String buildExpression(IExpression expression) {
		if (expression instanceof ICompositeExpression) {
			ICompositeExpression compo = (ICompositeExpression) expression;
			// 否定の条件式は子条件式を and で結んで not ( ) で囲む。
			boolean not = IExpression.NOT.equals(compo.getOperator());
			StringBuffer buf = new StringBuffer();
			for (Iterator i = compo.iterator(); i.hasNext();) {
				IExpression child = (IExpression) i.next();
				String text = buildExpression(child);
				// Children that render empty, such as an empty nested composite, are skipped and
				// add no operator.
				if (text.length() == 0) {
					continue;
				}
				// The operator goes only between non-empty children: two children joined by or
				// give "e.A = ? or e.B = ?".
				if (buf.length() > 0) {
					buf.append(" ").append(not ? IExpression.AND : compo.getOperator()).append(" ");
				}
				// Nested composites are parenthesized to keep their grouping under the parent's
				// operator, as in "e.A = ? and (e.B = ? or e.C = ?)".
				buf.append(child instanceof ICompositeExpression ? "(" + text + ")" : text);
			}
			// A not whose children all render empty yields "" rather than "not ()"; other
			// composites return the joined text, which may itself be empty.
			return (not && buf.length() > 0 ? IExpression.NOT + " (" + buf + ")" : buf.toString());
		} else if (expression instanceof IExpressionWrap) {
			// Unlike a composite, a wrapper prints its operator and parentheses whatever its
			// content renders to.
			String content = buildExpression(((IExpressionWrap) expression).getContent());
			return expression.getOperator() + " (" + content + ")";
		} else if (expression instanceof IFieldCompare) {
			IFieldCompare compare = (IFieldCompare) expression;
			// Both sides are columns, so a field comparison adds no parameters.
			return toColumn(compare.getLeft()) + " " + compare.getOperator() + " " + toColumn(compare.getRight());
		} else if (expression instanceof IFieldValuedExpression) {
			IFieldValuedExpression valued = (IFieldValuedExpression) expression;
			// The value itself never enters the SQL text; only its placeholders are written.
			return toColumn(valued.getField()) + " " + valued.getOperator() + " "
					+ toParameters(valued.getOperator(), valued.getValue());
		}
		// A null expression also reaches this throw, because instanceof is false for null.
		throw new IllegalArgumentException("unknown expression: " + expression);
	}

	/**
	 * 値の数だけ ? を並べる。Collection、配列の値と in、not in の値は括弧で囲む。
	 */
	protected String toParameters(String operator, Object value) {
		// count starts at 1 so that a single value under in or not in still gets parentheses.
		int count = 1;
		if (value instanceof Collection) {
			count = ((Collection) value).size();
		} else if (value != null && value.getClass().isArray()) {
			count = Array.getLength(value);
		} else if (!IExpression.IN.equals(operator) && !IExpression.NOT_IN.equals(operator)) {
			// Only a value that is neither a Collection nor an array, under an operator other than
			// in or not in, gets a bare ?; a null value with = gives "?".
			return "?";
		}
		// A Collection of three values gives "(?, ?, ?)".
		StringBuffer buf = new StringBuffer("(");
		for (int i = 0; i < count; i++) {
			buf.append(i > 0 ? ", ?" : "?");
		}
		return buf.append(")").toString();
	}

	/** テーブルのエイリアス名で修飾した列名。 */
	protected String toColumn(FieldAlias field) {
		// For owner alias e and column EMP_NAME this gives "e.EMP_NAME".
		return field.getOwner().getName() + "." + field.getField().getRdbName();
	}

	/**
	 * Joins qualified columns with commas; an empty list gives "", which append then drops.
	 */
	private String toColumns(FieldAliasList fields) {
		StringBuffer buf = new StringBuffer();
		for (Iterator i = fields.iterator(); i.hasNext();) {
			buf.append(toColumn((FieldAlias) i.next())).append(i.hasNext() ? ", " : "");
		}
		return buf.toString();
	}

	private void append(StringBuffer sql, String keyword, String text) {
		if (text.length() > 0) {
			sql.append(keyword).append(text);
		}
	}

}

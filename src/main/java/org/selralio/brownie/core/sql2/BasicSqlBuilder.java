/*
 * Renders a Select tree into one SQL string by walking it as a visitor. Each clause of
 * visit(Select) is rendered into the shared work buffer. If that clause produced text, it is
 * copied into result behind its keyword, so empty clauses leave no trace. The Field, Table and
 * Condition visitors, and the visitors of their groups, all append to whatever buffer work points
 * to at the moment. Because of this they depend on visit(Select), or the Conditions visitor,
 * having set that buffer first. Condition values become SQL literals through the two toString
 * overloads.
 */
package org.selralio.brownie.core.sql2;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.collections.IteratorUtils;
import org.selralio.brownie.core.lang.ArrayUtils;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.brownie.core.sql.Operator;

/**
 * <p>{@link Visitor} インタフェースの基本実装です。</p>
 * 
 */
public class BasicSqlBuilder implements Visitor, SqlBuilder {

	/** 処理結果の格納先 */
	private StringBuffer result = null;

	/** 処理中の格納先 */
	private StringBuffer work = null;

	/**
	 * <p>SELECT型編成された条件からSQL文字列を生成します。</p>
	 * 
	 * @param select SELECT型編成された条件
	 * 
	 * @return SQL文字列
	 */
	public String toSql(Select select) {
		// The return reads result, which only visit(Select) assigns; it holds the text of the most
		// recent statement this builder rendered.
		select.accept(this);
		return result.toString();
	}

	/**
	 * <p>SELECT型編成されたSQLステートメントを処理します。</p>
	 * 
	 * @param select SELECT型編成されたSQLステートメント
	 */
	public void visit(Select select) {
		// Both buffers are replaced rather than cleared, so one builder can render several
		// statements in turn without mixing their text.
		this.result = new StringBuffer();
		this.work = new StringBuffer();

		select.getSelectFields().accept(this);
		// A clause with no rendered text is left out entirely, keyword included; with no select
		// fields, for example, the string starts at "from".
		if (this.work.length() > 0) {
			this.result.append("select ");
			if (select.isDistinct()) {
				this.result.append("distinct ");
			}
			this.result.append(this.work);
		}
		// A fresh buffer before each clause keeps one clause's text from leaking into the next
		// clause's check and copy.
		this.work = new StringBuffer();

		select.getFromTables().accept(this);
		if (this.work.length() > 0) {
			// The space is added only when an earlier clause was written, so the string never
			// starts with a blank.
			if (this.result.length() > 0) {
				this.result.append(" ");
			}
			this.result.append("from ");
			this.result.append(this.work);
		}
		this.work = new StringBuffer();

		select.getWhereConditions().accept(this);
		if (this.work.length() > 0) {
			if (this.result.length() > 0) {
				this.result.append(" ");
			}
			this.result.append("where ");
			this.result.append(this.work);
		}
		this.work = new StringBuffer();

		select.getGroupByFields().accept(this);
		if (this.work.length() > 0) {
			if (this.result.length() > 0) {
				this.result.append(" ");
			}
			this.result.append("group by ");
			this.result.append(this.work);
		}
		this.work = new StringBuffer();

		select.getHavingConditions().accept(this);
		if (this.work.length() > 0) {
			if (this.result.length() > 0) {
				this.result.append(" ");
			}
			this.result.append("having ");
			this.result.append(this.work);
		}
		this.work = new StringBuffer();

		select.getOrderByFields().accept(this);
		if (this.work.length() > 0) {
			if (this.result.length() > 0) {
				this.result.append(" ");
			}
			this.result.append("order by ");
			this.result.append(this.work);
		}
	}

	/**
	 * <p>扱うオブジェクトのリテラルを文字列で取得します。</p>
	 * 
	 * @param value 扱うオブジェクト
	 * 
	 * @return 渡されたインスタンスのリテラル文字列
	 */	
	protected String toString(Object value) {
		// Null signals "no value"; visit(Condition) then drops the whole condition.
		if (value == null) {
			return null;
		} else if (value instanceof String) {
			// Strings and characters are wrapped in single quotes by toQuoted.
			return StringUtils.toQuoted((String)value, '\'');
		} else if (value instanceof Character) {
			return StringUtils.toQuoted(((Character)value) + "", '\'');
		} else if (value.getClass().isArray()) {
			// Arrays become a comma-separated list of their elements' literals; for example, new
			// int[]{1, 2} becomes "1, 2".
			if (value.getClass().getComponentType().isPrimitive()) { // プリミティブ配列の処理
				return toString(IteratorUtils.arrayIterator(ArrayUtils.toObjectArray(value)));
			} else { // オブジェクト配列の処理
				return toString(IteratorUtils.arrayIterator((Object[])value));
			}
		} else {
			if (value instanceof Collection) {
				Collection collection = (Collection)value;
				// An empty collection yields null, so a condition whose value is an empty list is
				// skipped rather than rendered with nothing after its operator.
				if (collection.isEmpty()) {
					return null;
				} else {
					return toString(collection.iterator());
				}
			} else if (value instanceof Iterator) {
				return toString((Iterator)value);
			} else {
				// Any other object uses its own text; for example, Integer 5 gives 5.
				return String.valueOf(value);
			}
		}
	}

	/**
	 * <p>渡された {@link Iterator} から自身の持つデータを文字列化します。</p>
	 * 
	 * @param iterator {@link Iterator} インスタンス
	 * 
	 * @return 渡された {@link Iterator} から構築されるリテラル文字列
	 */
	protected String toString(Iterator iterator) {
		boolean isFirst = true;

		StringBuffer buf = new StringBuffer();
		while (iterator.hasNext()) {
			if (isFirst) {
				isFirst = false;
			} else {
				buf.append(", ");
			}
			Object value = iterator.next();
			// Each element goes back through toString(Object), so strings inside a list are quoted
			// and nested lists are flattened into the same comma list.
			buf.append(this.toString(value));
		}
		String res = buf.toString();
		// An empty iterator gives null instead of "", so empty arrays are skipped just like empty
		// collections.
		return ("".equals(res) ? null : res);
	}

	/**
	 * <p>条件({@link Condition})オブジェクトによる条件式指定を処理します。</p>
	 * 
	 * @param condition 条件を持つオブジェクト
	 */
	public void visit(Condition condition) {
		// When the value is null or empty, the condition is skipped before anything is written,
		// including its connector.
		String value = toString(condition.getValue());
		if (value == null) {
			return;
		}

		// Every condition except the first in this buffer is preceded by its group's connection,
		// which is NONE when it belongs to no group.
		if (this.work.length() > 0) {
			this.work.append(" ").append(condition.getConnection()).append(" ");
		}
		
		// Without a field name, the text starts at the operator.
		if (org.apache.commons.lang.StringUtils.isNotEmpty(condition.getFieldName())) {
			this.work.append(condition.getFieldName()).append(" ");
		}
		this.work.append(condition.getOperator()).append(" ");

		// IN puts its list in parentheses; for example, the values 1, 2, 3 become "(1, 2, 3)".
		if (condition.getOperator() == Operator.IN) {
			this.work.append("(");
		}
		this.work.append(value);
		if (condition.getOperator() == Operator.IN) {
			this.work.append(")");
		}
	}

	/**
	 * <p>条件({@link Condition})オブジェクトを含む複数の条件を連結する
	 * ({@link Conditions}) オブジェクトによる条件式指定を処理します。</p>
	 * 
	 * @param conditions 条件やそれを連結するオブジェクト
	 */
	public void visit(Conditions conditions) {
		Iterator iterator = conditions.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof Condition) {
				((Condition)object).accept(this);
			} else if (object instanceof Conditions) {
				// A nested group is rendered into its own buffer so that it can be wrapped in
				// parentheses. The finally block always puts the outer buffer back.
				StringBuffer workBackup = this.work;
				this.work = new StringBuffer();
				try {
					((Conditions)object).accept(this);
				} finally {
					// A nested group whose conditions were all skipped adds nothing, so neither
					// "()" nor a dangling connector appears. Otherwise this group's connection
					// joins it to the text written before it.
					if (this.work.length() > 0) {
						if (workBackup.length() > 0) {
							workBackup.append(" ").append(conditions.getConnection()).append(" ");
						}
						workBackup.append("(");
						workBackup.append(this.work);
						workBackup.append(")");
					}
					this.work = workBackup;
				}
			}
		}
	}

	/**
	 * <p>フィールド({@link Field}) オブジェクトを処理します。</p>
	 * 
	 * @param field 扱うフィールド情報を含むインスタンス
	 */
	public void visit(Field field) {
		// A function wraps the qualified name; for example, function count, table alias t, field
		// id and alias n give "count(t.id) as n".
		if (org.apache.commons.lang.StringUtils.isNotEmpty(field.getFunctionName())) {
			this.work.append(field.getFunctionName()).append("(");
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(field.getTableAlias())) {
			this.work.append(field.getTableAlias()).append(".");
		}
		this.work.append(field.getFieldName());
		if (org.apache.commons.lang.StringUtils.isNotEmpty(field.getFunctionName())) {
			this.work.append(")");
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(field.getAliasName())) {
			this.work.append(" as ").append(field.getAliasName());
		}
	}

	/**
	 * <p>フィールド({@link Field}) を複数含む( {@link Fields} ) オブジェクトを処理します。</p>
	 * 
	 * @param fields 扱うフィールド情報を含むインスタンス
	 */
	public void visit(Fields fields) {
		// A nested Fields adds its items to the same flat list, with no brackets around them.
		boolean isFirst = true;
		Iterator iterator = fields.iterator();
		while (iterator.hasNext()) {
			if (! isFirst) {
				this.work.append(", ");
			} else {
				isFirst = false;
			}
			Object object = iterator.next();
			if (object instanceof Field) {
				((Field)object).accept(this);
			} else if (object instanceof Fields) {
				((Fields)object).accept(this);
			}
		}
	}

	/**
	 * <p>テーブル ({@link Table}) に対する指示を処理します。</p>
	 * 
	 * @param table 扱うテーブル情報を含むインスタンス
	 */
	public void visit(Table table) {
		// For example, prefix s, name users, alias u and index idx give "s.users as u(INDEX idx)".
		if (org.apache.commons.lang.StringUtils.isNotEmpty(table.getTablePrefix())) {
			this.work.append(table.getTablePrefix()).append(".");
		}
		this.work.append(table.getTableName());
		
		if (org.apache.commons.lang.StringUtils.isNotEmpty(table.getTableAlias())) {
			this.work.append(" as ").append(table.getTableAlias());
		}
		if (org.apache.commons.lang.StringUtils.isNotEmpty(table.getIndexName())) {
			this.work.append("(INDEX ").append(table.getIndexName()).append(")");
		}
	}

	/**
	 * <p>テーブル ({@link Table}) を複数含む( {@link Tables} ) オブジェクトを処理します。</p>
	 * 
	 * @param tables 扱うテーブル情報を含むインスタンス
	 */
	public void visit(Tables tables) {
		// A nested Tables is flattened into the same comma list, as in visit(Fields).
		boolean isFirst = true;
		Iterator iterator = tables.iterator();
		while (iterator.hasNext()) {
			if (! isFirst) {
				this.work.append(", ");
			} else {
				isFirst = false;
			}
			Object object = iterator.next();
			if (object instanceof Table) {
				((Table)object).accept(this);
			} else if (object instanceof Tables) {
				((Tables)object).accept(this);
			}
		}
	}
}

package org.selralio.brownie.core.sql2;

/**
 * <p>SELECT型編成されたSQLステートメントを表現するオブジェクトです。</p>
 * <p>WHERE句とHAVING句の条件は and で連結されます。</p>
 * 
 */
public class Select {
	/** 重複を除くかどうか */
	private boolean distinct;
	/** SELECT句のフィールド */
	private final Fields selectFields = new Fields();
	/** FROM句のテーブル */
	private final Tables fromTables = new Tables();
	/** WHERE句の条件 */
	private final Conditions whereConditions = new Conditions();
	/** GROUP BY句のフィールド */
	private final Fields groupByFields = new Fields();
	/** HAVING句の条件 */
	private final Conditions havingConditions = new Conditions();
	/** ORDER BY句のフィールド */
	private final Fields orderByFields = new Fields();

	/**
	 * <p>ビジターの指定する処理を実行します。</p>
	 * 
	 * @param visitor ビジター
	 */
	public void accept(Visitor visitor) {
		// The builder writes the clauses in fixed SQL order: select, from, where, group by,
		// having, order by. The order in which they were filled in does not matter.
		visitor.visit(this);
	}

	/**
	 * <p>重複を除くかどうかを取得します。</p>
	 * 
	 * @return 重複を除く場合、true
	 */
	public boolean isDistinct() {
		return distinct;
	}
	/**
	 * <p>重複を除くかどうかを設定します。</p>
	 * 
	 * @param distinct 重複を除く場合、true
	 */
	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}
	/**
	 * <p>SELECT句のフィールドを取得します。</p>
	 * 
	 * @return SELECT句のフィールド
	 */
	public Fields getSelectFields() {
		// Each getter returns the live container, which is final and never replaced. Elements are
		// added through it.
		return selectFields;
	}
	/**
	 * <p>FROM句のテーブルを取得します。</p>
	 * 
	 * @return FROM句のテーブル
	 */
	public Tables getFromTables() {
		return fromTables;
	}
	/**
	 * <p>WHERE句の条件を取得します。</p>
	 * 
	 * @return WHERE句の条件
	 */
	public Conditions getWhereConditions() {
		// This group is created with the default and, so top-level where conditions are joined by
		// and.
		return whereConditions;
	}
	/**
	 * <p>GROUP BY句のフィールドを取得します。</p>
	 * 
	 * @return GROUP BY句のフィールド
	 */
	public Fields getGroupByFields() {
		return groupByFields;
	}
	/**
	 * <p>HAVING句の条件を取得します。</p>
	 * 
	 * @return HAVING句の条件
	 */
	public Conditions getHavingConditions() {
		return havingConditions;
	}
	/**
	 * <p>ORDER BY句のフィールドを取得します。</p>
	 * 
	 * @return ORDER BY句のフィールド
	 */
	public Fields getOrderByFields() {
		return orderByFields;
	}
}

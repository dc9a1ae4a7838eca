package org.selralio.brownie.core.sql2;

import org.selralio.brownie.core.sql.Operator;

/**
 * <p>{@link Condition} と入れ子の {@link Conditions} を複数保持し、
 * 自身の連結詞で連結するオブジェクトです。</p>
 * 
 */
public class Conditions extends Elements {

	/** 要素を連結する連結詞 */
	private final Operator connection;

	/**
	 * <p>要素を and で連結するオブジェクトを生成します。</p>
	 */
	public Conditions() {
		// The default and is the connection that Select uses for its where and having groups.
		this(Operator.AND);
	}

	/**
	 * <p>要素を指定の連結詞で連結するオブジェクトを生成します。</p>
	 * 
	 * @param connection 連結詞
	 */
	public Conditions(Operator connection) {
		this.connection = connection;
	}

	/**
	 * <p>ビジターの指定する処理を実行します。</p>
	 * 
	 * @param visitor ビジター
	 */
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * <p>要素を連結する連結詞を取得します。</p>
	 * 
	 * @return 連結詞
	 */
	public Operator getConnection() {
		return connection;
	}

	/**
	 * <p>入れ子の条件群を持つオブジェクトを新規に生成して自身に追加し、
	 * そのオブジェクトを取得します。</p>
	 * 
	 * @param connection 入れ子の条件群の連結詞
	 * 
	 * @return 入れ子の条件群
	 */
	public Conditions addNewConditions(Operator connection) {
		// The new group is returned instead of this, so conditions can be added straight to it.
		Conditions result = new Conditions(connection);
		super.addImpl(result);
		return result;
	}

	/**
	 * <p>条件を自身に追加します。条件の所属先は自身になります。</p>
	 * 
	 * @param fieldName フィールド名
	 * @param operator 演算子
	 * @param value 条件値。null や空のリストの条件はSQLに出力されません。
	 * 
	 * @return 追加された {@link Conditions}
	 */
	public Conditions add(String fieldName, Operator operator, Object value) {
		// This method returns the group rather than the new Condition, so add calls can be chained
		// on the same group.
		Condition result = new Condition();
		result.setFieldName(fieldName);
		result.setOperator(operator);
		result.setValue(value);
		result.setConditions(this);
		super.addImpl(result);
		return this;
	}
}

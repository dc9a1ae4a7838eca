package org.selralio.brownie.core.sql2;

import org.selralio.brownie.core.sql.Operator;

/**
 * <p>SQLのWhere句に連なる条件文のうち1条件を表現するオブジェクトです。</p>
 * 
 */
public class Condition {
	/** リレーションが所属する集まり */
	private Conditions conditions;
	/** フィールド */
	private String fieldName;
	/** 条件値 */
	private Object value;
	/** 演算子 */
	private Operator operator;

	/**
	 * <p>ビジターの指定する処理を実行します。</p>
	 * 
	 * @param visitor ビジター
	 */
	public void accept(Visitor visitor) {
		// Passing this with its static type Condition selects the visit(Condition) overload at
		// compile time. Subclasses keep that choice unless they override accept.
		visitor.visit(this);
	}

	/**
	 * <p>条件の連結詞を取得します。</p>
	 * 
	 * @return 条件の連結詞
	 */
	public Operator getConnection() {
		// The connective comes from the enclosing Conditions group, so a condition not attached to
		// any group reports Operator.NONE rather than null.
		return (getConditions() != null ? getConditions().getConnection() : Operator.NONE);
	}
	/**
	 * <p>フィールドを取得します。</p>
	 * 
	 * @return フィールド
	 */
	public String getFieldName() {
		return fieldName;
	}
	/**
	 * <p>演算子を取得します。</p>
	 * 
	 * @return 演算子
	 */
	public Operator getOperator() {
		return operator;
	}
	/**
	 * <p>条件値を取得します。</p>
	 * 
	 * @return 条件値
	 */
	public Object getValue() {
		return value;
	}
	/**
	 * <p>フィールドを設定します。</p>
	 * 
	 * @param fieldName フィールド
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	/**
	 * <p>演算子を設定します。</p>
	 * 
	 * @param operator 演算子
	 */
	public void setOperator(Operator operator) {
		this.operator = operator;
	}
	/**
	 * <p>条件値を設定します。</p>
	 * 
	 * @param value 条件値
	 */
	public void setValue(Object value) {
		this.value = value;
	}

	/**
	 * <p>所属しているリレーションを取得します。</p>
	 * 
	 * @return リレーション集合を保持するオブジェクト
	 */
	public Conditions getConditions() {
		return conditions;
	}
	/**
	 * <p>所属するリレーション集合を設定します。</p>
	 * 
	 * @param conditions リレーション集合を保持するオブジェクト
	 */
	public void setConditions(Conditions conditions) {
		// Only the back-reference is set; this does not add the condition to the group's element
		// list.
		this.conditions = conditions;
	}
}

package org.selralio.brownie.core.sql;

/**
 * <p>SQL文で使う演算子と連結詞を表す定数クラスです。</p>
 * <p>定数は {@code ==} で比較でき、{@link #toString()} がSQL上の表記を返します。</p>
 * 
 */
public final class Operator {

	/** 連結詞なし */
	public static final Operator NONE = new Operator("");
	/** 論理積 */
	public static final Operator AND = new Operator("and");
	/** 論理和 */
	public static final Operator OR = new Operator("or");
	/** 値のリストに含まれる */
	public static final Operator IN = new Operator("in");
	/** 等しい */
	public static final Operator EQUAL = new Operator("=");
	/** 等しくない */
	public static final Operator NOT_EQUAL = new Operator("<>");
	/** より大きい */
	public static final Operator GREATER = new Operator(">");
	/** 以上 */
	public static final Operator GREATER_EQUAL = new Operator(">=");
	/** より小さい */
	public static final Operator LESS = new Operator("<");
	/** 以下 */
	public static final Operator LESS_EQUAL = new Operator("<=");
	/** パターンに一致する */
	public static final Operator LIKE = new Operator("like");

	/** SQL上の表記 */
	private final String sql;

	/**
	 * <p>コンストラクタ。</p>
	 * 
	 * @param sql SQL上の表記
	 */
	private Operator(String sql) {
		// The constructor is private, so only the constants above ever exist, and comparing them
		// with == is reliable.
		this.sql = sql;
	}

	/**
	 * <p>SQL上の表記を返します。</p>
	 * 
	 * @return SQL上の表記
	 */
	public String toString() {
		// The builder appends this text exactly as it is, between the field name and the value.
		return this.sql;
	}
}

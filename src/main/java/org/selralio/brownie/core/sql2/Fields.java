package org.selralio.brownie.core.sql2;

/**
 * <p>{@link Field} を複数保持するオブジェクトです。</p>
 * 
 */
public class Fields extends Elements {

	/**
	 * <p>ビジターの指定する処理を実行します。</p>
	 * 
	 * @param visitor ビジター
	 */
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * <p>入れ子のフィールド群を持つオブジェクトを新規に生成して自身に追加し、
	 * そのオブジェクトを取得します。</p>
	 * 
	 * @return 入れ子のフィールド群
	 */
	public Fields addNewFields() {
		// The new group is appended at the current position, so fields added to this object
		// afterwards come after the whole nested group.
		Fields result = new Fields();
		super.addImpl(result);
		// The nested group is returned instead of this, so later calls on the result fill the
		// nested group.
		return result;
	}

	/**
	 * <p>フィールドに連結記号を付けず自身に追加します。</p>
	 * 
	 * @param field フィールド
	 * 
	 * @return 追加された {@link Fields}
	 * 
	 * @see #add(String, String, String, String)
	 */
	public Fields add(String field) {
		// Table alias, alias name and function name stay null.
		return add(null, field, null);
	}

	/**
	 * <p>フィールドに連結記号を付けず自身に追加します。</p>
	 * 
	 * @param tableAlias テーブルエイリアス
	 * @param fieldName フィールド名
	 * @param aliasName エイリアス名
	 * 
	 * @return 追加された {@link Fields}
	 * 
	 * @see #add(String, String, String, String)
	 */
	public Fields add(String tableAlias, String fieldName, String aliasName) {
		return add(tableAlias, fieldName, aliasName, null);
	}

	/**
	 * <p>フィールドに連結記号を付けず自身に追加します。</p>
	 * 
	 * @param tableAlias テーブルエイリアス
	 * @param fieldName フィールド名
	 * @param aliasName エイリアス名
	 * @param functionName ファンクション名
	 * 
	 * @return 追加された {@link Fields}
	 */
	public Fields add(String tableAlias, String fieldName, String aliasName, String functionName) {
		Field result = new Field();
		result.setTableAlias(tableAlias);
		result.setFieldName(fieldName);
		result.setAliasName(aliasName);
		result.setFunctionName(functionName);
		super.addImpl(result);
		// This returns the container rather than the new Field, which allows chained add calls.
		return this;
	}
}

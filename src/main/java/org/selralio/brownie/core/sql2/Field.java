package org.selralio.brownie.core.sql2;

/**
 * <p>SQLの検索SELECT句または順番ORDER BY句に連なるフィールドを保持するオブジェクトです。</p>
 * 
 */
public class Field {
	/** テーブルエイリアス */
	private String tableAlias;
	/** フィールド */
	private String fieldName;
	/** エイリアス */
	private String aliasName;
	/** ファンクション */
	private String functionName;

	/**
	 * <p>ビジターの指定する処理を実行します。</p>
	 * 
	 * @param visitor ビジター
	 */
	public void accept(Visitor visitor) {
		// Passing this with its static type Field selects the visit(Field) overload at compile
		// time.
		visitor.visit(this);
	}

	/**
	 * <p>エイリアス名を取得します。</p>
	 * 
	 * @return エイリアス名
	 */
	public String getAliasName() {
		return aliasName;
	}
	/**
	 * <p>フィールド名を取得します。</p>
	 * 
	 * @return フィールド名
	 */
	public String getFieldName() {
		// Any property may be null. Fields.add(String) leaves table alias, alias and function
		// unset.
		return fieldName;
	}
	/**
	 * <p>ファンクションを取得します。</p>
	 * 
	 * @return ファンクション
	 */
	public String getFunctionName() {
		return functionName;
	}
	/**
	 * <p>テーブルエイリアスを取得します。</p>
	 * 
	 * @return テーブルエイリアス
	 */
	public String getTableAlias() {
		return tableAlias;
	}
	/**
	 * <p>エイリアス名を設定します。</p>
	 * 
	 * @param aliasName エイリアス名
	 */
	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}
	/**
	 * <p>フィールド名を設定します。</p>
	 * 
	 * @param fieldName フィールド名
	 */
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
	/**
	 * <p>ファンクションを設定します。</p>
	 * 
	 * @param functionName ファンクション
	 */
	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}
	/**
	 * <p>テーブルエイリアスを設定します。</p>
	 * 
	 * @param tableAlias テーブルエイリアス
	 */
	public void setTableAlias(String tableAlias) {
		this.tableAlias = tableAlias;
	}
}

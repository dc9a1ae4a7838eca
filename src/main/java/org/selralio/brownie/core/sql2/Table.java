package org.selralio.brownie.core.sql2;

/**
 * <p>SQLのFrom句の処理対象テーブル情報を保持するオブジェクトです。</p>
 * 
 */
public class Table {
	/** テーブル接頭辞 */
	private String tablePrefix;
	/** テーブル名 */
	private String tableName;
	/** テーブルエイリアス */
	private String tableAlias;
	/** インデックス名 */
	private String indexName;

	/**
	 * <p>ビジターの指定する処理を実行します。</p>
	 * 
	 * @param visitor ビジター
	 */
	public void accept(Visitor visitor) {
		// Passing this with its static type Table selects the visit(Table) overload at compile
		// time.
		visitor.visit(this);
	}

	/**
	 * <p>インデックス名を取得します。</p>
	 * 
	 * @return インデックス名
	 */
	public String getIndexName() {
		return indexName;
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
	 * <p>テーブル名を取得します。</p>
	 * 
	 * @return テーブル名
	 */
	public String getTableName() {
		return tableName;
	}
	/**
	 * <p>テーブル接頭辞を取得します。</p>
	 * 
	 * @return テーブル接頭辞
	 */
	public String getTablePrefix() {
		// Any property may be null. Tables.add(String) leaves prefix, alias and index name unset.
		return tablePrefix;
	}
	/**
	 * <p>インデックス名を設定します。</p>
	 * 
	 * @param indexName インデックス名
	 */
	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}
	/**
	 * <p>テーブルエイリアスを設定します。</p>
	 * 
	 * @param tableAlias テーブルエイリアス
	 */
	public void setTableAlias(String tableAlias) {
		this.tableAlias = tableAlias;
	}
	/**
	 * <p>テーブル名を設定します。</p>
	 * 
	 * @param tableName テーブル名
	 */
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * <p>テーブル接頭辞を設定します。</p>
	 * 
	 * @param tablePrefix テーブル接頭辞
	 */
	public void setTablePrefix(String tablePrefix) {
		this.tablePrefix = tablePrefix;
	}
}

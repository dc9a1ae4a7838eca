package org.selralio.brownie.core.sql2;

/**
 * <p>{@link Table} を複数保持し、順番を保持するオブジェクトです。</p>
 * 
 */
public class Tables extends Elements {

	/**
	 * <p>ビジターの指定する処理を実行します。</p>
	 * 
	 * @param visitor ビジター
	 */
	public void accept(Visitor visitor) {
		visitor.visit(this);
	}

	/**
	 * <p>入れ子のテーブル群を持つオブジェクトを新規に生成して自身に追加し、
	 * そのオブジェクトを取得します。</p>
	 * 
	 * @return 入れ子のテーブル群
	 */
	public Tables addNewTables() {
		// The new group takes the current position in insertion order. Tables added to this object
		// later follow it.
		Tables result = new Tables();
		super.addImpl(result);
		// The nested group is returned, not this, so later adds on the result go into the nested
		// group.
		return result;
	}

	/**
	 * <p>テーブルに連結記号を付けず自身に追加します。</p>
	 * 
	 * @param table テーブル
	 * 
	 * @return 追加されたテーブル
	 * 
	 * @see #add(String, String, String, String)
	 */
	public Tables add(String table) {
		// Prefix, alias and index name stay null.
		return add(null, table);
	}

	/**
	 * <p>テーブルに連結記号を付けず自身に追加します。</p>
	 * 
	 * @param tablePrefix テーブル接頭辞
	 * @param tableName テーブル名
	 * 
	 * @return 追加されたテーブル
	 * 
	 * @see #add(String, String, String, String)
	 */
	public Tables add(String tablePrefix, String tableName) {
		return add(tablePrefix, tableName, null);
	}

	/**
	 * <p>テーブルに連結記号を付けず自身に追加します。</p>
	 * 
	 * @param tablePrefix テーブル接頭辞
	 * @param tableName テーブル名
	 * @param tableAlias テーブルエイリアス
	 * 
	 * @return 追加されたテーブル
	 */
	public Tables add(String tablePrefix, String tableName, String tableAlias) {
		return add(tablePrefix, tableName, tableAlias, null);
	}

	/**
	 * <p>テーブルに連結記号を付けず自身に追加します。</p>
	 * 
	 * @param tablePrefix テーブル接頭辞
	 * @param tableName テーブル名
	 * @param tableAlias テーブルエイリアス
	 * @param indexName インデックス名
	 * 
	 * @return 追加されたテーブル
	 */
	public Tables add(String tablePrefix, String tableName, String tableAlias, String indexName) {
		Table result = new Table();
		result.setTablePrefix(tablePrefix);
		result.setTableName(tableName);
		result.setTableAlias(tableAlias);
		result.setIndexName(indexName);
		super.addImpl(result);
		// This returns the container rather than the new Table, which allows chained add calls.
		return this;
	}
}

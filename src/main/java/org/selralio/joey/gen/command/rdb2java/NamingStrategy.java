package org.selralio.joey.gen.command.rdb2java;

import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * RDB要素の名前からJAVAの名前を作成するストラテジ。
 */
public interface NamingStrategy {
	/**
	 * @param table テーブル
	 * @return クラス名
	 */
	public String toClassName(Table table);

	/**
	 * @param column カラム
	 * @return プロパティ名
	 */
	public String toPropertyName(Column column);
}

package org.selralio.brownie.core.sql2;

/**
 * <p>ユーザの指定したSQLステートメントならびに条件を解釈し、
 * SQL文字列を生成するインターフェースです。</p>
 * 
 */
public interface SqlBuilder {
		
	/**
	 * <p>SELECT型編成された条件からSQL文字列を生成します。</p>
	 * 
	 * @param select SELECT型編成された条件
	 * 
	 * @return SQL文字列
	 */
	public String toSql(Select select);
}

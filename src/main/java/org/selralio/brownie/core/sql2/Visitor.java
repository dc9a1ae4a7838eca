package org.selralio.brownie.core.sql2;

/**
 * <p>SQLステートメントの各構文を提供するオブジェクト群に対し、
 * 共通の処理を定義するビジターインタフェースです。</p>
 * 
 */
public interface Visitor {

	/**
	 * <p>SELECT型編成されたSQLステートメントを処理します。</p>
	 * 
	 * @param select SELECT型編成されたSQLステートメント
	 */
	public void visit(Select select);

	/**
	 * <p>条件({@link Condition})オブジェクトによる条件式指定を処理します。</p>
	 * 
	 * @param condition 条件を持つオブジェクト
	 */
	public void visit(Condition condition);

	/**
	 * <p>条件({@link Condition})オブジェクトを含む複数の条件を連結する
	 * ({@link Conditions}) オブジェクトによる条件式指定を処理します。</p>
	 * 
	 * @param conditions 条件やそれを連結するオブジェクト
	 */
	public void visit(Conditions conditions);

	/**
	 * <p>フィールド({@link Field}) オブジェクトを処理します。</p>
	 * 
	 * @param field 扱うフィールド情報を含むインスタンス
	 */
	public void visit(Field field);

	/**
	 * <p>フィールド({@link Field}) を複数含む( {@link Fields} ) オブジェクトを処理します。</p>
	 * 
	 * @param fields 扱うフィールド情報を含むインスタンス
	 */
	public void visit(Fields fields);

	/**
	 * <p>テーブル ({@link Table}) に対する指示を処理します。</p>
	 * 
	 * @param table 扱うテーブル情報を含むインスタンス
	 */
	public void visit(Table table);

	/**
	 * <p>テーブル ({@link Table}) を複数含む( {@link Tables} ) オブジェクトを処理します。</p>
	 * 
	 * @param tables 扱うテーブル情報を含むインスタンス
	 */
	public void visit(Tables tables);
}

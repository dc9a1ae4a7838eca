package org.selralio.brownie.core.query.exp;

import java.util.Iterator;

/**
 * 複数の条件式を保持するオブジェクト。
 * 全ての条件式は同じ演算子で結合される。
 * または、一つの否定条件式の対象条件式となる。
 * 
 */
public interface ICompositeExpression extends IExpression {
	
	/**
	 * 指定されたインデックス位置の子条件式を返す。
	 */
	IExpression get(int index);

	/**
	 * 全ての子条件式を反復するイテレータを返す。
	 */
	Iterator iterator();

	/**
	 * 全ての子条件式を保持する配列を返す。
	 */
	IExpression[] toArray();

	/**
	 * 子条件式の数を返す。
	 */
	int size();
}

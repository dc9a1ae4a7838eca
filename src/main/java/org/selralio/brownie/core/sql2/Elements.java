package org.selralio.brownie.core.sql2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * <p>様々なエレメントを持つクラスの基底クラスです。</p>
 * 
 */
public class Elements {

	/** このオブジェクトが持つエレメント */
	protected final List elementList = new ArrayList();

	/**
	 * <p>自身内部に要素を追加します。</p>
	 * 
	 * @param element 要素
	 */
	protected void addImpl(String element) {
		// The raw list holds mixed element types, such as strings, Field, Table and nested
		// Elements. Anyone iterating it has to check each element's type.
		this.elementList.add(element);
	}

	/**
	 * <p>自身内部に要素を追加します。</p>
	 * 
	 * @param object 要素
	 */
	protected void addImpl(Object object) {
		this.elementList.add(object);
	}

	/**
	 * <p>自身内部に要素を追加します。</p>
	 * 
	 * @param elements 要素
	 */
	protected void addImpl(Elements elements) {
		// Overload resolution picks this method for Elements arguments. The nested group is stored
		// as one element and is not flattened into this list.
		this.elementList.add(elements);
	}

	/**
	 * <p>{@link List} インタフェースが持つメソッドを実行します。</p>
	 * <p>全ての要素をクリアします。</p>
	 */
	public void clear() {
		this.elementList.clear();
	}

	/**
	 * <p>{@link List} インタフェースが持つメソッドを実行します。</p>
	 * <p>渡された要素を含むか判定します。</p>
	 * 
	 * @param o 要素
	 * 
	 * @return 要素が含まれている場合は true
	 */
	public boolean contains(Object o) {
		return this.elementList.contains(o);
	}

	/**
	 * <p>{@link List} インタフェースが持つメソッドを実行します。</p>
	 * <p>要素の所属するインデックスを返します。</p>
	 * 
	 * @param o 要素
	 * 
	 * @return 要素の所属するインデックス
	 */
	public int indexOf(Object o) {
		return this.elementList.indexOf(o);
	}

	/**
	 * <p>{@link List} インタフェースが持つメソッドを実行します。</p>
	 * <p>現在要素が0かを返します。</p>
	 * 
	 * @return 現在要素が0の場合、true
	 */
	public boolean isEmpty() {
		return this.elementList.isEmpty();
	}

	/**
	 * <p>{@link List} インタフェースが持つメソッドを実行します。</p>
	 * <p>現在要素のイテレータを返します。</p>
	 * 
	 * @return 現在要素のイテレータ
	 */
	public Iterator iterator() {
		// This iterator runs over the live list in insertion order, so removing through it changes
		// this object.
		return this.elementList.iterator();
	}

	/**
	 * <p>{@link List} インタフェースが持つメソッドを実行します。</p>
	 * <p>現在要素から指定要素を削除します。</p>
	 * 
	 * @param o 要素
	 * 
	 * @return 削除できた場合、true
	 */
	public boolean remove(Object o) {
		// Only the first equal element is removed. Field and Table do not override equals, so for
		// them this matches by identity.
		return this.elementList.remove(o);
	}

	/**
	 * <p>{@link List} インタフェースが持つメソッドを実行します。</p>
	 * <p>現在要素のサイズを返します。</p>
	 * 
	 * @return 現在要素のサイズ
	 */
	public int size() {
		return this.elementList.size();
	}
}

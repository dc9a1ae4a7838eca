package org.selralio.brownie.core.collection;

import java.util.Map;

/**
 * intのキーをIntegerにして、包んだマップに出し入れするクラスです。
 */
public class IntegerKeyMap {

	/** 中身を保持するマップ */
	private final Map map;

	/**
	 * コンストラクタ。
	 * @param map 中身を保持するマップ
	 */
	public IntegerKeyMap(Map map) {
		this.map = map;
	}

	/**
	 * 値を設定します。
	 * @return 前の値。なければnull。
	 */
	public Object put(int key, Object value) {
		// Keys are boxed to Integer, so a key put into the wrapped map as another Number type is
		// not found by get.
		return this.map.put(new Integer(key), value);
	}

	/**
	 * 値を取得します。
	 * @return 値。なければnull。
	 */
	public Object get(int key) {
		return this.map.get(new Integer(key));
	}
}

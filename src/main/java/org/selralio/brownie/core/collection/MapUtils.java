package org.selralio.brownie.core.collection;

import java.util.Map;

/**
 * commons-collectionsの{@link org.apache.commons.collections.MapUtils}に、
 * このライブラリで使うマップの操作を加えたクラスです。
 */
public class MapUtils extends org.apache.commons.collections.MapUtils {

	/** コンストラクタ。 */
	public MapUtils() {
	}

	/**
	 * マップをintのキーで使えるようにします。
	 * @param map 中身を保持するマップ（キーはIntegerになります）
	 * @return マップを包んだIntegerKeyMap
	 */
	public static IntegerKeyMap toIntegerKeyMap(Map map) {
		// Puts and gets go straight to the given map; the map is not copied.
		return new IntegerKeyMap(map);
	}
}

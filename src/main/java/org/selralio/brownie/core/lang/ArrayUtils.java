/*
 * Adds to commons-lang's ArrayUtils a conversion of any array, primitive or not, to Object[], and
 * of an Object[] to a growable ArrayList.
 */
package org.selralio.brownie.core.lang;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * commons-langの{@link org.apache.commons.lang.ArrayUtils}に、
 * このライブラリで使う配列操作を加えたクラスです。
 */
public class ArrayUtils extends org.apache.commons.lang.ArrayUtils {

	/** コンストラクタ。 */
	public ArrayUtils() {
	}

	/**
	 * 配列をObjectの配列にします。プリミティブの要素はラッパーになります。
	 * @param array 配列
	 * @return Objectの配列。nullはnullのまま。
	 */
	public static Object[] toObjectArray(Object array) {
		if (array == null) {
			return null;
		}
		// Object arrays are returned as they are, not copied, so writes to the result change the
		// argument.
		if (array instanceof Object[]) {
			return (Object[]) array;
		}
		// Primitive arrays are boxed element by element through reflection: int[]{1, 2} becomes
		// {1, 2} as Integers.
		final int length = Array.getLength(array);
		final Object[] result = new Object[length];
		for (int i = 0; i < length; i++) {
			result[i] = Array.get(array, i);
		}
		return result;
	}

	/**
	 * 配列を変更可能なArrayListにします。
	 * @param array 配列（nullは空のリスト）
	 */
	public static ArrayList toArrayList(Object[] array) {
		// Wrapping Arrays.asList in a new ArrayList lets the list grow, which the fixed-size view
		// cannot.
		return array == null ? new ArrayList() : new ArrayList(Arrays.asList(array));
	}
}

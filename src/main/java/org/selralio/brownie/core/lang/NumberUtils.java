/*
 * Extends commons-lang's NumberUtils with conversion of a Number to a chosen wrapper or big-number
 * class, and a lenient int conversion of any object.
 */
package org.selralio.brownie.core.lang;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * commons-langの{@link org.apache.commons.lang.math.NumberUtils}に、
 * このライブラリで使う数値の変換を加えたクラスです。
 */
public class NumberUtils extends org.apache.commons.lang.math.NumberUtils {

	/** コンストラクタ。 */
	public NumberUtils() {
	}

	/**
	 * 数値を指定したクラスの数値に変換します。
	 * @param number 数値
	 * @param clazz 変換先のクラス。nullなら変換しません。
	 * @return 変換後の数値
	 */
	public static Number toNumber(Number number, Class clazz) {
		// Nothing is converted when either argument is null or the number already has the target
		// type.
		if (number == null || clazz == null || clazz.isInstance(number)) {
			return number;
		}
		// A primitive class such as int.class is never an instance, so it is matched here together
		// with its wrapper.
		if (clazz == Integer.class || clazz == Integer.TYPE) {
			// Narrowing behaves like a Java cast: Long 3000000000 becomes Integer -1294967296, and
			// Double 2.9 becomes 2.
			return new Integer(number.intValue());
		} else if (clazz == Long.class || clazz == Long.TYPE) {
			return new Long(number.longValue());
		} else if (clazz == Double.class || clazz == Double.TYPE) {
			return new Double(number.doubleValue());
		} else if (clazz == Float.class || clazz == Float.TYPE) {
			return new Float(number.floatValue());
		} else if (clazz == Short.class || clazz == Short.TYPE) {
			return new Short(number.shortValue());
		} else if (clazz == Byte.class || clazz == Byte.TYPE) {
			return new Byte(number.byteValue());
		} else if (clazz == BigDecimal.class) {
			// Going through toString keeps the printed digits, so Double 0.1 becomes BigDecimal
			// 0.1 rather than its binary expansion.
			return new BigDecimal(number.toString());
		} else if (clazz == BigInteger.class) {
			// The fraction is dropped: 2.9 gives BigInteger 2.
			return new BigDecimal(number.toString()).toBigInteger();
		}
		// Any other target class gets the number back unchanged.
		return number;
	}

	/**
	 * オブジェクトをintに変換します。変換できなければdefaultValueを返します。
	 */
	public static int toInt(Object value, int defaultValue) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		// Non-numbers go as trimmed strings to commons-lang's toInt(String, int): " 42 " gives 42,
		// and "abc" gives defaultValue.
		return value == null ? defaultValue : toInt(value.toString().trim(), defaultValue);
	}
}

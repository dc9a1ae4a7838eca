/*
 * Extends commons-lang's ClassUtils with toShortClassName, which passes the class straight to
 * getShortClassName so the package prefix is dropped.
 */
package org.selralio.brownie.core.lang;

/**
 * commons-langの{@link org.apache.commons.lang.ClassUtils}に、
 * このライブラリで使うクラス名の操作を加えたクラスです。
 */
public class ClassUtils extends org.apache.commons.lang.ClassUtils {

	/** コンストラクタ。 */
	public ClassUtils() {
	}

	/**
	 * パッケージ名を除いたクラス名を取得します。
	 */
	public static String toShortClassName(Class clazz) {
		return getShortClassName(clazz);
	}
}

package org.selralio.brownie.core.lang;

/**
 * commons-langの{@link org.apache.commons.lang.ObjectUtils}です。
 */
public class ObjectUtils extends org.apache.commons.lang.ObjectUtils {

	/** コンストラクタ。 */
	public ObjectUtils() {
	}
}

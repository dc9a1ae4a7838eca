package org.selralio.brownie.core.lang;

/**
 * commons-beanutilsの{@link org.apache.commons.beanutils.MethodUtils}です。
 */
public class MethodUtils extends org.apache.commons.beanutils.MethodUtils {

	/** コンストラクタ。 */
	public MethodUtils() {
	}
}

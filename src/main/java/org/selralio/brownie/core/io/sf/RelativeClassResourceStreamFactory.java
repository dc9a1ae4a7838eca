/*
 * Roots a classpath resource factory at the package directory of a class given by name.
 */
package org.selralio.brownie.core.io.sf;

/**
 * 指定したクラスのパッケージを基準にクラスパス上のリソースを開く{@link StreamFactory}です。
 * 例えば<code>com.example.Dao</code>ならキー<code>find.sql</code>は
 * <code>com/example/find.sql</code>になります。
 */
public class RelativeClassResourceStreamFactory extends ClassResourceStreamFactory {

	/**
	 * コンストラクタ。
	 * @param className 基準となるクラスの名前
	 */
	public RelativeClassResourceStreamFactory(String className) {
		// For "com.example.Dao" the last dot is at 11, giving "com/example"; a name without a dot
		// gives -1, clamped to 0, so the root is empty.
		super(className.substring(0, Math.max(className.lastIndexOf('.'), 0)).replace('.', '/'));
	}
}

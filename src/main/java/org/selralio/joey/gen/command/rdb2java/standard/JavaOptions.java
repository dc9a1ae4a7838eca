package org.selralio.joey.gen.command.rdb2java.standard;

/**
 * Option names for Java elements.
 * <p>
 * Java要素のオプション名を定義するインターフェース。
 * </p>
 */
public interface JavaOptions {
	/** JAVA名 */
	public static final String JAVA_NAME = "javaName";
	/** JAVAのパッケージ名 */
	public static final String JAVA_PACKAGE = "javaPackage";
	/** JAVAビュークラスのカテゴリ */
	public static final String VIEW_CATEGORY = "viewCategory";
	/** JAVAエンティティクラスのカテゴリ */
	public static final String CATEGORY = "category";
}

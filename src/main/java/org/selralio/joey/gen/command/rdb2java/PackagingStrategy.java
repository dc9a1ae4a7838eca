package org.selralio.joey.gen.command.rdb2java;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;

/**
 * パッケージ名を作成するストラテジ。
 */
public interface PackagingStrategy {
	/**
	 * 要素に指定されたパッケージ名 (テンプレート) を取得する。
	 * @param element 要素
	 * @return パッケージ名。無ければnull
	 */
	public String getPackageName(Element element);

	/**
	 * エンティティの各種パッケージ名を設定する。
	 * @param entity エンティティ
	 */
	public void preparePackageNames(Entity entity);

	/**
	 * 列挙型のパッケージ名を設定する。
	 * @param enumeration 列挙型
	 */
	public void preparePackageName(JavaEnumeration enumeration);
}

/*
 * Packaging strategy that reads package names from the javaPackage option through
 * CopyAncestorOption, and builds concrete names by replacing "${packageType}" in a template. An
 * entity gets one package per PackageType element, and an enumeration gets only the ENTITY variant
 * of its own package name.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.command.rdb.CopyAncestorOption;
import org.selralio.joey.gen.command.rdb2java.PackagingStrategy;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.PackageType;

/**
 * パッケージ名作成のシンプルなストラテジ。
 */
public class SimplePackaging implements PackagingStrategy {
	/** パッケージ名を祖先から複写するオプションストラテジ */
	private CopyAncestorOption copyPackageNames = new CopyAncestorOption(JavaOptions.JAVA_PACKAGE);
	
	/** パッケージ型を表すシンボル名 */
	public static final String PACKAGE_TEMPLATE_SYMBOL = "${packageType}";
	
	/**
	 * パッケージ名を取得する。
	 * @see org.selralio.joey.gen.command.rdb2java.PackagingStrategy#getPackageName(org.selralio.joey.gen.model.Element)
	 */
	public String getPackageName(Element element) {
		// CopyAncestorOption decides how the value is taken from the element or its ancestors.
		return this.copyPackageNames.getOptionValue(element);
	}

	/**
	 * 各種パッケージ名を設定する。
	 * @param entity エンティティ
	 */
	public void preparePackageNames(Entity entity) {
		// The template is used once for each PackageType; for example, with template
		// "x.${packageType}" and a type named t, the package stored under t is "x.t".
		String template = entity.getPackageTemplate();
		for (final Iterator i = PackageType.getElements().iterator(); i.hasNext(); ) {
			final PackageType packageType = (PackageType)i.next();
			entity.setPackage(packageType.getName(), genPackageName(template, packageType));
		}
	}
	
	/**
	 * パーケジ名を作成する
	 * @param template パッケージテンプレート
	 * @param packageType パッケージタイプ
	 * @return パッケージ名
	 */
	private String genPackageName(String template, PackageType packageType) {
		// Every occurrence of the symbol is replaced; a template without it gives the same name
		// for every type, and a null template gives null.
		return StringUtils.replace(template, PACKAGE_TEMPLATE_SYMBOL, packageType.getName());
	}

	/**
	 * 列挙型のパッケージ名を設定する。
	 * @param enumeration 列挙型
	 */
	public void preparePackageName(JavaEnumeration enumeration) {
		// The enumeration's current package name acts as the template and is replaced by its
		// ENTITY form.
		enumeration.setPackageName(genPackageName(enumeration.getPackageName(), PackageType.ENTITY));
	}
}

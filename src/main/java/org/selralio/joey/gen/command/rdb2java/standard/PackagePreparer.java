/*
 * Walks the Java model and asks a PackagingStrategy to set package names on each Entity and each
 * JavaEnumeration. The strategy must be passed to execute, because both visit methods call it.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import org.selralio.joey.gen.command.java.JavaCommand;
import org.selralio.joey.gen.command.rdb2java.PackagingStrategy;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;

/**
 * パッケージ名の処理を実行する。
 */
class PackagePreparer extends JavaCommand {
	/** パッケージ名作成ストラテジ */
	private PackagingStrategy packaging = null;

	/**
	 * 準備実行する。
	 * @param appDomain アプリケーション要素
	 * @param packaging パッケージ作成ストラテジ
	 */
	public void execute(AppDomain appDomain, PackagingStrategy packaging) {
		// Set before execute(appDomain), because the visits use it; otherwise they would call a
		// null strategy.
		this.packaging = packaging;
		execute(appDomain);
	}

	/**
	 * パッケージ名を設定する。
	 * @see org.selralio.joey.gen.model.java.visitor.JavaVisitor#visit(org.selralio.joey.gen.model.java.Entity)
	 */
	public void visit(Entity entityClass) {
		this.packaging.preparePackageNames(entityClass);
	}

	/**
	 * 列挙型パッケージ名を設定する
	 * @see org.selralio.joey.gen.model.java.visitor.JavaVisitor#visit(org.selralio.joey.gen.model.java.JavaEnumeration)
	 */
	public void visit(JavaEnumeration enumeration) {
		this.packaging.preparePackageName(enumeration);
	}
}

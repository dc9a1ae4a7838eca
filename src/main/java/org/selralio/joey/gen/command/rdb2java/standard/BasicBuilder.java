/*
 * Converts a loaded rdb model into a Java model in a fixed sequence of stages. First it prepares
 * and checks the rdb model, then builds entities along with a map from rdb to Java elements, links
 * super classes, builds keys and references, resolves types, assigns packages and runs the Java
 * checks. The rdb2java map produced by the element builder is shared by the later stages and can
 * be read after execute. A command that reports errors stops the build with a
 * JoeyGenRuntimeException. The naming, type mapping and packaging strategies are fixed when the
 * builder is created.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.command.java.JavaCheckCommands;
import org.selralio.joey.gen.command.rdb.StandardCommands;
import org.selralio.joey.gen.command.rdb2java.NamingStrategy;
import org.selralio.joey.gen.command.rdb2java.PackagingStrategy;
import org.selralio.joey.gen.command.rdb2java.Rdb2JavaBuilder;
import org.selralio.joey.gen.command.rdb2java.TypeMappingStrategy;
import org.selralio.joey.gen.core.JoeyGenRuntimeException;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.command.Command;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * RDBモデルからJAVAモデルを作成する基本のビルダー。
 * RDBモデルを標準コマンドで準備・検査してから、エンティティ、キー、参照を作成し、型とパッケージを解決して検査する。
 */
public class BasicBuilder implements Rdb2JavaBuilder {
	/** 設定。JAVAモデルのルート (AppDomain) のオプションになる */
	private Map properties = Collections.EMPTY_MAP;
	/** RDB要素からJAVA要素へのマップ */
	private Map rdb2java = null;
	/** 名前作成ストラテジ */
	private final NamingStrategy naming = new BasicNaming();
	/** タイプマッピングストラテジ */
	private final TypeMappingStrategy typeMapping = new BasicTypeMapping();
	/** パッケージ名作成ストラテジ */
	private final PackagingStrategy packaging = new SimplePackaging();

	/**
	 * @see org.selralio.joey.gen.command.rdb2java.Rdb2JavaBuilder#setProperties(java.util.Map)
	 */
	public void setProperties(Map properties) {
		// The map is kept as given, not copied; its entries become AppDomain options in execute.
		this.properties = properties;
	}

	/**
	 * @see org.selralio.joey.gen.command.rdb2java.Rdb2JavaBuilder#getRdb2Java()
	 */
	public Map getRdb2Java() {
		// Returns null until execute has run the element builder.
		return this.rdb2java;
	}

	/**
	 * Each stage runs only on a model the stage before left without errors.
	 * @throws JoeyGenRuntimeException 検査でエラーがあった場合。メッセージにエラーを列挙する
	 * @see org.selralio.joey.gen.command.rdb2java.Rdb2JavaBuilder#execute(org.selralio.joey.gen.model.rdb.Databases)
	 */
	public AppDomain execute(Databases databases) {
		// Prepares and checks the rdb model in place; errors are thrown before any Java element
		// exists.
		execute(new StandardCommands(), databases);

		final AppDomain appDomain = new AppDomain();
		// Copying the settings into the root's options makes them available to everything that
		// reads the Java model.
		appDomain.getOptions().putAll(this.properties);
		// The resolver is handed to the element builder here but executed only after the key and
		// reference builders have run.
		final JavaTypeResolver resolver = new JavaTypeResolver();
		final JavaElementBuilder elementBuilder = new JavaElementBuilder();
		elementBuilder.setNaming(this.naming);
		elementBuilder.setTypeMapping(this.typeMapping);
		elementBuilder.execute(databases, appDomain, resolver);
		// prepareSuperClasses and the builders below look up Java elements through this map.
		this.rdb2java = elementBuilder.getRdb2java();
		prepareSuperClasses(appDomain);

		new JavaPrimaryKeyBuilder().execute(databases, this.rdb2java);
		new JavaIndexKeyBuilder().execute(databases, this.rdb2java);
		final JavaReferenceBuilder referenceBuilder = new JavaReferenceBuilder();
		referenceBuilder.execute(databases, this.rdb2java);
		// Reference errors stop the build before types are resolved.
		throwErrors(referenceBuilder);
		// The resolver is itself a Command, so its errors are thrown like any other command's.
		execute(resolver, appDomain);

		// Package templates are set first, so PackagePreparer runs on entities that already carry
		// them.
		preparePackageTemplates(appDomain);
		new PackagePreparer().execute(appDomain, this.packaging);
		// These checks run on the finished Java model.
		execute(new JavaCheckCommands(), appDomain);
		return appDomain;
	}

	/**
	 * 継承元テーブルのエンティティを、継承するエンティティのスーパークラスにする。
	 */
	private void prepareSuperClasses(AppDomain appDomain) {
		for (final Iterator i = appDomain.getEntities().iterator(); i.hasNext();) {
			final Entity entity = (Entity) i.next();
			// Every entity here is cast to have a Table as its original. The super class is looked
			// up in rdb2java, so an extends table without an entity yields a null super class.
			final Table extendsTable = ((Table) entity.getOriginal()).getExtendsTable();
			if (extendsTable != null) {
				entity.setSuperClass((Entity) this.rdb2java.get(extendsTable));
			}
		}
	}

	/**
	 * エンティティのパッケージテンプレートと、列挙型のパッケージ名をオプション (javaPackage) から設定する。
	 */
	private void preparePackageTemplates(AppDomain appDomain) {
		for (final Iterator i = appDomain.getEntities().iterator(); i.hasNext();) {
			final Entity entity = (Entity) i.next();
			// getPackageName returns null when no package is specified, so an entity's template
			// may be null.
			entity.setPackageTemplate(this.packaging.getPackageName(entity));
		}
		for (final Iterator i = appDomain.getEnumerations().iterator(); i.hasNext();) {
			final JavaEnumeration enumeration = (JavaEnumeration) i.next();
			enumeration.setPackageName(this.packaging.getPackageName(enumeration));
		}
	}

	/**
	 * Runs the command, then fails the build if it reported any error.
	 */
	private void execute(Command command, Element element) {
		command.execute(element);
		throwErrors(command);
	}

	private void throwErrors(Command command) {
		if (!command.getErrors().isEmpty()) {
			// With the two errors "a" and "b", the message is "model has 2 error(s):\na\nb".
			throw new JoeyGenRuntimeException(new StringBuffer("model has ")
					.append(command.getErrors().size()).append(" error(s):\n")
					.append(StringUtils.join(command.getErrors().iterator(), "\n")).toString());
		}
	}
}

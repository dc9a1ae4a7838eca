/*
 * Turns the relational model into Java model objects by walking it top-down and creating a
 * JavaEnumeration for each RdbEnumeration, an Entity for each Table and a Property for each
 * Column. execute must be called first, because it stores the AppDomain and JavaTypeResolver that
 * the visit callbacks use. Each created element is recorded in rdb2java, which mirrors every entry
 * into java2rdb, and each enumeration and entity is also registered in the resolver by full name.
 * Naming and type mapping are pluggable strategies that default to BasicNaming and
 * BasicTypeMapping. The later builders use the rdb2java map to find the Java counterpart of an RDB
 * element.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.command.rdb2java.NamingStrategy;
import org.selralio.joey.gen.command.rdb2java.TypeMappingStrategy;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.classes.JoeyRuntimeClass;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.visitor.RdbTopDownVisitor;
import org.selralio.joey.gen.model.rdb.visitor.RdbVisitorMock;

/**
 * RDBオブジェクトをJAVAオブジェクトに変換する。
 */
class JavaElementBuilder extends RdbVisitorMock {
	/** アプリケーション */
	private AppDomain appDomain = null;
	/** クラスマップ */
	private JavaTypeResolver resolver = null;
	/** ログ */
	final Log log = LogFactory.getLog(getClass());
	/** java to rdb */
	final Map java2rdb = new HashMap() {
		// A repeated key is only logged as a warning; the new value still replaces the old one.
		@Override
		public Object put(Object key, Object value) {
			if (this.containsKey(key))
				log.warn(new StringBuffer("java2rdb: key'").append(key)
						.append("' was overriden.").toString());
			return super.put(key, value);
		}
	};
	/** rdb to java */
	private final Map rdb2java = new HashMap() {
		// Builds the text for log messages, using the full name for model elements and
		// String.valueOf otherwise, so a null shows as "null".
		private String toName(Object obj) {
			if (obj instanceof Element) {
				return ((Element) obj).getFullName();
			} else {
				return String.valueOf(obj);
			}
		}

		// Removing an RDB element also drops its reverse entry from java2rdb, so the two maps stay
		// in step.
		public Object remove(Object key) {
			Object value = super.remove(key);
			if (value != null) {
				JavaElementBuilder.this.java2rdb.remove(value);
			}
			return value;
		}

		// Null keys, null values and replaced keys only produce warnings; the pair is stored in
		// any case.
		public Object put(Object key, Object value) {
			if (key == null)
				JavaElementBuilder.this.log
						.warn(new StringBuffer("rdb2java: key was null. value =")
								.append(toName(value)).toString());
			if (value == null)
				JavaElementBuilder.this.log
						.warn(new StringBuffer("rdb2java: value was null. key =")
								.append(toName(key)).toString());
			if (this.containsKey(key))
				JavaElementBuilder.this.log.warn(new StringBuffer(
						"rdb2java: key'").append(key).append("' was overriden.")
						.toString());

			// Every forward entry is mirrored as value-to-key in java2rdb, so getJava2rdb can find
			// the RDB element behind a Java element.
			JavaElementBuilder.this.java2rdb.put(value, key);
			return super.put(key, value);
		}
	};
	/** 名前作成ストラテジ */
	private NamingStrategy naming = new BasicNaming();
	/** タイプマッピングストラテジ */
	private TypeMappingStrategy typeMapping = new BasicTypeMapping();

	/**
	 * コンストラクタ。
	 */
	public JavaElementBuilder() {
		super();
	}

	/**
	 * 埋込みクラス処理を登録する。
	 */
	private void prepareEmbedded() {
		// BooleanEnum
		rdb2java.put(JoeyRuntimeClass.RDB_BOOLEAN_ENUM,
				JoeyRuntimeClass.JAVA_BOOLEAN_ENUM);
		// Registers the runtime boolean enumeration under its full name, so the resolver can find
		// it like a generated type.
		resolver.addType(JoeyRuntimeClass.JAVA_BOOLEAN_ENUM.getFullName(),
				JoeyRuntimeClass.JAVA_BOOLEAN_ENUM);
	}

	/**
	 * RDBモデルを走査してJAVA要素を作成する。
	 */
	public void execute(Databases databases, AppDomain appDomain,
			JavaTypeResolver resolver) {
		// Both fields must be set before the walk starts, because the visit callbacks read them.
		this.appDomain = appDomain;
		this.resolver = resolver;

		// The built-in mapping is registered before any model element, so a model element mapped
		// to the same key would replace it and trigger an overwrite warning.
		prepareEmbedded();

		final RdbTopDownVisitor visitor = new RdbTopDownVisitor(this);
		visitor.visit(databases);
	}

	/**
	 * @see org.selralio.joey.gen.model.rdb.visitor.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.RdbEnumeration)
	 */
	public void visit(RdbEnumeration rdbEnumeration) {
		// The value type is passed as a name here, and setValueTypeObj then sets the mapped type
		// object; if the mapping gives null, JavaTypeResolver.visit later resolves it by name.
		final JavaEnumeration result = new JavaEnumeration(this.appDomain,
				rdbEnumeration.getName(), rdbEnumeration.getValueType());
		result.setOriginal(rdbEnumeration);
		result.setLabel(rdbEnumeration.getLabel());
		result.setDescription(rdbEnumeration.getDescription());
		result.setValueTypeObj(this.typeMapping.toJavaType(rdbEnumeration.getValueType()));
		result.getOptions().putAll(rdbEnumeration.getOptions());

		// Entries are cloned rather than shared, so changes on the Java side do not touch the RDB
		// enumeration; an entry that cannot be cloned aborts the build with
		// UnsupportedOperationException.
		for (final Iterator i = rdbEnumeration.iterator(); i.hasNext();) {
			final EnumerationEntry entry = (EnumerationEntry) i.next();
			try {
				result.add((EnumerationEntry) entry.clone());
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
				throw new UnsupportedOperationException(e.getMessage());
			}
		}
		this.rdb2java.put(rdbEnumeration, result);
		this.resolver.addType(result.getFullName(), result);
	}

	/**
	 * @see org.selralio.joey.gen.model.rdb.visitor.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Table)
	 */
	public void visit(Table table) {
		final Entity result = new Entity(this.appDomain);
		result.setOriginal(table);
		result.setName(this.naming.toClassName(table));
		result.setDescription(table.getDescription());
		result.setLabel(table.getLabel());
		result.getOptions().putAll(table.getOptions());
		// A missing "interfaces" option is turned into a default string by
		// StringUtils.defaultString instead of being passed on as null.
		result.setInterfaces(StringUtils.defaultString(table.getOptions().get("interfaces")));
		this.rdb2java.put(table, result);
		this.resolver.addType(result.getFullName(), result);
	}

	/**
	 * @see org.selralio.joey.gen.model.rdb.visitor.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Column)
	 */
	public void visit(Column column) {
		// Needs the parent table to be in rdb2java already, that is, visited before its columns;
		// otherwise owner is null.
		final Entity owner = (Entity) this.rdb2java.get(column.getParent());
		final Property result = new Property(owner);
		result.setOriginal(column);
		result.setName(this.naming.toPropertyName(column));

		// 型を解釈する
		result.setType(this.typeMapping.toJavaType(column));

		// RDB で主キーに設定されているか
		result.setPrimaryKey(column.isPrimaryKey());

		// 列挙型を型として設定する
		if (result.getType() == null) {
			// The enumeration fallback is used only when the type mapping returns null, and only
			// finds enumerations the AppDomain already holds; if none matches, the type stays null
			// for JavaTypeResolver.
			final JavaEnumeration enumeration = this.appDomain.getEnumerations().getEnumeration(column.getType());
			if (enumeration != null) {
				result.setType(enumeration);
			}
		}

		result.setDefaultValue(column.getDefaultValue());
		result.setDescription(column.getDescription());
		result.setLabel(column.getLabel());
		result.setRequired(column.isRequired());
		result.setMaxLength(column.getSizeAsInt());
		result.setExtended(column.isExtended());
		result.getOptions().putAll(column.getOptions());

		// Recorded so the key and reference builders can map columns to properties.
		this.rdb2java.put(column, result);
	}

	/**
	 * @return the naming
	 */
	public NamingStrategy getNaming() {
		return this.naming;
	}

	/**
	 * @param naming the naming to set
	 */
	public void setNaming(NamingStrategy naming) {
		this.naming = naming;
	}

	/**
	 * @return the typeMapping
	 */
	public TypeMappingStrategy getTypeMapping() {
		return this.typeMapping;
	}

	/**
	 * @param typeMapping the typeMapping to set
	 */
	public void setTypeMapping(TypeMappingStrategy typeMapping) {
		this.typeMapping = typeMapping;
	}

	/**
	 * @return the rdb2java
	 */
	public Map getRdb2java() {
		return this.rdb2java;
	}

	/**
	 * @return the java2rdb
	 */
	public Map getJava2rdb() {
		return this.java2rdb;
	}
}

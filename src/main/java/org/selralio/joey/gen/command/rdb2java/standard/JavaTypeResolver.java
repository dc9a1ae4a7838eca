/*
 * Resolves Java type names to Type objects, first from types registered with addType and then from
 * EmbeddedClassUtils. As a JavaCommand visitor it fills in the value type of each enumeration and
 * the type of each property that is still null. A name that cannot be resolved is reported with
 * addError, and the type is left unset.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import java.util.HashMap;
import java.util.Map;

import org.selralio.joey.gen.command.java.JavaCommand;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Type;
import org.selralio.joey.gen.model.java.classes.EmbeddedClassUtils;

/**
 * JAVAクラス/インターフェイスの解釈を行う。
 * JAVAコードに登場するクラス名などを型情報(Typeクラスのインスタンス)に解釈する。
 */
class JavaTypeResolver extends JavaCommand {
	private final Map javaName2Type = new HashMap();

	/**
	 * @param typeName タイプ名
	 * @param type タイプ
	 */
	public void addType(String typeName, Type type) {
		// A later registration under the same name replaces the earlier one.
		this.javaName2Type.put(typeName, type);
	}
	
	/**
	 * タイプ名をタイプオブジェクトに解釈する。
	 * 通常は、クラスを使うがJAVAの組み込み型(boolean,int,float,...etc)もサポートしている。
	 * @param typeName タイプ名
	 * @return タイプ (クラス)
	 */
	public Type getType(String typeName) {
		final Type result = (Type)this.javaName2Type.get(typeName);
		// Registered names win over embedded classes; if neither knows the name, the result is
		// null.
		return result != null ? result : EmbeddedClassUtils.get(typeName);		
	}

	/**
	 * 列挙型の値タイプのクラスをマッピングする。
	 * @see org.selralio.joey.gen.model.java.visitor.JavaVisitor#visit(org.selralio.joey.gen.model.java.JavaEnumeration)
	 */
	public void visit(JavaEnumeration enumeration) {
		// A value type already set from the type mapping is kept and not looked up again.
		if (enumeration.getValueTypeObj() != null)
			return;

		final Type type = getType(enumeration.getValueType());
		if (type == null) {
			addError(enumeration, new StringBuffer("type[").append(enumeration.getValueType()).append("] is not found.").toString());
			return;
		}
		enumeration.setValueTypeObj(type);
	}
	
	/**
	 * @see org.selralio.joey.gen.model.java.visitor.JavaVisitor#visit(org.selralio.joey.gen.model.java.Property)
	 */
	public void visit(Property property) {
		// Only properties that got no type from the type mapping or the enumeration lookup are
		// resolved here, by their type name.
		if (property.getType() != null)
			return;
		
		final Type type = getType(property.getTypeName());
		if (type == null) {
			addError(property, new StringBuffer("type[").append(property.getTypeName()).append("] is not found.").toString());
			return;
		}
		property.setType(type);
	}
}

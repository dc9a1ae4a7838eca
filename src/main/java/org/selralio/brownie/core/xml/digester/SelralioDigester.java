/*
 * Registers Digester rules that build one bean per matched element, copy that element's XML
 * attributes onto the bean and hand the bean to its parent. A separate rule copies an element's
 * text onto the parent bean instead. addProps builds on addRoot by adding the link to the parent.
 * SetPropsRule works on whatever object is on top of the digester stack when an element starts, so
 * it must be registered after the object-create rule for the same pattern.
 */
package org.selralio.brownie.core.xml.digester;

import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.digester.Digester;
import org.apache.commons.digester.Rule;
import org.apache.commons.digester.SetNextRule;
import org.apache.commons.lang.enums.Enum;
import org.apache.commons.lang.enums.EnumUtils;
import org.xml.sax.Attributes;

/**
 * 要素をBeanにする規則をまとめて登録できるDigesterです。
 */
public class SelralioDigester extends Digester {

	/** Beanのプロパティにならない属性を入れるマップのプロパティ名 */
	public static final String OPTIONS_PROPERTY = "options";

	/** コンストラクタ。 */
	public SelralioDigester() {
		super();
	}

	/**
	 * ルート要素をBeanにする規則を登録します。
	 * @param pattern パターン
	 * @param clazz Beanのクラス（引数なしのコンストラクタが必要）
	 */
	public void addRoot(String pattern, Class clazz) {
		addObjectCreate(pattern, clazz);
		// Registered after addObjectCreate because Digester fires begin in registration order, so
		// the new bean is already on top of the stack when this rule runs.
		addRule(pattern, new SetPropsRule());
	}

	/**
	 * 要素をBeanにして、属性をプロパティに設定し、親のaddメソッドで親に加える規則を登録します。
	 * Beanのプロパティにならない属性は、Beanのoptionsプロパティ（Map）があればそこに入れます。
	 * @param pattern パターン
	 * @param clazz Beanのクラス（引数なしのコンストラクタが必要）
	 */
	public void addProps(String pattern, Class clazz) {
		addRoot(pattern, clazz);
		// At element end, SetNextRule calls add on the object just below the top of the stack,
		// passing it the new bean, so the parent class needs a one-argument add method.
		addRule(pattern, new SetNextRule("add"));
	}

	/**
	 * 要素の本文を、親のBeanのプロパティに設定する規則を登録します。
	 * @param pattern パターン
	 * @param property プロパティ名
	 */
	public void addBodyToProp(String pattern, String property) {
		// The property is set on the object on top of the stack. For a child element with no
		// create rule of its own, that object is the enclosing bean.
		addBeanPropertySetter(pattern, property);
	}

	/**
	 * 属性をスタックの先頭のBeanに設定する規則。
	 */
	static class SetPropsRule extends Rule {

		public void begin(String namespace, String name, Attributes attributes) throws Exception {
			Object bean = getDigester().peek();
			for (int i = 0; i < attributes.getLength(); i++) {
				String attribute = attributes.getLocalName(i);
				// Parsers that are not namespace aware leave local names empty, so the qualified
				// name is used instead.
				if (attribute == null || attribute.length() == 0) {
					attribute = attributes.getQName(i);
				}
				setProp(bean, attribute, attributes.getValue(i));
			}
		}

		/**
		 * commons-langのEnumのプロパティには、名前の一致する定数を設定します。
		 */
		private void setProp(Object bean, String property, String value) throws Exception {
			if (PropertyUtils.isWriteable(bean, property)) {
				Class type = PropertyUtils.getPropertyType(bean, property);
				// Properties of the commons-lang Enum type are looked up by constant name rather
				// than passed to BeanUtils. An unknown name throws, so the property is never left
				// unset without a trace.
				if (Enum.class.isAssignableFrom(type)) {
					Enum constant = EnumUtils.getEnum(type, value);
					if (constant == null) {
						throw new IllegalArgumentException(new StringBuffer("no ").append(type.getName())
							.append(" named '").append(value).append("' for ").append(property).toString());
					}
					PropertyUtils.setProperty(bean, property, constant);
				} else {
					BeanUtils.setProperty(bean, property, value);
				}
			} else if (PropertyUtils.isReadable(bean, OPTIONS_PROPERTY)) {
				Object options = PropertyUtils.getProperty(bean, OPTIONS_PROPERTY);
				if (options instanceof Map) {
					((Map) options).put(property, value);
				}
			}
		}
	}
}

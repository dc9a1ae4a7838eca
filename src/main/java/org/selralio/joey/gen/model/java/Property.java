/*
 * Describes one property of an entity for the generator: its declared type name and Java type,
 * default value, maximum length, required, primary-key and extended flags, and an optional linked
 * enumeration. setType copies the type's name into typeName only while typeName is empty, so
 * calling setTypeName first keeps an explicitly given name. Reference lookups and the single-key
 * test are not stored; each call asks the parent entity, so those methods need a parent. As a
 * Parameter it exposes its own name and Java type.
 */
package org.selralio.joey.gen.model.java;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * クラスのプロパティを表わします。
 */
public class Property extends EntityElement implements Parameter {

    public Property() {
        super();
    }

    /**
     * インスタンスを構築します。
     * @param parent 親エンティティ
     */
    public Property(Entity parent) {
        super(parent);
    }

    /**
     * このプロパティの 初期値 を表します。
     */
    private String defaultValue = null;

    /**
     * 初期値を返します。
     * @return 初期値
     */
    public String getDefaultValue() {
        return this.defaultValue;
    }

    /**
     * Velocity 用のデフォルト値を返します。
     * 初期値が null の場合は文字列 "null" を返します。
     * @return Velocity 用のデフォルト値
     */
    public String getDefaultValue4Velocity() {
        // A null default becomes the text null, so a template can print it directly as a Java
        // literal; any non-null value is returned unchanged.
        return this.defaultValue == null ? "null" : this.defaultValue;
    }

    /**
     * 初期値を設定します。
     * @param defaultValue 初期値
     */
    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * プロパティタイプ名を表します
     */
    private String typeName = null;

    /**
     * プロパティタイプ名を返します。
     * @return プロパティ型
     */
    public String getTypeName() {
        return this.typeName;
    }

    /**
     * プロパティタイプ名を設定します。
     * @param typeName プロパティ型
     */
    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * レングスが制限された型の場合の最大レングスを保持します。
     */
    private int maxLength = 0;

    /**
     * 最大レングスを返します。
     * @return 最大レングス
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * 最大レングスを設定します。
     * @param maxLength 最大レングス
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * プロパティの Java 上のタイプを表します。
     */
    private Type type = null;

    /**
     * プロパティの Java 上のタイプを返します。
     * @return プロパティ型
     */
    public Type getType() {
        return this.type;
    }

    /**
     * プロパティの Java 上のタイプを設定します。
     * また typeName が空の場合、javaTypeの名前が代入されます。
     * @param javaType プロパティ型
     */
    public void setType(Type javaType) {
        this.type = javaType;
        // For example, with typeName unset and a type named Integer, typeName becomes Integer; a
        // later setType with another type keeps Integer, and passing null leaves typeName
        // untouched.
        if (this.type != null && StringUtils.isEmpty(getTypeName())) {
            setTypeName(this.type.getName());
        }
    }

    /**
     * このプロパティが必須のものであるかを表します。
     */
    private boolean required = false;

    /**
     * このプロパティが必須のものであるかを返します。
     * 必須のものである場合は真を、そうでない場合は偽です。
     */
    public boolean isRequired() {
        return this.required;
    }

    /**
     * このプロパティが必須のものであるかを設定します。
     * プロパティが必須の場合は真を、そうでない場合は偽を設定します。
     * @param required 必須の場合は真
     */
    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * このプロパティが NULL OK であるかを返します。
     */
    public boolean isNotNull() {
        // Has no field of its own: a required property gives false and an optional one gives true.
        return !isRequired();
    }

    public String getCapitalizedName() {
        // Upper-cases only the first character through commons-lang, so buyerId gives BuyerId;
        // Reference joins these names to build its RelatedBy suffixes.
        return StringUtils.capitalize(getName());
    }

    public List getReferencesContainedAsLocal() {
        // Asks the parent entity and passes this property, so a parent entity is needed here and
        // in the foreign-side lookup below.
        return getParent().getReferencesContainedAsLocal(this);
    }

    public List getReferencesContainedAsForeign() {
        return getParent().getReferencesContainedAsForeign(this);
    }

    public boolean isInForeignKey() {
        // Builds the local list first and builds the foreign list only when the local one is
        // empty; the result is true once the property takes part in a reference on either side.
        if (getReferencesContainedAsLocal().size() > 0
            || getReferencesContainedAsForeign().size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    private String enumPropertyName = null;

    /**
     * 列挙型として関連付けられたプロパティの名前を取得する。
     * 列挙型が関連付けられていない場合、nullが返される。
     */
    public String getEnumPropertyName() {
        return enumPropertyName;
    }

    /**
     * 列挙型として関連付けられたプロパティの名前を設定する。
     * 列挙型が関連付けられていない場合、nullを設定する。
     */
    public void setEnumPropertyName(String enumPropertyName) {
        this.enumPropertyName = enumPropertyName;
    }

    private JavaEnumeration enumType = null;

    /**
     * 列挙型として関連付けられた型を取得する。
     * 列挙型が関連付けられていない場合、nullが返される。
     */
    public JavaEnumeration getEnumType() {
        return enumType;
    }

    /**
     * 列挙型として関連付けられた型を設定する。
     * 列挙型が関連付けられていない場合、nullを設定する。
     */
    public void setEnumType(JavaEnumeration enumType) {
        this.enumType = enumType;
    }

    private boolean primaryKey = false;

    /**
     * このプロパティが主キーであることを返す。
     */
    public boolean isPrimaryKey() {
        return primaryKey;
    }

    /**
     * このプロパティが主キーであるかどうかを設定する。
     */
    public void setPrimaryKey(boolean primaryKey) {
        this.primaryKey = primaryKey;
    }

    /**
     * このプロパティが単一の主キーを成すかどうかを返します。
     * true の場合、主キーはこのプロパティのみから構成されています。
     * @return 単一の主キーを成すなら true
     */
    public boolean isSinglePrimaryKey() {
        // For example, a key made of this property alone gives true, a two-property key gives
        // false for both members, and a non-key property returns false without consulting the
        // parent.
        if (!isPrimaryKey()) {
            return false;
        }
        if (getParent().getPrimaryKey().size() == 1) {
            return true;
        }
        return false;
    }

    private boolean extended = false;

    public boolean isExtended() {
        return extended;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
    }


    /**
     * {@link org.selralio.joey.gen.model.java.Parameter#getParamName()}
     */
    public String getParamName() {
        // A Reference is named by its local-side name and typed by its target entity, but a
        // property passes its own name and type straight through.
        return getName();
    }

    /**
     * {@link org.selralio.joey.gen.model.java.Parameter#getParamType()}
     */
    public Type getParamType() {
        return getType();
    }
}

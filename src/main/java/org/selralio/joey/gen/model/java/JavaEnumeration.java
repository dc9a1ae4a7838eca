/*
 * Java-side enumeration type, owned by an AppDomain or, for built-in enumerations, by no parent.
 * Besides the enumeration data kept by AbstractEnumeration, it records the Type of its values and
 * an optional package name. As a Type, it reports the ENUMERATION category and builds its
 * qualified name from that package.
 */
package org.selralio.joey.gen.model.java;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.AbstractEnumeration;

/**
 * <p>
 * Java の列挙型を表します。
 * </p>
 */
public class JavaEnumeration extends AbstractEnumeration implements Type {

    /**
     * インスタンスを構築します。
     * @param parent アプリケーション (組込みの列挙型では null)
     * @param name 列挙型名
     * @param valueType 値の型名
     */
    public JavaEnumeration(AppDomain parent, String name, String valueType) {
        super(parent, name, valueType);
    }

    /**
     * アプリケーションを返します。
     * @return アプリケーション
     */
    public AppDomain getParent() {
        return (AppDomain)super.getParentElement();
    }

    /**
     * 値の Java 上の型を表します。
     */
    private Type valueTypeObj = null;

    public Type getValueTypeObj() {
        return this.valueTypeObj;
    }

    public void setValueTypeObj(Type valueTypeObj) {
        this.valueTypeObj = valueTypeObj;
    }

    /**
     * パッケージ名を表します。
     */
    private String packageName = null;

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * @see org.selralio.joey.gen.model.java.Type#getFqn()
     */
    public String getFqn() {
        // With no package name set, getPackage gives an empty string and the plain name is
        // returned. Otherwise the package and name are joined by PACKAGE_SEPARATER.
        return StringUtils.isEmpty(getPackage()) ? getName() : getPackage() + PACKAGE_SEPARATER + getName();
    }

    /**
     * @see org.selralio.joey.gen.model.java.Type#getPackage()
     */
    public String getPackage() {
        // defaultString maps a null package name to an empty string, so callers never see null
        // here.
        return StringUtils.defaultString(getPackageName());
    }

    public boolean isPrimitive() {
        return false;
    }

    /**
     * Enumerations have no primitive form, so both conversions give back this object.
     */
    public Type toClass() {
        return this;
    }

    public Type toPrimitive() {
        return this;
    }

    public TypeCategory getCategory() {
        return TypeCategory.ENUMERATION;
    }

    public boolean isNumber() {
        return false;
    }
}

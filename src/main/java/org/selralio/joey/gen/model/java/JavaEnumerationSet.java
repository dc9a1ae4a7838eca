/*
 * Holds the enumerations of one AppDomain on top of AbstractEnumerationSet. It adds them as
 * JavaEnumeration and looks one up by name, giving null when no enumeration has that name.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.AbstractEnumerationSet;

/**
 * <p>
 * アプリケーションの列挙型の集合を保持します。
 * </p>
 */
public class JavaEnumerationSet extends AbstractEnumerationSet {

    /**
     * インスタンスを構築します。
     * @param appDomain アプリケーション
     */
    public JavaEnumerationSet(AppDomain appDomain) {
        super(appDomain);
    }

    public void add(JavaEnumeration enumeration) {
        super.add(enumeration);
    }

    /**
     * 指定された名前の列挙型が存在しない場合は null が返されます。
     */
    public JavaEnumeration getEnumeration(String name) {
        return (JavaEnumeration)super.getElement(name);
    }
}

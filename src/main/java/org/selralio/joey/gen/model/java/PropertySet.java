package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.ElementSet;

/**
 * <p>
 * このクラス型のプロパティの集合を保持します。
 * </p>
 */
public class PropertySet extends ElementSet {

    /**
     * インスタンスを構築します。
     * @param entity 親エンティティ
     */
    public PropertySet(Entity entity) {
        super(entity);
    }

    /**
     * @see org.selralio.joey.gen.model.ElementSet#isEntity()
     */
    @Override
    public boolean isEntity() {
        // A property set reports itself as not an entity, unlike Reference.
        return false;
    }

    /**
     * プロパティを追加します。
     * @param variable プロパティ
     */
    public void add(Property variable) {
        // These typed overloads only narrow the element type. Storage, lookup and removal all go
        // through ElementSet.
        super.add(variable);
    }

    /**
     * プロパティがこのプロパティセットに含まれている場合は、真を返します。
     * 含まれていない場合は偽を返します。
     * @param element プロパティ
     * @return 含まれている場合は真
     */
    public boolean contains(Property element) {
        return super.contains(element);
    }

    /**
     * インデックスで指定されたプロパティを返します。
     * @param index インデックス
     * @return プロパティ
     */
    public Property getProperty(int index) {
        // The cast assumes the set holds only Property objects, which the typed add method keeps
        // true.
        return (Property)super.getElement(index);
    }

    /**
     * プロパティ名で指定されたプロパティを返します。
     * 指定された名前のプロパティが存在しない場合は null が返されます。
     * @param name プロパティ名
     * @return プロパティ
     */
    public Property getProperty(String name) {
        return (Property)super.getElement(name);
    }

    /**
     * プロパティ名で指定されたプロパティを削除して返します。
     * 指定された名前のプロパティが存在しない場合は null が返されます。
     * @param name プロパティ名
     * @return 削除されたプロパティ
     */
    public Property removeProperty(String name) {
        return (Property)super.removeElement(name);
    }
}

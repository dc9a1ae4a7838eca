package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.Element;

/**
 * <p>
 * エンティティのキーを構成するプロパティを表します。名前はプロパティ名です。
 * </p>
 */
public class EntityKeyEntry extends Element {

    /** キーを構成するプロパティ */
    private final Property property;

    /**
     * インスタンスを構築します。
     * @param parent キー
     * @param property キーを構成するプロパティ
     */
    public EntityKeyEntry(EntityKey parent, Property property) {
        // The entry takes the property's name here, so a null property throws NullPointerException
        // before anything is stored.
        super(parent, property.getName());
        this.property = property;
    }

    /**
     * キーを返します。
     * @return キー
     */
    public EntityKey getParent() {
        return (EntityKey)super.getParentElement();
    }

    /**
     * キーを構成するプロパティを返します。
     * @return プロパティ
     */
    public Property getProperty() {
        return this.property;
    }
}

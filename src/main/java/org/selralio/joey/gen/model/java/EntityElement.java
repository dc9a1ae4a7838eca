package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.Element;

/**
 * <p>
 * エンティティに属する要素を表します。
 * </p>
 */
public abstract class EntityElement extends Element {

    /**
     * Leaves the parent unset; getParent then returns null until a parent is attached.
     */
    public EntityElement() {
        super();
    }

    /**
     * インスタンスを構築します。
     * @param parent 親エンティティ
     */
    public EntityElement(Entity parent) {
        super(parent);
    }

    /**
     * 親エンティティを返します。
     * @return 親エンティティ
     */
    public Entity getParent() {
        // A null parent gives null; a parent that is not an Entity throws ClassCastException here.
        return (Entity)super.getParentElement();
    }
}

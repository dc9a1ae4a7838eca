/*
 * Key of an entity (primary, index or unique), kept as an ElementSet of EntityKeyEntry children
 * under its parent entity, with a key type attached by setKeyType.
 */
package org.selralio.joey.gen.model.java;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.joey.gen.model.ElementSet;

/**
 * <p>
 * エンティティのキー (主キー、インデックス、ユニークキー) を表します。
 * </p>
 */
public class EntityKey extends ElementSet {

    /**
     * インスタンスを構築します。
     * @param parent 親エンティティ
     */
    public EntityKey(Entity parent) {
        super(parent);
    }

    /**
     * インスタンスを構築します。
     * @param parent 親エンティティ
     * @param name キー名
     */
    public EntityKey(Entity parent, String name) {
        super(parent, name);
    }

    /**
     * @see org.selralio.joey.gen.model.ElementSet#isEntity()
     */
    public boolean isEntity() {
        return true;
    }

    /**
     * 親エンティティを返します。
     * @return 親エンティティ
     */
    public Entity getParent() {
        return (Entity)super.getParentElement();
    }

    /**
     * This typed overload accepts only key entries and passes them to ElementSet.add.
     */
    public void add(EntityKeyEntry entry) {
        super.add(entry);
    }

    /**
     * キーの種類を表します。
     */
    private EntityKeyType keyType = null;

    public EntityKeyType getKeyType() {
        return this.keyType;
    }

    public void setKeyType(EntityKeyType keyType) {
        this.keyType = keyType;
    }

    /**
     * キーを構成するプロパティの順序は意味を持ちます。
     */
    public boolean careChildOrder() {
        return true;
    }

    public boolean equals(Object obj) {
        // Two keys are equal only when the base ElementSet comparison passes and their key types
        // match. A null key type equals only another null one.
        if (!super.equals(obj)) return false;
        if (!(obj instanceof EntityKey)) return false;
        EntityKey other = (EntityKey)obj;
        return new EqualsBuilder()
                       .append(getKeyType(), other.getKeyType())
                       .isEquals();
    }
}

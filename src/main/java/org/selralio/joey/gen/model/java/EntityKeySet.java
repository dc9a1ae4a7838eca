/*
 * Set of the keys owned by one entity; its add overload takes only EntityKey, and isEntity reports
 * false, unlike a single EntityKey.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.ElementSet;

/**
 * <p>
 * エンティティのキーの集合を保持します。
 * </p>
 */
public class EntityKeySet extends ElementSet {

    /**
     * インスタンスを構築します。
     * @param entity 親エンティティ
     */
    public EntityKeySet(Entity entity) {
        super(entity);
    }

    public boolean isEntity() {
        return false;
    }

    public void add(EntityKey key) {
        super.add(key);
    }
}

/*
 * Set of the entities of one AppDomain; the typed add accepts only Entity, and isEntity returns
 * false for the set itself.
 */
package org.selralio.joey.gen.model.java;

import org.selralio.joey.gen.model.ElementSet;

/**
 * <p>
 * アプリケーションのエンティティの集合を保持します。
 * </p>
 */
public class EntitySet extends ElementSet {

    /**
     * インスタンスを構築します。
     * @param appDomain アプリケーション
     */
    public EntitySet(AppDomain appDomain) {
        super(appDomain);
    }

    public boolean isEntity() {
        return false;
    }

    public void add(Entity entity) {
        super.add(entity);
    }
}

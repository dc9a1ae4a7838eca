package org.selralio.joey.gen.model.java;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.selralio.joey.gen.model.Element;

/**
 * <p>
 * アプリケーションを表します。エンティティと列挙型を保持する Java モデルのルートで、名前は "domain" です。
 * </p>
 */
public class AppDomain extends Element {

    /**
     * インスタンスを構築します。
     */
    public AppDomain() {
        // Built without a parent, so this is a root, and an entity named "Foo" has the full name
        // "domain.Foo".
        super("domain");
    }

    /**
     * エンティティはエンティティの集合に、列挙型は列挙型の集合に振り分けます。
     * @see org.selralio.joey.gen.model.Element#add(org.selralio.joey.gen.model.Element)
     */
    public void add(Element element) {
        // The Entity constructor reaches this through setParentElement. The two sets below also
        // call it while they are constructed, and they fall through to super.add, which keeps
        // nothing.
        if (element instanceof Entity) {
            this.entities.add((Entity)element);
        } else if (element instanceof JavaEnumeration) {
            this.enumerations.add((JavaEnumeration)element);
        } else {
            super.add(element);
        }
    }

    /**
     * Assigned before the constructor body runs, so both sets exist before any entity can attach.
     */
    private final EntitySet entities = new EntitySet(this);
    private final JavaEnumerationSet enumerations = new JavaEnumerationSet(this);

    /**
     * エンティティの集合を返します。
     * @return エンティティの集合
     */
    public EntitySet getEntities() {
        return this.entities;
    }

    /**
     * 列挙型の集合を返します。
     * @return 列挙型の集合
     */
    public JavaEnumerationSet getEnumerations() {
        return this.enumerations;
    }

    /**
     * local から foreign への参照 (継承を除く) をすべて返します。
     * @param local 参照元エンティティ
     * @param foreign 参照先エンティティ
     * @return Reference の集合
     */
    public Set findReferences(Entity local, Entity foreign) {
        List result = new ArrayList();
        local.getReferences().findReferencesContainedAsForeign(foreign, result);
        // Duplicate references are dropped, and the rest keep the order in which they were found.
        return new LinkedHashSet(result);
    }

    /**
     * 指定したエンティティを参照する参照 (継承を除く) をすべて返します。
     * @param foreign 参照先エンティティ
     * @return Reference のリスト
     */
    public List findReferred(Entity foreign) {
        List result = new ArrayList();
        for (Iterator i = this.entities.iterator(); i.hasNext();) {
            ((Entity)i.next()).getReferences().findReferencesContainedAsForeign(foreign, result);
        }
        // Unlike findReferences, duplicates are kept. References from the foreign entity to itself
        // are included.
        return result;
    }
}

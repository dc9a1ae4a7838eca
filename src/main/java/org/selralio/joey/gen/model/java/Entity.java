/*
 * Models one entity of the Java model: a class built from a table and owned by an AppDomain.
 * Children handed to add are routed into three typed sets (properties, references, keys), and
 * anything else goes to the base Element. An optional superClass link lets getPrimaryKey and the
 * *All methods walk up the inheritance chain, with each level's own items placed before its
 * ancestors'. Incoming references are not stored here; they are gathered on demand by asking the
 * parent AppDomain to scan every entity's references. As a Type, it names itself from the entity
 * package plus its name.
 */
package org.selralio.joey.gen.model.java;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.Element;

/**
 * <p>
 * エンティティ (テーブルから作られる Java クラス) を表します。
 * プロパティ、参照、キーを保持します。
 * </p>
 */
public class Entity extends Element implements Type {

    /**
     * インスタンスを構築します。
     * @param parent アプリケーション
     */
    public Entity(AppDomain parent) {
        super(parent);
    }

    /**
     * アプリケーションを返します。
     * @return アプリケーション
     */
    public AppDomain getParent() {
        return (AppDomain)super.getParentElement();
    }

    /**
     * プロパティ、参照、キーをそれぞれの集合に振り分けます。
     * @see org.selralio.joey.gen.model.Element#add(org.selralio.joey.gen.model.Element)
     */
    public void add(Element element) {
        // Dispatch is by runtime class, so a subclass of Property, Reference or EntityKey still
        // lands in the matching set. The checks run in this order, so an object matching more than
        // one type goes to the first set that fits.
        if (element instanceof Property) {
            this.properties.add((Property)element);
        } else if (element instanceof Reference) {
            this.references.add((Reference)element);
        } else if (element instanceof EntityKey) {
            this.keys.add((EntityKey)element);
        } else {
            super.add(element);
        }
    }

    /**
     * Each set is built with this entity as its parent element, and add is the only path shown
     * that fills them.
     */
    private final PropertySet properties = new PropertySet(this);
    private final ReferenceSet references = new ReferenceSet(this);
    private final EntityKeySet keys = new EntityKeySet(this);

    public PropertySet getProperties() {
        return this.properties;
    }

    public ReferenceSet getReferences() {
        return this.references;
    }

    public EntityKeySet getKeys() {
        return this.keys;
    }

    /**
     * 継承元のエンティティを表します。
     */
    private Entity superClass = null;

    public Entity getSuperClass() {
        return this.superClass;
    }

    public void setSuperClass(Entity superClass) {
        this.superClass = superClass;
    }

    /**
     * 実装するインターフェイス名 (カンマ区切り) を表します。
     */
    private String interfaces = null;

    public String getInterfaces() {
        return this.interfaces;
    }

    public void setInterfaces(String interfaces) {
        this.interfaces = interfaces;
    }

    /**
     * パッケージ名のテンプレートを表します。${packageType} がパッケージの種類の名前に置き換えられます。
     */
    private String packageTemplate = null;

    public String getPackageTemplate() {
        return this.packageTemplate;
    }

    public void setPackageTemplate(String packageTemplate) {
        this.packageTemplate = packageTemplate;
    }

    /**
     * パッケージの種類の名前から、パッケージ名へのマップ。
     */
    private final Map packages = new HashMap();

    /**
     * 指定した種類のパッケージ名を返します。
     * @param packageType パッケージの種類の名前 (PackageType の名前)
     * @return パッケージ名
     */
    public String getPackage(String packageType) {
        return (String)this.packages.get(packageType);
    }

    /**
     * 指定した種類のパッケージ名を設定します。
     * @param packageType パッケージの種類の名前 (PackageType の名前)
     * @param packageName パッケージ名
     */
    public void setPackage(String packageType, String packageName) {
        this.packages.put(packageType, packageName);
    }

    /**
     * 主キーを返します。自身に無い場合は継承元の主キーを返し、それも無ければ null です。
     * @return 主キー
     */
    public EntityKey getPrimaryKey() {
        // Keys are compared with the PK constant by identity, and the first PK found in iteration
        // order wins, so a second PK key on the same entity is never returned.
        for (Iterator i = this.keys.iterator(); i.hasNext();) {
            EntityKey key = (EntityKey)i.next();
            if (key.getKeyType() == EntityKeyType.PK) {
                return key;
            }
        }
        // Falls back up the chain. For example, with A extends B and only B holding a PK,
        // A.getPrimaryKey() returns B's key. The result is null when no level has one.
        return this.superClass == null ? null : this.superClass.getPrimaryKey();
    }

    /**
     * 継承元のものを含めたすべてのプロパティを、継承元のものを後にして返します。
     * @return Property のリスト
     */
    public List getPropertiesAll() {
        // The list from toList is appended to in place. For A extends B extends C, the order is
        // A's properties, then B's, then C's.
        List result = this.properties.toList();
        if (this.superClass != null) {
            result.addAll(this.superClass.getPropertiesAll());
        }
        return result;
    }

    /**
     * 継承元のものを含めたすべての参照を返します。
     * @return Reference のリスト
     */
    public List getReferencesAll() {
        List result = this.references.toList();
        if (this.superClass != null) {
            result.addAll(this.superClass.getReferencesAll());
        }
        return result;
    }

    /**
     * このエンティティを参照先とする参照を、他のエンティティからすべて集めて返します。
     * @return Reference のリスト
     */
    public List getReferred() {
        // Each call rescans the references of every entity in the parent domain rather than
        // reading a stored list. This also picks up references this entity makes to itself.
        return getParent().findReferred(this);
    }

    /**
     * 継承元を参照先とするものを含めて、このエンティティを参照先とする参照をすべて返します。
     * @return Reference のリスト
     */
    public List getReferredAll() {
        // Collects references to this entity and then, recursively, to each ancestor. A reference
        // whose target is B therefore appears in A.getReferredAll() when A extends B.
        List result = getReferred();
        if (this.superClass != null) {
            result.addAll(this.superClass.getReferredAll());
        }
        return result;
    }

    /**
     * 指定したプロパティを参照元側に含む、このエンティティの参照を返します。
     * @param property プロパティ
     * @return Reference のリスト
     */
    public List getReferencesContainedAsLocal(Property property) {
        return this.references.getReferencesContainedAsLocal(property);
    }

    /**
     * 指定したプロパティを参照先側に含む参照を、他のエンティティから集めて返します。
     * @param property このエンティティのプロパティ
     * @return Reference のリスト
     */
    public List getReferencesContainedAsForeign(Property property) {
        List result = new ArrayList();
        // Filters the incoming references from getReferred down to those whose foreign side
        // includes the given property.
        for (Iterator i = getReferred().iterator(); i.hasNext();) {
            Reference reference = (Reference)i.next();
            if (reference.containsAsForeign(property)) {
                result.add(reference);
            }
        }
        return result;
    }

    /**
     * 指定したエンティティを参照先とする、このエンティティの参照を返します。
     * @param javaClass 参照先エンティティ
     * @return Reference のリスト
     */
    public List getReferencesContainedAsForeign(Entity javaClass) {
        // Unlike the Property overload, this one searches this entity's own outgoing references
        // for those that point at the given entity.
        return this.references.getReferencesContainedAsForeign(javaClass);
    }

    /**
     * @see org.selralio.joey.gen.model.java.Type#getFqn()
     */
    public String getFqn() {
        // An empty entity package leaves the bare name. For example, package com.x and name Order
        // give com.x.Order, joined by PACKAGE_SEPARATER, while no package gives just Order.
        return StringUtils.isEmpty(getPackage()) ? getName() : getPackage() + PACKAGE_SEPARATER + getName();
    }

    /**
     * エンティティ (PackageType.ENTITY) のパッケージ名を返します。無ければ空文字列です。
     * @see org.selralio.joey.gen.model.java.Type#getPackage()
     */
    public String getPackage() {
        // Reads the package stored by setPackage under the ENTITY type name. defaultString turns a
        // missing entry into an empty string, which getFqn treats as having no package.
        return StringUtils.defaultString(getPackage(PackageType.ENTITY.getName()));
    }

    public boolean isPrimitive() {
        return false;
    }

    /**
     * An entity has no primitive form, so both conversions return the entity itself.
     */
    public Type toClass() {
        return this;
    }

    public Type toPrimitive() {
        return this;
    }

    public TypeCategory getCategory() {
        return TypeCategory.ENTITY;
    }

    public boolean isNumber() {
        return false;
    }
}

/*
 * Models a link from a parent entity to a referenced entity as an ordered set of entries, each
 * pairing a local property with a foreign property. Its kind is NORMAL, BIDIRECTION or EXTENDS,
 * and isForward and isBackward are derived from it. The naming methods build the property name on
 * each side from the entity names. When more than one reference joins the same pair of classes,
 * they add RelatedBy and the capitalized local property names. Membership tests compare properties
 * by identity, and the referenced entity must be set before local naming or captions are
 * requested.
 */
package org.selralio.joey.gen.model.java;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.hibernate.Cascade;
import org.selralio.joey.gen.model.ElementSet;

/**
 * <p>
 * クラス同士の参照を表します。
 * </p>
 * <p>
 * リレーションの参照元、参照先双方のクラス、プロパティは、
 * ReferenceEntryクラスを介して、リレーションからアクセスできるようになっています。
 * よって、ReferenceEntryに対しての変更は、リレーションに変更がないか十分に注意しなければなりません。
 * </p>
 */
public class Reference extends ElementSet implements Parameter {

    /**
     * インスタンスを構築します。
     * @param parent 親クラス
     */
    public Reference(Entity parent) {
        super(parent);
    }

    /**
     * インスタンスを構築します。
     * @param parent 親クラス
     * @param name リレーション名
     */
    public Reference(Entity parent, String name) {
        super(parent, name);
    }

    /**
     * Stays null until setReferenceClass is called; getReferenceClassName copes with that, but
     * getPropertyNameInLocal and getCaption dereference it.
     */
    private Entity referenceClass = null;

    /**
     * New references start as NORMAL, so isForward is true and isBackward false until another kind
     * is set.
     */
    private ReferenceType type = ReferenceType.NORMAL;

    /**
     * @see org.selralio.joey.gen.model.ElementSet#isEntity()
     */
    @Override
    public boolean isEntity() {
        // Returns true, while the property and reference sets in this package return false.
        return true;
    }

    /**
     * このリレーションの親である Java クラスを返します。
     * @return Java クラス
     */
    public Entity getParent() {
        return (Entity)super.getParentElement();
    }

    public void add(ReferenceEntry entry) {
        super.add(entry);
    }

    /**
     * リレーションエントリーがこのリレーションセットに含まれている場合は、真を返します。
     * 含まれていない場合は偽を返します。
     * @param entry リレーションエントリー
     * @return 含まれている場合は真
     */
    public boolean contains(ReferenceEntry entry) {
        return super.contains(entry);
    }

    /**
     * インデックスで指定されたリレーションエントリーを返します。
     * @param index インデックス
     * @return リレーション
     */
    public ReferenceEntry getEntry(int index) {
        return (ReferenceEntry)super.getElement(index);
    }

    /**
     * リレーション名で指定されたリレーションエントリーを返します。
     * 指定された名前のリレーションエントリーが存在しない場合は null が返されます。
     * @param name リレーション名
     * @return リレーションエントリー
     */
    public ReferenceEntry getEntry(String name) {
        return (ReferenceEntry)super.getElement(name);
    }

    /**
     * リレーション名で指定されたリレーションエントリーを削除して返します。
     * 指定された名前のリレーションエントリーが存在しない場合は null が返されます。
     * @param name リレーションエントリー名
     * @return 削除されたリレーションエントリー
     */
    public ReferenceEntry removeEntry(String name) {
        return (ReferenceEntry)super.removeElement(name);
    }

    /**
     * 参照先 Java クラスのクラス名を返します。
     * @return 参照先 Java クラスのクラス名
     */
    public String getReferenceClassName() {
        return getReferenceClass() == null ? null : getReferenceClass().getName();
    }

    /**
     * 参照先 Java クラス を返します。
     * @return 参照先 Java クラス
     */
    public Entity getReferenceClass() {
        return this.referenceClass;
    }

    /**
     * 参照先 Java クラス を設定します。
     * @param referenceClass 参照先 Java クラス
     */
    public void setReferenceClass(Entity referenceClass) {
        this.referenceClass = referenceClass;
    }

    /**
     * 指定したプロパティがローカル側のプロパティとしてこのリレーション
     * 中に含まれているかを調べます。
     * 含まれている場合は、真を返します。
     * @param property 調べるプロパティ
     * @return 含まれている場合は真
     */
    public boolean containsAsLocal(Property property) {
        for (Iterator i = iterator(); i.hasNext();) {
            ReferenceEntry entry = (ReferenceEntry)i.next();
            // Compared with ==, so only the very same Property instance matches, not an equal
            // copy.
            if (entry.getLocal() == property) {
                return true;
            }
        }
        return false;
    }

    /**
     * 指定したプロパティが参照先側のプロパティとしてこのリレーション
     * 中に含まれているかを調べます。
     * 含まれている場合は、真を返します。
     * @param property 調べるプロパティ
     * @return 含まれている場合は真
     */
    public boolean containsAsForeign(Property property) {
        for (Iterator i = iterator(); i.hasNext();) {
            ReferenceEntry entry = (ReferenceEntry)i.next();
            if (entry.getForeign() == property) {
                return true;
            }
        }
        return false;
    }

    /**
     * 参照先クラス側から見たこのリレーションのプロパティ名を返します。
     * 同じクラス間に複数のリレーションがある場合は、
     * "RelatedBy" とローカル側のプロパティ名を付加した名前を返します。
     * @param plural 複数形に変更するかどうか
     * @return 参照先クラス側でのプロパティ名
     */
    public String getPropertyNameInReferred(boolean plural) {
        String className = getParent().getName();
        String relatedByCol = "";
        // Asks the parent entity's own parent for every reference between this parent and the
        // referenced entity; two or more mean the plain class name would be ambiguous.
        Set otherRefs = getParent().getParent().findReferences(getParent(), getReferenceClass());
        if (otherRefs.size() > 1) { /* 同じ参照 class 間で2個以上のリレーションがもたれているので、relatedByColumn を含める必要あり */
            for (Iterator i = iterator(); i.hasNext();) {
                ReferenceEntry entry = (ReferenceEntry)i.next();
                // Only entries whose local property the parent entity reports as local in some
                // reference add to the suffix, joined in entry order: locals buyerId and shopId
                // give BuyerIdShopId.
                if (!entry.getLocal().getReferencesContainedAsLocal().isEmpty()) {
                    relatedByCol += entry.getLocal().getCapitalizedName();
                }
            }
        }
        if (StringUtils.isEmpty(relatedByCol)) {
            // Example: parent Order with a single link gives orders, or order when plural is
            // false.
            return plural
                ? StringUtils.uncapitalize(className + "s")
                : StringUtils.uncapitalize(className);
        } else {
            // The plural s goes before the suffix, so parent Order with local buyerId gives
            // ordersRelatedByBuyerId, or orderRelatedByBuyerId.
            String s = (plural ? "s" : "") + "RelatedBy" ;
            return StringUtils.uncapitalize(className) + s + relatedByCol;
        }
    }

    public String getPropertyNameInReferred() {
        // Defaults to the plural form.
        return getPropertyNameInReferred(true);
    }

    /**
     * ローカル側クラスでのこのリレーションのプロパティ名を返します。
     * @return プロパティ名
     */
    public String getPropertyNameInLocal() {
        Entity foreignClass = getReferenceClass();
        String className = foreignClass.getName();
        String relCol = "";
        List otherRefs = new ArrayList();
        // Walks from the parent up its superclass chain until null and collects each level's
        // references to the same target, so links held by superclasses also count.
        for (Entity current = getParent(); current != null; current = current.getSuperClass()) {
            otherRefs.addAll(
                current.getReferencesContainedAsForeign(foreignClass));
        }
        if (otherRefs.size() > 1) { /* 同じ参照 class 間で2個以上のリレーションがもたれているので、relatedByColumn を含める必要あり */
            for (Iterator i = iterator(); i.hasNext();) {
                ReferenceEntry entry = (ReferenceEntry)i.next();
                // For a self-reference, where the target is the parent itself, every local
                // property is added regardless of the first test.
                if (!entry.getLocal().getReferencesContainedAsLocal().isEmpty()
                        || getReferenceClass() == getParent()) {
                    relCol += entry.getLocal().getCapitalizedName();
                }
            }
        }
        if (StringUtils.isNotEmpty(relCol)) {
            relCol = "RelatedBy" + relCol ;
        }
        // Only the first letter of the class name is lower-cased and no plural is added: target
        // Customer gives customer, or customerRelatedByBuyerId with a suffix.
        return StringUtils.uncapitalize(className + relCol);
    }

    public ReferenceType getType() {
        return type;
    }

    public void setType(ReferenceType type) {
        this.type = type;
    }

    public boolean isForward() {
        // True for NORMAL and BIDIRECTION, false only for EXTENDS; isBackward below is true only
        // for BIDIRECTION.
        if (getType() != ReferenceType.EXTENDS) {
            return true;
        } else {
            return false;
        }

    }

    public boolean isBackward() {
        if (getType() == ReferenceType.BIDIRECTION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @see org.selralio.joey.gen.model.java.Parameter#getParamName()
     */
    public String getParamName() {
        // As a parameter, a reference is named by its local-side property name and typed by the
        // referenced entity.
        return getPropertyNameInLocal();
    }

    /**
     * @see org.selralio.joey.gen.model.java.Parameter#getParamType()
     */
    public Type getParamType() {
        return getReferenceClass();
    }

    private Cascade cascade = null;

    public Cascade getCascade() {
        return cascade;
    }

    public void setCascade(Cascade cascade) {
        this.cascade = cascade;
    }
    /**
     * このリレーションの文字列表現を返す。
     */
    public String getCaption() {
        // Builds, for example, Order-->Customer[customerId-->id shopId-->code], with entries in
        // set order and one space between them; the referenced entity and each entry's two
        // properties must be set.
        StringBuffer result = new StringBuffer();
        result.append(getParent().getName());
        result.append("-->");
        result.append(getReferenceClass().getName());
        result.append("[");
        for (Iterator i = iterator(); i.hasNext();) {
            ReferenceEntry entry = (ReferenceEntry)i.next();
            result.append(entry.getLocal().getName());
            result.append("-->");
            result.append(entry.getForeign().getName());
            if (i.hasNext()) {
                result.append(" ");
            }
        }
        result.append("]");
        return result.toString();
    }

    public String toString() {
        // Printing a reference therefore has the same preconditions as getCaption.
        return getCaption();
    }
}

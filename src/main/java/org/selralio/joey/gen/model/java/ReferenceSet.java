package org.selralio.joey.gen.model.java;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selralio.joey.gen.model.ElementSet;

/**
 * <p>
 * クラス間のリレーション情報の集合を保持します。
 * </p>
 * <p>
 * {@link org.selralio.joey.gen.model.java.Entity}が保持します。
 * </p>
 */
public class ReferenceSet extends ElementSet {

    /**
     * インスタンスを構築します。
     * @param parent 親クラス
     */
    public ReferenceSet(Entity parent) {
        super(parent);
    }

    /**
     * @see org.selralio.joey.gen.model.ElementSet#isEntity()
     */
    @Override
    public boolean isEntity() {
        return false;
    }

    public void add(Reference reference) {
        super.add(reference);
    }

    /**
     * リレーションがこのリレーションセットに含まれている場合は、真を返します。
     * 含まれていない場合は偽を返します。
     * @param reference リレーション
     * @return 含まれている場合は真
     */
    public boolean contains(Reference reference) {
        return super.contains(reference);
    }

    /**
     * インデックスで指定されたリレーションを返します。
     * @param index インデックス
     * @return リレーション
     */
    public Reference getReference(int index) {
        return (Reference)super.getElement(index);
    }

    /**
     * リレーション名で指定されたリレーションを返します。
     * 指定された名前のリレーションが存在しない場合は null が返されます。
     * @param name リレーション名
     * @return リレーション
     */
    public Reference getReference(String name) {
        return (Reference)super.getElement(name);
    }

    /**
     * リレーション名で指定されたリレーションを削除して返します。
     * 指定された名前のリレーションが存在しない場合は null が返されます。
     * @param name リレーション名
     * @return 削除されたリレーション
     */
    public Reference removeReference(String name) {
        return (Reference)super.removeElement(name);
    }

    /**
     * 指定したプロパティがローカル側のプロパティとして含まれるリレーションをすべて返します。
     * 指定したプロパティがローカル側のプロパティとして含まれていない場合、空のリストを返します。
     * @param property Property
     * @return 指定したプロパティがローカル側のプロパティとして含まれるリレーションのリスト
     */
    public List getReferencesContainedAsLocal(Property property) {
        // This always returns a new list, which is empty when nothing matches. It includes EXTENDS
        // references, unlike the find methods.
        List result = new ArrayList();
        for (Iterator i = iterator(); i.hasNext();) {
            Reference reference = (Reference)i.next();
            if (reference.containsAsLocal(property)) {
                result.add(reference);
            }
        }
        return result;
    }

    /**
     * 指定したクラスが参照先のクラスとして含まれるリレーションをすべて返します。
     * 指定したクラスが参照先のクラスとして含まれていない場合、空のリストを返します。
     * @param javaClass Java クラス
     * @return 指定したクラスが参照先のクラスとして含まれるリレーションのリスト
     */
    public List getReferencesContainedAsForeign(Entity javaClass) {
        List result = new ArrayList();
        for (Iterator i = iterator(); i.hasNext();) {
            Reference reference = (Reference)i.next();
            // The class is compared by identity, and EXTENDS references are not filtered out here.
            if (reference.getReferenceClass() == javaClass) {
                result.add(reference);
            }
        }
        return result;
    }

    /**
     * 指定したクラスが参照先のクラスとして含まれるリレーションを dest に追加します。
     * 継承を表すリレーションは除きます。
     * @param javaClass Java クラス
     * @param dest 見つかったリレーションの追加先
     */
    public void findReferencesContainedAsForeign(Entity javaClass, List dest) {
        // Matches are appended to the caller's list, so several sets can be collected into one
        // list. The list is never cleared.
        for (Iterator i = iterator(); i.hasNext();) {
            Reference reference = (Reference)i.next();
            // Inheritance references are skipped so they are not treated as ordinary relations.
            if (reference.getType() == ReferenceType.EXTENDS) {
                continue;
            }
            if (reference.getReferenceClass() == javaClass) {
                dest.add(reference);
            }
        }
    }

    /**
     * 指定したクラスが参照元のクラスとして含まれるリレーションを dest に追加します。
     * 継承を表すリレーションは除きます。
     * @param javaClass Java クラス
     * @param dest 見つかったリレーションの追加先
     */
    public void findReferencesContainedAsLocal(Entity javaClass, List dest) {
        for (Iterator i = iterator(); i.hasNext();) {
            Reference reference = (Reference)i.next();
            if (reference.getType() == ReferenceType.EXTENDS) {
                continue;
            }
            // The match is on the referring (parent) class by identity, not on the referenced
            // class.
            if (reference.getParent() == javaClass) {
                dest.add(reference);
            }
        }
    }
}

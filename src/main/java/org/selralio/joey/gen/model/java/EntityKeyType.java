/*
 * Commons Lang enum of key kinds with three constants, PK, INDEX and UNIQUE, named pk, index and
 * unique; Entity.getPrimaryKey matches keys against PK by identity.
 */
package org.selralio.joey.gen.model.java;

/**
 * <p>
 * エンティティのキーの種類を表す列挙型です。
 * </p>
 */
public class EntityKeyType extends org.apache.commons.lang.enums.Enum {

    /**
     * インスタンスを構築します。
     * @param keyType キーの種類の名前
     */
    public EntityKeyType(String keyType) {
        super(keyType);
    }

    /** 主キーを表します。*/
    public static final EntityKeyType PK = new EntityKeyType("pk");

    /** インデックスを表します。*/
    public static final EntityKeyType INDEX = new EntityKeyType("index");

    /** ユニークキーを表します。*/
    public static final EntityKeyType UNIQUE = new EntityKeyType("unique");
}

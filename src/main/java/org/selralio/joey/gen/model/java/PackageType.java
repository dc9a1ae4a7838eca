package org.selralio.joey.gen.model.java;

import java.util.List;

/**
 * <p>
 * エンティティのパッケージの種類を表す列挙型です。
 * パッケージテンプレートの ${packageType} がこの名前に置き換えられます。
 * </p>
 */
public class PackageType extends org.apache.commons.lang.enums.Enum {

    /**
     * インスタンスを構築します。
     * @param packageType パッケージの種類の名前
     */
    public PackageType(String packageType) {
        super(packageType);
    }

    /** エンティティクラスのパッケージを表します。*/
    public static final PackageType ENTITY = new PackageType("entity");

    /**
     * すべての種類を宣言の順に返します。
     * @return PackageType のリスト
     */
    public static List getElements() {
        // The list is unmodifiable. With only ENTITY declared it has one element.
        return getEnumList(PackageType.class);
    }
}

package org.selralio.joey.gen.model.java;

/**
 * <p>
 * Java 上の型のカテゴリを表す列挙型です。
 * </p>
 */
public class TypeCategory extends org.apache.commons.lang.enums.Enum {

    /**
     * インスタンスを構築します。
     * @param category カテゴリの名前
     */
    public TypeCategory(String category) {
        // Each name has a single instance, so categories can be compared with ==.
        super(category);
    }

    /** Java に組み込まれた型 (プリミティブ、java.lang.String など) を表します。*/
    public static final TypeCategory EMBEDDED = new TypeCategory("embedded");

    /** エンティティを表します。*/
    public static final TypeCategory ENTITY = new TypeCategory("entity");

    /** 列挙型を表します。*/
    public static final TypeCategory ENUMERATION = new TypeCategory("enumeration");
}

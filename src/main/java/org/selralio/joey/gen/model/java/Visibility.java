package org.selralio.joey.gen.model.java;

/**
 * <p>
 * クラス要素の Java 上の可視性を表現する列挙型です。
 * </p>
 */
public class Visibility extends org.apache.commons.lang.enums.Enum {

    /**
     * インスタンスを構築します。
     * @param visibility 可視性の名前
     */
    public Visibility(String visibility) {
        // The name given here is the key that commons-lang Enum lookups use for this class.
        super(visibility);
    }

    /** 可視性 private を表します。*/
    public static final Visibility PRIVATE = new Visibility("private");

    /** 可視性 protected を表します。*/
    public static final Visibility PROTECTED = new Visibility("protected");

    /** 可視性 package を表します。*/
    public static final Visibility PACKAGE = new Visibility("package");

    /** 可視性 public を表します。*/
    public static final Visibility PUBLIC = new Visibility("public");
}

package org.selralio.joey.gen.model.java;

/**
 * <p>
 * Java上の型を表す抽象型です。
 * </p>
 *
 */
public interface Type {

    /**
     * パッケージ区切りを表します
     */
    public static final String PACKAGE_SEPARATER = ".";

    /**
     * 未知種類の Java 型を表します。
     * 型Classの名前、パッケージ名が不明な場合このような種類になります。
     */
    public static final Type UNKNOWN = new Type() {
        public String getFqn() {
            return null;
        }
        public String getName() {
            return null;
        }
        public String getPackage() {
            return null;
        }
        public boolean isPrimitive() {
            return false;
        }
        // Unlike the contract below, UNKNOWN does not return itself from toClass or toPrimitive;
        // it returns null.
        public Type toClass() {
            return null;
        }
        public Type toPrimitive() {
            return null;
        }
        public TypeCategory getCategory() {
            return null;
        }
        public boolean isNumber() {
            return false;
        }
    };

    /**
     * Java パッケージ以下の特定の型の正式な完全修飾名を返します。
     *
     * 例:
     * <dl>
     * <dd> java.lang.String </dd>
     * <dd> java.util.List </dd>
     * <dd> int </dd>
     * </dl>
     *
     * @return 型の正式な完全修飾名
     */
    public String getFqn();

    /**
     * 型が所属するパッケージそのものの名前を返します。
     * パッケージに所属しない型の場合、空文字列を返します。
     *
     * 例:
     * <dl>
     * <dd> java.lang </dd>
     * <dd> java.util </dd>
     * <dd> 空文字列 ""	</dd>
     * </dl>
     *
     * @return 型のパッケージそのものの名前（パッケージに所属していない場合は空文字列）
     */
    public String getPackage();

    /**
     * 型の名前を返します。
     *
     * @return 型名
     */
    public String getName();

    /**
     * プリミティブの型を表しているかを返します。
     * true であれば、この型はプリミティブ型のインスタンスです。
     * false であれば、この型はプリミティブ以外の型のインスタンスです。
     *
     * @return プリミティブな型なら true
     */
    public boolean isPrimitive();

    /**
     * この型が表す型をラッパーなどを利用してクラスとして操作可能にした Java 上の型を返します。
     * もし、元となる変数の型がプリミティブで無い場合、自身の型が返されます。
     *
     * @return プリミティブ型のラッパー
     */
    public Type toClass();

    /**
     * この型が表す型をプリミティブとして利用できる場合、プリミティブ型で表された Java 上の型を返します。
     * もし、元となる変数の型がプリミティブである場合、自身の型が返されます。
     *
     * @return プリミティブ型
     */
    public Type toPrimitive();

    /**
     * この型の所属するカテゴリを返します。
     * @return 所属カテゴリ
     */
    public TypeCategory getCategory();

    /**
     * この型が数値を表しているかを返します。
     *
     * @return 数値を表しているなら true
     */
    public boolean isNumber();

}

package org.selralio.joey.gen.model.java;

/**
 * <p>
 * メソッドの引数になれる要素を表します。
 * </p>
 */
public interface Parameter {

    /**
     * 引数名を返します。
     * @return 引数名
     */
    public String getParamName();

    /**
     * 引数の型を返します。
     * @return 引数の型
     */
    public Type getParamType();
}

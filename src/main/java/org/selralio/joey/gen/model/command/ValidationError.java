/*
 * Runtime exception that carries, besides its message, the model element found invalid, so whoever
 * catches it can read that element back through getElement.
 */
package org.selralio.joey.gen.model.command;

import org.selralio.joey.gen.model.Element;

/**
 * モデルの要素が正しくないことを表す実行時例外。
 */
public class ValidationError extends RuntimeException {

    /** 正しくない要素 */
    private final Element element;

    /**
     * コンストラクタ。
     * @param message メッセージ
     * @param element 正しくない要素
     */
    public ValidationError(String message, Element element) {
        super(message);
        this.element = element;
    }

    /**
     * 正しくない要素を返します。
     */
    public Element getElement() {
        return this.element;
    }
}

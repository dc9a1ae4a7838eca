package org.selralio.joey.gen.model.command;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selralio.joey.gen.model.Element;

/**
 * Base of the commands that walk a model. Faults are collected as error messages instead of being
 * thrown, so one run reports them all.
 */
public abstract class Command {

    /** ログ */
    protected final Log log = LogFactory.getLog(getClass());

    /** エラーメッセージのリスト */
    protected final List errors = new ArrayList();

    /**
     * 指定した要素とその子孫に対してコマンドを実行します。
     * @param element 要素
     */
    public abstract void execute(Element element);

    /**
     * エラーメッセージのリストを返します。
     * @return エラーメッセージ(String)のリスト
     */
    public List getErrors() {
        // Returns the live list, so callers see errors added later. CompositeCommand returns a
        // copy instead.
        return this.errors;
    }

    /**
     * エラーを追加します。
     * @param message メッセージ
     */
    protected void addError(String message) {
        this.errors.add(message);
        this.log.error(message);
    }

    /**
     * 要素のエラーを追加します。メッセージは要素の完全名で始まります。
     * @param element エラーのあった要素
     * @param message メッセージ
     */
    protected void addError(Element element, String message) {
        // For example, element "a.b" gives "a.b: message".
        addError(element + ": " + message);
    }

    /**
     * デバッグログを出力します。
     * @param message メッセージ
     */
    protected void log(String message) {
        this.log.debug(message);
    }

    /**
     * 要素についてのデバッグログを出力します。
     * @param element 要素
     * @param message メッセージ
     */
    protected void log(Element element, String message) {
        // The message comes first and the full name after it, the reverse order of addError.
        this.log.debug(new StringBuffer(message).append(" ").append(element).toString());
    }
}

package org.selralio.joey.gen.core;

import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

/**
 * マップをルートにしてOGNL式を評価するヘルパー。
 *
 */
public class OgnlHelper {

    /** OGNLのルートとなるマップ */
    private final Map root;

    /**
     * コンストラクタ。
     * @param root OGNLのルートとなるマップ
     */
    public OgnlHelper(Map root) {
        this.root = root;
    }

    /**
     * OGNL式をルートのマップに対して評価する。
     * @param expression OGNL式
     * @return 評価の結果
     */
    public Object getValue(String expression) throws OgnlException {
        // Top-level names in the expression are read as keys of the root map, so "a.b" reads
        // root.get("a") and then its b.
        return Ognl.getValue(expression, root);
    }

}

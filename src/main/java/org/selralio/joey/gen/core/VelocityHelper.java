package org.selralio.joey.gen.core;

import org.apache.velocity.context.Context;

/**
 * テンプレートから $helper として使うヘルパー。Velocityのコンテキストを保持する。
 *
 */
public class VelocityHelper {

    /** Velocityのコンテキスト */
    final Context context;

    /**
     * コンストラクタ。
     * @param context Velocityのコンテキスト
     */
    public VelocityHelper(Context context) {
        // The context is held by reference, so later puts into it show through this helper.
        this.context = context;
    }

}

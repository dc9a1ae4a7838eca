package org.selralio.joey.gen.model.pattern;

import org.selralio.joey.gen.model.rdb.TablePattern;

/**
 * テーブルパターンの実装。
 */
public interface Pattern {

    /**
     * テーブルパターンを展開します。
     * @param tablePattern テーブルパターン
     * @throws org.selralio.joey.gen.model.command.ValidationError パラメータが正しくない場合
     */
    public void expand(TablePattern tablePattern);

    /**
     * テンプレートがこのパターンの対象かどうかを返します。
     * @param templatePath テンプレートのパス
     */
    public boolean isTarget(String templatePath);
}

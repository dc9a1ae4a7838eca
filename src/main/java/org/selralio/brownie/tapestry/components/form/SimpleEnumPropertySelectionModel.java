/*
 * Supplies a Tapestry selection list from a fixed array of commons-lang Enums. Each Enum's name
 * serves as both the shown label and the submitted value, and translateValue turns a submitted
 * name back into its Enum with a linear search.
 */
package org.selralio.brownie.tapestry.components.form;

import org.apache.commons.lang.enums.Enum;
import org.apache.tapestry.form.IPropertySelectionModel;

/**
 * commons-langのEnumの配列を選択肢とするIPropertySelectionModel。
 * <p>ラベルと値はどちらもEnumの名前です。</p>
 */
public class SimpleEnumPropertySelectionModel implements IPropertySelectionModel {

    private final Enum[] enums;

    /**
     * コンストラクタ。
     * @param enums 選択肢のEnum（この順に表示します）
     */
    public SimpleEnumPropertySelectionModel(Enum[] enums) {
        // The same array is kept rather than a copy, so later changes to it also change the
        // options.
        this.enums = enums;
    }

    /** {@inheritDoc} */
    public int getOptionCount() {
        return this.enums.length;
    }

    /** {@inheritDoc} */
    public Object getOption(int index) {
        return this.enums[index];
    }

    /** {@inheritDoc} */
    public String getLabel(int index) {
        return this.enums[index].getName();
    }

    /** {@inheritDoc} */
    public String getValue(int index) {
        return this.enums[index].getName();
    }

    /**
     * {@inheritDoc}
     * <p>名前が一致するEnumがなければ<code>null</code>。</p>
     */
    public Object translateValue(String value) {
        // The first match wins, so with duplicate names the earlier Enum is returned; a null value
        // matches nothing, because equals(null) is false.
        for (int i = 0; i < this.enums.length; i++) {
            if (this.enums[i].getName().equals(value)) {
                return this.enums[i];
            }
        }
        return null;
    }
}

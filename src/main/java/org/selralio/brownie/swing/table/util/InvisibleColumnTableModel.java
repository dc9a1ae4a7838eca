/*
 * TableModel whose column indexes differ from those of an underlying model, with a method mapping
 * each one back to the underlying index.
 */
package org.selralio.brownie.swing.table.util;

import javax.swing.table.TableModel;

public interface InvisibleColumnTableModel extends TableModel {
    /**
     * 元のコラムインデックス(本物のTableModelのindex)を返す
     * @param columnIndex 計算した結果のカラムインデックス
     * @return 元のカラムインデックス
     */
    public int getOriginalColumnIndex(int columnIndex);
}

/*
 * TableModel that reorders its rows by one column and maps each displayed row back to its source
 * row.
 */
package org.selralio.brownie.swing.table.util;

import javax.swing.table.TableModel;

public interface SimpleSortableTableModel extends TableModel {
    public void sort(int columnIndex, boolean ascending);

    public int getOriginalRowIndex(int rowIndex);
}

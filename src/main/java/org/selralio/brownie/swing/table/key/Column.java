/*
 * Contract for one column, read by row index of the source model.
 */
package org.selralio.brownie.swing.table.key;

public interface Column {
    String getColumnName();

    Class getColumnClass();

    int getOriginalColumnIndex();

    Object getValueAt(int originalRowIndex);
}

/*
 * TableModel that can also hand out a whole column or row as an array.
 */
package org.selralio.brownie.swing.table.util;

import javax.swing.table.TableModel;

public interface ArrayAccessibleTableModel extends TableModel {
    public Object[] getColumnArray(int columnIndex);

    public Object[] getRowArray(int rowIndex);

}

/*
 * TableModel that can also hand out a whole column or row as a List.
 */
package org.selralio.brownie.swing.table.util;

import java.util.List;

import javax.swing.table.TableModel;

public interface ListAccessibleTableModel extends TableModel {
    public List getColumnList(int columnIndex);

    public List getRowList(int rowIndex);
}

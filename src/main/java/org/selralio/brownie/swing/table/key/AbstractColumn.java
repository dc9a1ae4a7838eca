/*
 * Base for Column implementations that keeps the column's index in the source TableModel, plus the
 * model and row-key container that subclasses read cell values through.
 */
package org.selralio.brownie.swing.table.key;

import javax.swing.table.TableModel;

public abstract class AbstractColumn implements Column {
    private final int originalColumnIndex;
    protected final TableModel tableModel;
    protected final RowKeyContainer keyContainer;

    public AbstractColumn(int originalColumnIndex, TableModel tableModel, RowKeyContainer keyContainer) {
        this.originalColumnIndex = originalColumnIndex;
        this.tableModel = tableModel;
        this.keyContainer = keyContainer;
    }

    public int getOriginalColumnIndex() {
        return this.originalColumnIndex;
    }
}

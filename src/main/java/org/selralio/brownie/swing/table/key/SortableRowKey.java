/*
 * RowKey that also carries the source-model row index its key values were taken from, fixed at
 * construction.
 */
package org.selralio.brownie.swing.table.key;

public class SortableRowKey extends RowKey {
    private final int originalRowIndex;

    public SortableRowKey(Object[] objects, int originalRowIndex) {
        super(objects);
        this.originalRowIndex = originalRowIndex;
    }

    public int getOriginalRowIndex() {
        return originalRowIndex;
    }

}

/*
 * Looks up the RowKey that belongs to a given row index.
 */
package org.selralio.brownie.swing.table.key;

public interface RowKeyContainer {
    RowKey getKey(int rowIndex);
}

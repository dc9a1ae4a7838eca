/*
 * Table model base that can silence change notifications during a batch of edits: between
 * beginUpdate and endUpdate every overridden fire method returns without reaching listeners. The
 * flag is a plain boolean, not a counter, so nested begin/end pairs do not stack and the first
 * endUpdate turns events back on. Suppressed events are dropped, not queued, so listeners learn of
 * changes made while updating only from an event fired after endUpdate.
 */
package org.selralio.brownie.swing.table.util;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public abstract class UpdatableTableModel extends AbstractTableModel {
    private boolean updating = false;

    public final void beginUpdate() {
        this.updating = true;
    }

    public final void endUpdate() {
        this.updating = false;
    }

    public final boolean isUpdating() {
        return this.updating;
    }

    public void fireTableCellUpdated(int row, int column) {
        if (isUpdating()) {
            return;
        }
        super.fireTableCellUpdated(row, column);
    }

    /**
     * Guards events fired with a caller-built TableModelEvent; the convenience fire methods around
     * it carry their own guard before calling super.
     */
    public void fireTableChanged(TableModelEvent e) {
        if (isUpdating()) {
            return;
        }
        super.fireTableChanged(e);
    }

    public void fireTableDataChanged() {
        if (isUpdating()) {
            return;
        }
        super.fireTableDataChanged();
    }

    public void fireTableRowsDeleted(int firstRow, int lastRow) {
        if (isUpdating()) {
            return;
        }
        super.fireTableRowsDeleted(firstRow, lastRow);
    }

    public void fireTableRowsInserted(int firstRow, int lastRow) {
        if (isUpdating()) {
            return;
        }
        super.fireTableRowsInserted(firstRow, lastRow);
    }

    public void fireTableRowsUpdated(int firstRow, int lastRow) {
        if (isUpdating()) {
            return;
        }
        super.fireTableRowsUpdated(firstRow, lastRow);
    }

    public void fireTableStructureChanged() {
        if (isUpdating()) {
            return;
        }
        super.fireTableStructureChanged();
    }
}

/*
 * Checks that UpdatableTableModel drops events fired between beginUpdate and endUpdate and fires
 * normally again afterwards, and that row keys compare equal by their values, whatever the key
 * class or sort index.
 */
package org.selralio.brownie.swing.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.junit.Test;
import org.selralio.brownie.swing.table.key.RowKey;
import org.selralio.brownie.swing.table.key.SortableRowKey;
import org.selralio.brownie.swing.table.util.UpdatableTableModel;

public class TableModelTest {

    @Test
    public void eventsAreDroppedWhileUpdatingAndFireAgainAfterEndUpdate() {
        UpdatableTableModel model = new UpdatableTableModel() {
            public int getRowCount() { return 2; }
            public int getColumnCount() { return 1; }
            public Object getValueAt(int row, int column) { return "v" + row; }
        };
        final List events = new ArrayList();
        model.addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) { events.add(e); }
        });
        model.beginUpdate();
        // Three kinds of change fired while updating; none reaches the listener.
        model.fireTableCellUpdated(0, 0);
        model.fireTableRowsInserted(0, 1);
        model.fireTableDataChanged();
        assertEquals(0, events.size());
        model.endUpdate();
        model.fireTableRowsDeleted(1, 1);
        // Only the deletion arrives: endUpdate fires nothing itself, and the dropped events are
        // not replayed.
        assertEquals(1, events.size());
        assertEquals(TableModelEvent.DELETE, ((TableModelEvent) events.get(0)).getType());
    }

    @Test
    public void rowKeysCompareByTheirValues() {
        RowKey key = new RowKey(new Object[] {"a", new Integer(1)});
        // A SortableRowKey with the same values equals the plain key whatever its sort index, here
        // 5.
        assertTrue(key.equals(new SortableRowKey(new Object[] {"a", new Integer(1)}, 5)));
        // A bare array of the same values counts as equal too.
        assertTrue(key.equals(new Object[] {"a", new Integer(1)}));
        assertFalse(key.equals(new RowKey(new Object[] {"a", new Integer(2)})));
        // One value against two: keys of different lengths differ.
        assertFalse(new SortableRowKey(new Object[] {"a"}, 0).equals(key));
    }
}

package org.selralio.brownie.swing.table.key;

import org.apache.commons.lang.ArrayUtils;

public class RowKey {
    private int[] targetRowIndexes = new int[0];
    private final Object[] values;

    public RowKey(Object[] values) {
        this.values = values;
    }


    /**
     * Grows the array by one on every call, so adding n rows copies O(n squared) elements; order
     * of addition is kept.
     */
    public void addTargetRowIndex(int rowIndex) {
        int newValue[] = new int[this.targetRowIndexes.length + 1];
        for (int i = 0; i < this.targetRowIndexes.length; i++) {
            newValue[i] = this.targetRowIndexes[i];
        }
        newValue[newValue.length - 1] = rowIndex;
        this.targetRowIndexes = newValue;
    }

    public Object getValue(int keyIndex) {
        return this.values[keyIndex];
    }

    Object[] getValues() {
        return values;
    }

    /**
     * Returns the internal array itself, so callers that change it change this key.
     */
    public int[] getTargetKeyIndexes() {
        return this.targetRowIndexes;
    }

    /**
     * Compares by key values only; target row indexes are ignored. A bare Object[] is also
     * accepted as an equal peer. Null and any other type are not equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof RowKey) {
            RowKey key = (RowKey) obj;
            return ArrayUtils.isEquals(this.values, key.values);
        } else if (obj != null && obj.getClass().isArray() &&
                obj.getClass().getComponentType() == Object.class) {
            return ArrayUtils.isEquals(this.values, obj);
        }
        return false;
    }
}

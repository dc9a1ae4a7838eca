package org.selralio.joey.gen.jdbc;

import java.util.HashMap;
import java.util.Map;

/**
 * Map whose values are ints; a key that was never put gives the default value.
 */
public class IntValueMap {

    private final Map map = new HashMap();

    private final int defaultValue;

    /**
     * @param defaultValue value returned for a key that was never put
     */
    public IntValueMap(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void put(Object key, int value) {
        // Boxed because the raw HashMap holds objects. Putting a key again replaces its value.
        this.map.put(key, new Integer(value));
    }

    public int getAsInt(Object key) {
        Integer value = (Integer)this.map.get(key);
        // A key put with the default value reads the same as a missing key.
        return value == null ? this.defaultValue : value.intValue();
    }
}

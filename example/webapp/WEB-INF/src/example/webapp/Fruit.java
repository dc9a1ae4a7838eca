/*
 * Defines three named constants on commons-lang's Enum, which registers each under this class as
 * it is built, so getEnumList returns them in creation order.
 */
package example.webapp;

import java.util.List;

import org.apache.commons.lang.enums.Enum;

/**
 * The choices of the example page's EnumSelection.
 */
public class Fruit extends Enum {

    public static final Fruit APPLE = new Fruit("apple");
    public static final Fruit BANANA = new Fruit("banana");
    public static final Fruit CHERRY = new Fruit("cherry");

    private Fruit(String name) {
        super(name);
    }

    /** The EnumSelection's methodName. */
    public static List getEnumList() {
        return getEnumList(Fruit.class);
    }
}

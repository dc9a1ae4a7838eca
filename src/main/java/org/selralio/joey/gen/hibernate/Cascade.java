/*
 * Defines a fixed set of cascade settings as commons-lang enum constants, each registered under
 * its text name so get() and getList() can find it, with separate names for to-one and to-many
 * use.
 */
package org.selralio.joey.gen.hibernate;

import java.util.List;

public class Cascade extends org.apache.commons.lang.enums.Enum {

    protected Cascade(String name) {
        super(name);
    }

    public static final Cascade ALL = new Cascade("all");

    public static final Cascade NONE = new Cascade("none");

    public static final Cascade SAVE_UPDATE = new Cascade("save-update");

    public static final Cascade DELETE = new Cascade("delete");

    public static final Cascade ALL_DELETE_ORPHAN= new Cascade("all-delete-orphan");

    /**
     * Ordered from no cascading up to all-delete-orphan, which differs from the declaration order
     * that getList() follows.
     */
    public static final Cascade[] CASCADES = new Cascade[] {
        NONE,
        DELETE,
        SAVE_UPDATE,
        ALL,
        ALL_DELETE_ORPHAN,
    };

    /**
     * Ignores this constant: every to-one use gets the name of NONE.
     */
    public String getNameInToOne() {
        return NONE.getName();
    }

    public String getNameInToMany() {
        return getName();
    }

    // following, enumeration common methods ----------------------------------
    /**
     * An unknown name gives null from commons-lang getEnum.
     */
    public static Cascade get(String name) {
        return (Cascade)org.apache.commons.lang.enums.Enum.getEnum(Cascade.class, name);
    }

    public static List getList() {
        return org.apache.commons.lang.enums.Enum.getEnumList(Cascade.class);
    }
}

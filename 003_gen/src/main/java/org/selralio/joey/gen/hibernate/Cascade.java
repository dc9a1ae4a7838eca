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
     * Array order differs from declaration order, so it is not the same sequence as getList().
     */
    public static final Cascade[] CASCADES = new Cascade[] {
        NONE,
        DELETE,
        SAVE_UPDATE,
        ALL,
        ALL_DELETE_ORPHAN,
    };

    /**
     * Returns the name of NONE whatever this constant is, so a to-one association never gets a
     * cascade value here, e.g. ALL still yields "none".
     */
    public String getNameInToOne() {
        return NONE.getName();
    }

    /**
     * To-many associations use this constant's own name, e.g. ALL_DELETE_ORPHAN yields
     * "all-delete-orphan".
     */
    public String getNameInToMany() {
        return getName();
    }

    // following, enumeration common methods ----------------------------------
    static Class enumClass;

    /**
     * The Class is cached without locking; if two threads race, both store the same Class object.
     * An unknown name gives null from commons-lang getEnum.
     */
    public static Cascade get(String name) {
        Class c = enumClass;
        if (c == null) {
            try {
                c = Class.forName("org.selralio.joey.gen.hibernate.Cascade");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            enumClass = c;
        }
        return (Cascade)org.apache.commons.lang.enums.Enum.getEnum(c, name);
    }

    public static List getList() {
        Class c = enumClass;
        if (c == null) {
            try {
                c = Class.forName("org.selralio.joey.gen.hibernate.Cascade");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            enumClass = c;
        }
        return org.apache.commons.lang.enums.Enum.getEnumList(c);
    }
}

/*
 * Defines three reference kinds on the commons-lang Enum base: NORMAL, BIDIRECTION and EXTENDS,
 * each registered by name; get looks one up by that name and gives null for an unknown one.
 */
package org.selralio.joey.gen.model.java;

public class ReferenceType extends org.apache.commons.lang.enums.Enum {

    public ReferenceType(String reftype) {
        super(reftype);
    }

    public static final ReferenceType NORMAL = new ReferenceType("normal");
    public static final ReferenceType BIDIRECTION = new ReferenceType("bidirection");
    public static final ReferenceType EXTENDS = new ReferenceType("extends");

    public static ReferenceType get(String name) {
        return (ReferenceType) org.apache.commons.lang.enums.Enum.getEnum(ReferenceType.class, name);
    }
}

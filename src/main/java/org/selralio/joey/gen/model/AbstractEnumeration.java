/*
 * Named group of enumeration entries with a value type, "int" unless another is given. Because
 * isEntity() returns true, entries built with it as parent attach to it directly. Equality adds
 * the value type to the set comparison.
 */
package org.selralio.joey.gen.model;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Enumeration Wrapper Object.
 *
 */
public abstract class AbstractEnumeration extends ElementSet {

    /**
     * The cast picks the ElementSet(String) constructor, since an untyped null would match more
     * than one constructor.
     */
    public AbstractEnumeration() {
        super((String)null);
    }

    public AbstractEnumeration(Element parent, String name) {
        this(parent, name, "int");
    }

    /**
     * Field initializers run before this body, so the given type replaces the "int" default; a
     * null type stays null.
     */
    public AbstractEnumeration(Element parent, String name, String type) {
        super(parent, name);
        this.valueType = type;
    }

    public boolean isEntity() {
        return true;
    }


    private String valueType = "int";

    public void add(EnumerationEntry entry) {
        super.add(entry);
    }

    public boolean contains(EnumerationEntry entry) {
        return super.contains(entry);
    }

    public EnumerationEntry getEntry(int index) {
        return (EnumerationEntry)super.getElement(index);
    }

    public EnumerationEntry getEntry(String name) {
        return (EnumerationEntry)super.getElement(name);
    }

    public EnumerationEntry removeEntry(String name) {
        return (EnumerationEntry)super.removeElement(name);
    }

    public String getValueType() {
        return this.valueType;
    }

    public void setValueType(String type) {
        this.valueType = type;
    }


    // following: common methods ------------------------------------
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        if (!(obj instanceof AbstractEnumeration)) return false;

        AbstractEnumeration other = (AbstractEnumeration)obj;
        return new EqualsBuilder()
                       .append(this.getValueType(), other.getValueType())
                       .isEquals();
    }
}

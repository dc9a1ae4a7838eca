/*
 * One named, labelled entry of an enumeration, carrying an optional string value. Passing an
 * enumeration to the constructor links the entry to it and adds it to its list. Equality extends
 * the element comparison with the value.
 */
package org.selralio.joey.gen.model;

import org.apache.commons.lang.builder.EqualsBuilder;

/**
 * Enumeration Entry Object.
 *
 */
public class EnumerationEntry extends Element {

    /**
     * Leaves parent, name, label and value all null.
     */
    public EnumerationEntry() {
    }

    public EnumerationEntry(AbstractEnumeration parent, String name, String label) {
        // The value stays null here.
        this(parent, null, name, label);
    }

    public EnumerationEntry(AbstractEnumeration parent, String value, String name, String label) {
        super(parent, name, label);
        this.value = value;
    }

    public AbstractEnumeration getParent() {
        return (AbstractEnumeration)super.getParentElement();
    }

    private String value = null;

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    // following: common methods ------------------------------------
    public boolean equals(Object obj) {
        if (!super.equals(obj)) return false;
        if (!(obj instanceof EnumerationEntry)) return false;

        EnumerationEntry other = (EnumerationEntry)obj;
        return new EqualsBuilder()
                       .append(this.getValue(), other.getValue())
                       .isEquals();
    }
}

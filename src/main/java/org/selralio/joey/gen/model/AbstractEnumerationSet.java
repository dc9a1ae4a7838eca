/*
 * Container of enumerations that is not an entity, so an enumeration added here also gets this
 * set's parent as its parent and joins that parent's list.
 */
package org.selralio.joey.gen.model;

/**
 * Enumeration Set Wrapper Object.
 *
 */
public class AbstractEnumerationSet extends ElementSet {

    public AbstractEnumerationSet(Element parent) {
        super(parent);
    }
    
    public boolean isEntity() {
        return false;
    }

    protected void add(AbstractEnumeration enumeration) {
        super.add(enumeration);
    }

    protected boolean contains(AbstractEnumeration enumeration) {
        return super.contains(enumeration);
    }
}

/*
 * Base node of a named tree: each element holds a parent link, name, label, description, options
 * map and a reference to another element. Setting the parent also registers the child with that
 * parent through add(), skipping parents that are not entities. ElementSet.add calls back into
 * setParentElement, and the checks for an existing link on both sides stop the recursion. Options
 * not found locally are looked up through the ancestors, and full names and depth are built by
 * walking up the parent chain.
 */
package org.selralio.joey.gen.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.selralio.brownie.core.lang.ClassUtils;

/**
 * Element Object.
 * Hierarchical object with a name, label, options and an optional original.
 */
public abstract class Element implements Cloneable {

    // constructors -----------------------------------------------
    public Element() {
        this(null, null);
    }

    public Element(Element parent) {
        this(parent, null);
    }

    public Element(String name) {
        this(null, name);
    }

    public Element(Element parent, String name) {
        this(parent, name, null);
    }

    public Element(Element parent, String name, String label) {
        this.name = name;
        this.label = label;
        // Runs during construction, so the parent's add() sees this object before any subclass
        // fields are assigned.
        this.setParentElement(parent);
    }

    public String getElementType() {
        return ClassUtils.toShortClassName(this.getClass());
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A root "shop" with child "item" gives "shop.item"; a null name prints as "null".
     */
    public String getFullName() {
        return this.getParentElement() == null ? this.getName()
                                               : this.getParentElement().getFullName() + "." + this.getName();
    }

    private Element parent = null;

    public Element getParentElement() {
        return this.parent;
    }

    protected void setParentElement(Element parent) {
        // Returning early here keeps a repeated call with the current parent from re-adding this
        // element to it.
        if (this.parent == parent) return;

        // a non-entity parent is skipped in favour of its own parent
        this.parent = (parent == null) ? null
                                       : parent.isEntity() ? parent
                                                           : parent.getParentElement();

        if (this.parent != null) {
            this.parent.add(this);
        }
    }
    
    /**
     * return false if element must not be entity(ex. enumeration set).
     */
    public boolean isEntity() {
    	return true;
    }

    /**
     * Leaf elements hold no children: anything but an ElementSet is refused with
     * UnsupportedOperationException, and an accepted set is still not stored here.
     */
    public void add(Element element) {
        if (!(element instanceof ElementSet)) {
            throw new UnsupportedOperationException(new StringBuffer("element must not be .").append(element.getClass().getName()).append(" @").append(this.getClass().getName()).toString());
        }
    }

    
    private String name = null;
    private String label = null;
    private String description = null;
    private Map options = null;

    public String getLabel() {
        return this.label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Created on first read, so equals() and getOption() may allocate an empty map.
     */
    public Map getOptions() {
        if (this.options == null) {
            this.options = new HashMap(1);
        }
        return this.options;
    }

    public void setOptions(Map options) {
        // A null argument stores the shared immutable empty map, so later puts into getOptions()
        // throw UnsupportedOperationException.
        this.options = options != null ? options : Collections.EMPTY_MAP;
    }

    public Object getOption(String key) {
        Object option = this.getOptions().get(key);
        // Falls back along the parent chain: a key missing here and on the parent but set on the
        // grandparent returns the grandparent's value, and the result is null if no ancestor has
        // the key.
        return option != null ? option
                              : this.getParentElement() == null ? null
                                                                : this.getParentElement().getOption(key);
    }

    private Element original = null;

    public Element getOriginal() {
        return this.original;
    }

    public void setOriginal(Element original) {
        this.original = original;
    }

    // following: common methods ------------------------------------
    public boolean equals(Object obj) {
        if (!(obj instanceof Element)) return false;

        Element other = (Element)obj;
        // Parent, description and original are not part of the comparison.
        return new EqualsBuilder()
                       .append(this.getName(), other.getName())
                       .append(this.getLabel(), other.getLabel())
                       .append(this.getOptions(), other.getOptions())
                       .isEquals();
    }

    /**
     * A root gives 0, its child 1 and a grandchild 2.
     */
    public int getAncestorDepth() {
        if (this.getParentElement() != null) {
            return 1 + getParentElement().getAncestorDepth();
        }
        return 0;
    }

    public String toString() {
        return this.getFullName();
    }
}

/*
 * Element that keeps an ordered list of child elements and keeps each child's parent link in step
 * with that list. add() stores a child once and then points the child at this set, or at this
 * set's parent when this set is not an entity, which makes the child register itself there too.
 * Lookups by name return the first match. Equality compares the set's own fields and then its
 * children, either position by position or by name.
 */
package org.selralio.joey.gen.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Element Set Object.
 *
 */
public abstract class ElementSet extends Element {

    public ElementSet(String name) {
        this(null, name, null);
    }

    public ElementSet(Element parent) {
        this(parent, null, null);
    }

    public ElementSet(Element parent, String name) {
        this(parent, name, null);
    }

    public ElementSet(Element parent, String name, String label) {
        super(parent, name, label);
    }

    /**
     * return true if this elementSet's children entity
     * (belong to HierarchyTree).
     */
    public abstract boolean isEntity();

    /**
     * Insertion order is kept; add() blocks duplicates by equals(), not by identity.
     */
    protected final List elementList = new ArrayList();

    public void add(Element element) {
        if (element == null) {
            throw new NullPointerException("element must not be null");
        }

        // equals() decides membership, so a child equal to one already listed is not stored again
        // but still gets its parent set below.
        if (!this.elementList.contains(element)) {
            this.elementList.add(element);
        }

        // This check ends the loop with setParentElement, which calls add() on the new parent. For
        // a non-entity set the child ends up in this list and also in the parent's list.
        if (element.getParentElement() != this) {
            element.setParentElement(this.isEntity() ? this
                                                     : this.getParentElement());
        }
    }

    public final void clear() {
        this.elementList.clear();
    }

    public final boolean contains(String name) {
        if (StringUtils.isEmpty(name)) return false;
        for (int i=0; i < this.elementList.size(); i++) {
            Element element = (Element)this.elementList.get(i);
            if (name.equals(element.getName())) {
                return true;
            }
        }
        return false;
    }

    protected boolean contains(Element element) {
        return this.elementList.contains(element);
    }

    public Element getElement(int idx) {
        // A negative index, such as -1 from indexOf, gives null; an index at or past size() throws
        // IndexOutOfBoundsException.
        return idx < 0 ? null : (Element)this.elementList.get(idx);
    }

    public Element getElement(String name) {
        return this.getElement(this.indexOf(name));
    }

    public final int indexOf(String name) {
        // Null or empty names never match, so a child with an empty name cannot be found by name.
        if (StringUtils.isEmpty(name)) return -1;
        for (int i=0; i < this.elementList.size(); i++) {
            Element element = (Element)this.elementList.get(i);
            if (name.equals(element.getName())) {
                return i;
            }
        }
        return -1;
    }

    public final int indexOf(Element element) {
        return this.elementList.indexOf(element);
    }

    public final boolean isEmpty() {
        return this.elementList.isEmpty();
    }

    public final Iterator iterator() {
        // As in size(), a call from the superclass constructor comes before the list field is
        // assigned.
        return this.elementList == null ? Collections.EMPTY_LIST.iterator() : this.elementList.iterator();
    }

    protected Element removeElement(String name) {
        int i = this.indexOf(name);
        // Only the list entry is removed; the removed child keeps its parent link.
        return i < 0 ? null : (Element)this.elementList.remove(i);
    }

    public final int size() {
        return this.elementList == null ? 0 : this.elementList.size();
    }

    /**
     * this method returns copy of elementList.
     * because if you operate element list directly, you must
     * change/manage element's parent field too.
     */
    public List toList() {
         return new ArrayList(this.elementList);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ElementSet)) return false;
        if (!super.equals(obj)) return false; // parent's equals method

        ElementSet other = (ElementSet)obj;

        // check CHILDREN
        if (this.size() != other.size()) return false;
        if (!equalsChildren(other)) return false;

        // OK
        return true;
    }

    protected boolean equalsChildren(ElementSet other) {

        // check equal in child order
        if (this.careChildOrder()) { return equalsChildrenByOrder(other); }

        // children without a name can only be compared by order
        if (this.hasNullNamedChild()) { return equalsChildrenByOrder(other); }

        // Only this set's children are checked for null names; a null-named child in other alone
        // does not switch to comparing by order.
        return equalsChildrenByName(other);
    }

    /**
     * check whether have child that has null name.
     */
    public boolean hasNullNamedChild() {
        Iterator i = this.iterator();
        while (i.hasNext()) {
            Element element = (Element)i.next();
            if (element.getName() == null) { return true; }
        }
        return false;
    }

    protected boolean equalsChildrenByOrder(ElementSet other) {
        for (int i=0; i < this.size(); i++) {
            Element mine = this.getElement(i);
            // Sizes were already matched in equals(), so this index stays in range for other.
            Element others = other.getElement(i);
            if (!mine.equals(others)) { return false; }
        }
        return true;
    }

    protected boolean equalsChildrenByName(ElementSet other) {
        Iterator i = this.iterator();
        while (i.hasNext()) {
            Element mine  = (Element)i.next();
            // A name missing from other gives null, and mine.equals(null) is false; with duplicate
            // names, each one is compared against other's first child of that name.
            Element others = other.getElement(mine.getName());
            if (!mine.equals(others)) { return false; }
        }
        return true;
    }

    /**
     * default is false.
     * override if child should be ordered exactly.
     */
    public boolean careChildOrder() {
        return false;
    }
}

/*
 * Stand-in for Seasar2's S2Container (org.seasar.framework.container), which no package registry
 * serves: only the members that the generator calls. See README.md.
 */
package org.seasar.framework.container;

import org.seasar.framework.container.impl.ComponentDefImpl;

/**
 * A container of components: one instance per component, made on first lookup, found by type.
 */
public interface S2Container {

    /** Registers a component by its class. */
    void register(Class componentClass);

    /** Registers a component by its definition. */
    void register(ComponentDefImpl componentDef);

    /**
     * Returns the component whose class is the given class or one of its subtypes; throws
     * IllegalArgumentException when none is registered.
     */
    Object getComponent(Object componentKey);
}

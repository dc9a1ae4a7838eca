/*
 * Stand-in for Seasar2's S2ContainerImpl (org.seasar.framework.container.impl), which no package
 * registry serves: only the members that the generator calls. See README.md.
 */
package org.seasar.framework.container.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.seasar.framework.container.S2Container;

/**
 * Holds the component definitions in the order they were registered; a lookup by type takes the
 * first whose class fits.
 */
public class S2ContainerImpl implements S2Container {

    private final List componentDefs = new ArrayList();

    public void register(Class componentClass) {
        register(new ComponentDefImpl(componentClass));
    }

    public void register(ComponentDefImpl componentDef) {
        componentDef.setContainer(this);
        componentDefs.add(componentDef);
    }

    public Object getComponent(Object componentKey) {
        if (componentKey instanceof Class) {
            for (Iterator i = componentDefs.iterator(); i.hasNext();) {
                ComponentDefImpl def = (ComponentDefImpl) i.next();
                if (((Class) componentKey).isAssignableFrom(def.getComponentClass())) {
                    return def.getComponent();
                }
            }
        }
        // Seasar2 throws ComponentNotFoundRuntimeException when nothing fits, but this stub throws
        // IllegalArgumentException.
        throw new IllegalArgumentException("no component registered for " + componentKey);
    }
}

/*
 * Stand-in for Seasar2's InitMethodDef (org.seasar.framework.container), which no package registry
 * serves: only the members that the stand-in container calls. See README.md.
 */
package org.seasar.framework.container;

/**
 * A method that the container calls on a component once it has made it.
 */
public interface InitMethodDef {

    /** Calls the method on the component with its arguments. */
    void invoke(Object component);
}

/*
 * Stand-in for Seasar2's ComponentDef (org.seasar.framework.container), which no package registry
 * serves: only the members that the stand-in container calls. See README.md.
 */
package org.seasar.framework.container;

/**
 * The definition of one component: its class, and how its one instance is made.
 */
public interface ComponentDef {

    Class getComponentClass();

    /** The container that resolves the component's constructor arguments. */
    void setContainer(S2Container container);

    /** The component's one instance, made on the first call. */
    Object getComponent();
}

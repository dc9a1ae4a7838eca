/*
 * Stand-in for Seasar2's ArgDefImpl (org.seasar.framework.container.impl), which no package
 * registry serves: only the members that the generator calls. See README.md.
 */
package org.seasar.framework.container.impl;

/**
 * One argument value of an init method.
 */
public class ArgDefImpl {

    private final Object value;

    public ArgDefImpl(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}

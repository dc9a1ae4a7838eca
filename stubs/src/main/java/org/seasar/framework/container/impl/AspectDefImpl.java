/*
 * Stand-in for Seasar2's AspectDefImpl (org.seasar.framework.container.impl), which no package
 * registry serves: only the members that the generator calls. See README.md.
 */
package org.seasar.framework.container.impl;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * An interceptor that the container applies to every method of a component's interfaces.
 */
public class AspectDefImpl {

    private final MethodInterceptor interceptor;

    public AspectDefImpl(MethodInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public MethodInterceptor getInterceptor() {
        return interceptor;
    }
}

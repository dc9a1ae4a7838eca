/*
 * Stand-in for Seasar2's ComponentDefImpl (org.seasar.framework.container.impl), which no package
 * registry serves: only the members that the generator calls. See README.md.
 */
package org.seasar.framework.container.impl;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.aopalliance.intercept.MethodInvocation;
import org.seasar.framework.container.InitMethodDef;
import org.seasar.framework.container.S2Container;

/**
 * A component made on the first lookup: through the public constructor with the most arguments,
 * all of interface type, each taken from the container; then its init methods are called, and
 * with aspects it is handed out behind a proxy of its interfaces that runs their interceptors.
 */
public class ComponentDefImpl {

    private final Class componentClass;

    private final List aspectDefs = new ArrayList();

    private final List initMethodDefs = new ArrayList();

    private S2Container container;

    private Object component;

    public ComponentDefImpl(Class componentClass) {
        this.componentClass = componentClass;
    }

    public void addAspectDef(AspectDefImpl aspectDef) {
        aspectDefs.add(aspectDef);
    }

    public void addInitMethodDef(InitMethodDef initMethodDef) {
        initMethodDefs.add(initMethodDef);
    }

    public Class getComponentClass() {
        return componentClass;
    }

    public void setContainer(S2Container container) {
        this.container = container;
    }

    /**
     * This stub always keeps one instance per definition, made on the first call. Seasar2's
     * ComponentDefImpl instead follows the definition's instance mode, where singleton is only the
     * default.
     */
    public synchronized Object getComponent() {
        if (component == null) {
            Object target = newInstance();
            for (Iterator i = initMethodDefs.iterator(); i.hasNext();) {
                ((InitMethodDef) i.next()).invoke(target);
            }
            component = aspectDefs.isEmpty() ? target : newProxy(target);
        }
        return component;
    }

    private Object newInstance() {
        Constructor chosen = null;
        Constructor[] constructors = componentClass.getConstructors();
        for (int i = 0; i < constructors.length; i++) {
            Class[] types = constructors[i].getParameterTypes();
            boolean interfaces = true;
            for (int j = 0; j < types.length; j++) {
                interfaces &= types[j].isInterface();
            }
            if (interfaces && (chosen == null || types.length > chosen.getParameterTypes().length)) {
                chosen = constructors[i];
            }
        }
        if (chosen == null) {
            throw new IllegalStateException(componentClass.getName()
                    + " has no public constructor whose arguments are all interfaces");
        }
        Class[] types = chosen.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = container.getComponent(types[i]);
        }
        try {
            return chosen.newInstance(args);
        }
        catch (InvocationTargetException e) {
            throw new IllegalStateException("cannot make " + componentClass.getName(),
                    e.getTargetException());
        }
        catch (Exception e) {
            throw new IllegalStateException("cannot make " + componentClass.getName(), e);
        }
    }

    /**
     * This proxy implements only the interfaces of the class and its superclasses, so the result
     * cannot be cast to the component class. Seasar2 instead weaves aspects into a generated
     * subclass of the component class.
     */
    private Object newProxy(final Object target) {
        Set interfaces = new LinkedHashSet();
        for (Class c = componentClass; c != null; c = c.getSuperclass()) {
            interfaces.addAll(Arrays.asList(c.getInterfaces()));
        }
        return Proxy.newProxyInstance(componentClass.getClassLoader(),
                (Class[]) interfaces.toArray(new Class[interfaces.size()]), new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        return new Invocation(target, method, args == null ? new Object[0] : args)
                                .proceed();
                    }
                });
    }

    /**
     * One call through the proxy: each proceed() runs the next aspect's interceptor, and after the
     * last one the method of the component itself.
     */
    private class Invocation implements MethodInvocation {

        private final Object target;

        private final Method method;

        private final Object[] arguments;

        private int next = 0;

        Invocation(Object target, Method method, Object[] arguments) {
            this.target = target;
            this.method = method;
            this.arguments = arguments;
        }

        public Object proceed() throws Throwable {
            if (next < aspectDefs.size()) {
                return ((AspectDefImpl) aspectDefs.get(next++)).getInterceptor().invoke(this);
            }
            try {
                return method.invoke(target, arguments);
            }
            catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }

        public Method getMethod() {
            return method;
        }

        public Object[] getArguments() {
            return arguments;
        }

        public Object getThis() {
            return target;
        }

        public AccessibleObject getStaticPart() {
            return method;
        }
    }
}

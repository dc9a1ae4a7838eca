/*
 * Stand-in for Seasar2's InitMethodDefImpl (org.seasar.framework.container.impl), which no package
 * registry serves: only the members that the generator calls. See README.md.
 */
package org.seasar.framework.container.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.seasar.framework.container.InitMethodDef;

/**
 * An init method found by its name and by the number and types of its arguments.
 */
public class InitMethodDefImpl implements InitMethodDef {

    private final String methodName;

    private final List argDefs = new ArrayList();

    public InitMethodDefImpl(String methodName) {
        this.methodName = methodName;
    }

    public void addArgDef(ArgDefImpl argDef) {
        argDefs.add(argDef);
    }

    public void invoke(Object component) {
        Object[] args = new Object[argDefs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = ((ArgDefImpl) argDefs.get(i)).getValue();
        }
        Method method = findMethod(component.getClass(), args);
        try {
            method.invoke(component, args);
        }
        catch (InvocationTargetException e) {
            throw new IllegalStateException(methodName + " failed on " + component.getClass().getName(),
                    e.getTargetException());
        }
        catch (IllegalAccessException e) {
            throw new IllegalStateException(e.toString(), e);
        }
    }

    private Method findMethod(Class componentClass, Object[] args) {
        Method[] methods = componentClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Class[] types = methods[i].getParameterTypes();
            if (methods[i].getName().equals(methodName) && types.length == args.length
                    && accepts(types, args)) {
                return methods[i];
            }
        }
        throw new IllegalStateException("no method " + methodName + " for " + args.length
                + " arguments on " + componentClass.getName());
    }

    private static boolean accepts(Class[] types, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !types[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}

/*
 * Lets a JavaVisitor be used where an ElementVisitor is expected by turning the single untyped
 * visit(Element) into a call on the matching typed overload of the wrapped visitor.
 */
package org.selralio.joey.gen.model.java.visitor;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementVisitor;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.JavaVisitor;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;

/**
 * JavaVisitor と ElementVisitor とのアダプタ。
 */
public class JavaVisitorAdapter implements ElementVisitor {

    private final JavaVisitor adaptee;

    public JavaVisitorAdapter(JavaVisitor adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Routes an element to the typed overload by its runtime class; other elements are ignored.
     */
    public void visit(Element element) {
        // The instanceof checks run in order, so an element matching more than one listed class
        // goes to the first match. A null element fails every check and triggers no call.
        if (element instanceof AppDomain) {
            adaptee.visit((AppDomain) element);
        } else if (element instanceof Entity) {
            adaptee.visit((Entity) element);
        } else if (element instanceof EntityKey) {
            adaptee.visit((EntityKey) element);
        } else if (element instanceof JavaEnumeration) {
            adaptee.visit((JavaEnumeration) element);
        } else if (element instanceof Property) {
            adaptee.visit((Property) element);
        } else if (element instanceof Reference) {
            adaptee.visit((Reference) element);
        }
    }
}

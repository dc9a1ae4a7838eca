/*
 * Decorates another JavaVisitor with a pre-order walk. The AppDomain and Entity overloads recurse
 * into their children through this object's own overloads, while the leaf overloads only forward.
 * Starting at visit(AppDomain) reaches every enumeration, entity, property, reference and key in
 * the domain.
 */
package org.selralio.joey.gen.model.java.visitor;

import java.util.Iterator;

import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.JavaVisitor;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;

/**
 * Walks the Java model from the top down: each node is handed to the wrapped visitor before any of
 * its children. Enumerations come before entities; an entity's properties before its references
 * and keys.
 */
public class JavaTopDownVisitor implements JavaVisitor {

    private final JavaVisitor javaVisitor;

    public JavaTopDownVisitor(JavaVisitor javaVisitor) {
        this.javaVisitor = javaVisitor;
    }

    public void visit(AppDomain appDomain) {
        // The wrapped visitor sees each parent before any of its children, so state it sets up for
        // a node is in place when that node's children are visited.
        javaVisitor.visit(appDomain);
        for (Iterator i = appDomain.getEnumerations().iterator(); i.hasNext();) {
            // Children go through this.visit, not javaVisitor.visit, so each entity's properties,
            // references and keys are walked before the next entity. Calling the wrapped visitor
            // directly would skip them.
            visit((JavaEnumeration) i.next());
        }
        for (Iterator i = appDomain.getEntities().iterator(); i.hasNext();) {
            visit((Entity) i.next());
        }
    }

    public void visit(Entity entity) {
        javaVisitor.visit(entity);
        for (Iterator i = entity.getProperties().iterator(); i.hasNext();) {
            visit((Property) i.next());
        }
        for (Iterator i = entity.getReferences().iterator(); i.hasNext();) {
            visit((Reference) i.next());
        }
        for (Iterator i = entity.getKeys().iterator(); i.hasNext();) {
            visit((EntityKey) i.next());
        }
    }

    public void visit(EntityKey entityKey) {
        javaVisitor.visit(entityKey);
    }

    public void visit(JavaEnumeration javaEnumeration) {
        javaVisitor.visit(javaEnumeration);
    }

    public void visit(Property property) {
        javaVisitor.visit(property);
    }

    public void visit(Reference reference) {
        javaVisitor.visit(reference);
    }
}

/*
 * Visitor contract with one visit overload per Java model element class, six in all;
 * JavaTopDownVisitor and JavaVisitorAdapter call into it.
 */
package org.selralio.joey.gen.model.java;

/**
 * One callback per Java model element type.
 */
public interface JavaVisitor {
    public void visit(AppDomain appDomain);
    public void visit(Entity entity);
    public void visit(EntityKey entityKey);
    public void visit(JavaEnumeration javaEnumeration);
    public void visit(Property property);
    public void visit(Reference reference);
}

/*
 * Base for commands over the Java model. execute starts a walk at the given element, and each
 * element type has its own visit method, all empty here. A subclass therefore overrides only the
 * types it checks or changes, and errors are gathered through the inherited Command methods.
 */
package org.selralio.joey.gen.command.java;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.command.Command;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.JavaEnumeration;
import org.selralio.joey.gen.model.java.JavaVisitor;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;
import org.selralio.joey.gen.model.java.visitor.JavaTopDownVisitor;
import org.selralio.joey.gen.model.java.visitor.JavaVisitorAdapter;

public class JavaCommand extends Command implements JavaVisitor {

	/**
     * @see org.selralio.joey.gen.model.command.Command#execute(org.selralio.joey.gen.model.Element)
     */
    public void execute(Element element) {
        // The command is handed to JavaTopDownVisitor, and JavaVisitorAdapter dispatches the start
        // element to it, so the overridden visit methods are reached through this wrapper, not
        // called directly.
        new JavaVisitorAdapter(new JavaTopDownVisitor(this)).visit(element);
    }

	/**
     * @see org.selralio.joey.gen.model.java.JavaVisitor#visit(org.selralio.joey.gen.model.java.AppDomain)
     */
    public void visit(AppDomain appDomain) {
    }

	/**
     * @see org.selralio.joey.gen.model.java.JavaVisitor#visit(org.selralio.joey.gen.model.java.Entity)
     */
    public void visit(Entity entity) {
    }

	/**
     * @see org.selralio.joey.gen.model.java.JavaVisitor#visit(org.selralio.joey.gen.model.java.EntityKey)
     */
    public void visit(EntityKey entityKey) {
    }

	/**
     * @see org.selralio.joey.gen.model.java.JavaVisitor#visit(org.selralio.joey.gen.model.java.JavaEnumeration)
     */
    public void visit(JavaEnumeration javaEnumeration) {
    }

	/**
     * @see org.selralio.joey.gen.model.java.JavaVisitor#visit(org.selralio.joey.gen.model.java.Property)
     */
    public void visit(Property property) {
    }
    
	/**
     * @see org.selralio.joey.gen.model.java.JavaVisitor#visit(org.selralio.joey.gen.model.java.Reference)
     */
    public void visit(Reference reference) {
    }
	

}

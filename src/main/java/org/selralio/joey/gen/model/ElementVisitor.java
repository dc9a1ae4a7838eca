/*
 * Callback that receives one element at a time.
 */
package org.selralio.joey.gen.model;

public interface ElementVisitor {

    public void visit(Element element);
}

/*
 * Contract for showing how a current model element differs from its previous version.
 */
package org.selralio.joey.gen.ant.task;

import org.selralio.joey.gen.model.Element;

interface ModificationView {

    /** 差分情報を表示します */
    public void show(Element current, Element last);
}

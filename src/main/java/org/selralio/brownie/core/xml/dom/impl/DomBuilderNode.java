/*
 * Builds DOM in which every property becomes a child element. Scalar values, Class included,
 * become text content, while collections, arrays, maps and other objects go through buildSub.
 * buildSub decorates each child through the RenderingAttribute and recurses into it only when
 * RenderingDuplicated accepts the object, so with TAKE_FIRST a repeated bean becomes an element
 * without children.
 */
package org.selralio.brownie.core.xml.dom.impl;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.selralio.brownie.core.xml.dom.RenderingAttribute;
import org.selralio.brownie.core.xml.dom.RenderingDuplicated;
import org.w3c.dom.Element;

public class DomBuilderNode extends AbstractDomBuilder {
    
    public DomBuilderNode() {
    }

    public DomBuilderNode(RenderingDuplicated renderingDuplicated, RenderingAttribute renderingAttribute) {
        super(renderingDuplicated, renderingAttribute);
    }    
    
    public void prepareRoot(Element root, Object source) {
        super.prepareRoot(root, source);
        getRenderingAttribute().render(root, source);
        // Registers the root bean before any child is built, so a later property that points back
        // to it is not expanded again when duplicates are tracked.
        getRenderingDuplicated().addBean(source);
    }

    protected void renderToElement(Element parent, Object name, Object value) {
        if (value instanceof String || value instanceof Number || value instanceof Date || value instanceof Boolean || value instanceof Class) {
            // プリミティブな場合は、elementを作って、textノードを追加します。
            // プリミティブな場合だけ例外で、属性付与は行わないことにします。
            Element prop = document.createElement(String.valueOf(name));
            parent.appendChild(prop);
            prop.appendChild(document.createTextNode(toString(name, value)));
        } else if (value instanceof Collection) {
            Collection list = (Collection) value;
            for (Iterator i = list.iterator(); i.hasNext();) {
                // Each element of a collection or array becomes a sibling element under parent,
                // all with the property name; an empty collection adds nothing.
                buildSub(parent, name, i.next());
            }
        } else if (value instanceof Object[]){
            Object[] objects = (Object[])value;
            for (int i = 0; i < objects.length; i++) {
                buildSub(parent, name, objects[i]);
            }
        } else if (value instanceof Map) {
            buildSub(parent, name, value);
        } else { 
            // Maps and any other object are built as one element each, through the same path.
            buildSub(parent, name, value);
        } 
    }
    
    /** 子供の要素を構築し、必要に応じてattributeを付加します。 */
    private void buildSub(Element parent, Object name, Object obj) {
        Element sub = document.createElement(String.valueOf(name));
        getRenderingAttribute().render(sub, obj);
        parent.appendChild(sub);
        // The child is attached and given attributes before the duplicate check, so a repeated
        // object still shows up in the output, only without its own children.
        if (getRenderingDuplicated().addBean(obj)) {
            execute(obj, sub);
        }
    }
}

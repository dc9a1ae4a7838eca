/*
 * Builds DOM under an element by putting scalar bean values (String, Number, Date, Boolean) on
 * that element as attributes. Each list item and each map instead becomes a child element named
 * after the property.
 */
package org.selralio.brownie.core.xml.dom.impl;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Bean で持っている値を全て Attribute として Element を作成します。
 */
public class DomBuilderAttr extends AbstractDomBuilder {

    protected void renderToElement(Element parent, Object name, Object value) {
        if (value instanceof List) {
            List list = (List) value;
            // Each list entry gets its own child element with the same name, so a list of three
            // values yields three sibling elements.
            for (Iterator j = list.iterator(); j.hasNext();) {
                Object obj = j.next();
                Element sub = document.createElement(String.valueOf(name));
                execute(obj, sub);
                parent.appendChild(sub);
            }
        } else if (value instanceof Map) {
            Element sub = document.createElement(String.valueOf(name));
            execute(value, sub);
            parent.appendChild(sub);
        } else if (value instanceof String || value instanceof Number || value instanceof Date || value instanceof Boolean) {
            // Values of any other type, null included, fail every instanceof test and produce
            // nothing.
            parent.setAttribute(String.valueOf(name), toString(value));
        }
    }

}

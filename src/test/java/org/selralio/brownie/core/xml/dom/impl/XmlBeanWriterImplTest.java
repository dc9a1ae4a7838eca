/*
 * Tests writing a bean graph to XML through XmlBeanWriterImpl with two DOM builders. Order is the
 * root bean. Its getters give a nested bean, a list mixing a bean and a string, a map, a date, a
 * null, and an item that points back to the order. The node builder writes each property as a
 * child element, and the attribute builder writes scalars as attributes. A custom
 * RenderingAttribute is called for each bean element. Indented output must equal the flat output
 * once the whitespace between tags is removed.
 */
package org.selralio.brownie.core.xml.dom.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.selralio.brownie.core.xml.dom.RenderingAttribute;
import org.selralio.brownie.core.xml.dom.RenderingDuplicated;
import org.w3c.dom.Element;

public class XmlBeanWriterImplTest {

    private static final String HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

    public static class Customer {
        public String getName() {
            // The ampersand checks escaping; it must come out as &amp;.
            return "Ann & Bob";
        }
    }

    public static class Item {
        private final String name;
        private final Order order;

        Item(String name, Order order) {
            this.name = name;
            this.order = order;
        }

        public String getName() {
            return name;
        }

        /**
         * Points back to the order, a cycle; the node builder's expected XML shows it as an empty
         * <order/> element.
         */
        public Order getOrder() {
            return order;
        }
    }

    public static class Order {
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");

        public Customer getCustomer() {
            return new Customer();
        }

        public List getItems() {
            // A new list on each call, holding a bean and a plain string; the string becomes
            // element text, <items>gift</items>.
            return new ArrayList(Arrays.asList(new Object[] { new Item("pen", this), "gift" }));
        }

        public Map getNotes() {
            // LinkedHashMap keeps insertion order, so the node builder writes paid before count.
            // The attribute builder's expected output lists count first.
            Map notes = new LinkedHashMap();
            notes.put("paid", Boolean.TRUE);
            notes.put("count", new Integer(2));
            return notes;
        }

        public Date getOrdered() throws Exception {
            return format.parse("2024/03/05");
        }

        public Object getNothing() {
            // A null property still gets an empty <nothing/> from the node builder. It is absent
            // from the attribute builder's output.
            return null;
        }
    }

    private String write(AbstractDomBuilder builder, boolean indent) throws Exception {
        // This is the same pattern getOrdered parses with, so the date is written back as
        // 2024/03/05.
        builder.setDateFormat(new SimpleDateFormat("yyyy/MM/dd"));
        XmlBeanWriterImpl writer = new XmlBeanWriterImpl(builder);
        writer.setIndent(indent);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The root element is named order. The bytes are read back as UTF-8 to match the XML
        // header.
        writer.execute(new Order(), out, "order");
        return out.toString("UTF-8");
    }

    @Test
    public void nodeBuilderWritesPropertiesAsChildElements() throws Exception {
        DomBuilderNode builder = new DomBuilderNode(RenderingDuplicated.TAKE_FIRST, RenderingAttribute.NULL);
        String xml = HEAD + "<order><customer><name>Ann &amp; Bob</name></customer>"
                + "<items><name>pen</name><order/></items><items>gift</items>"
                + "<notes><paid>true</paid><count>2</count></notes><nothing/><ordered>2024/03/05</ordered></order>";
        assertEquals(xml, write(builder, false));
        // TAKE_FIRST's record starts anew for each document, so a second run writes the same.
        assertEquals(xml, write(builder, false));
        String indented = write(builder, true);
        // (?s) lets .* cross the line breaks that indenting adds.
        assertTrue(indented, indented.matches("(?s).*<order>\\s+<customer>\\s+<name>.*"));
        // Collapsing the whitespace between tags must give back exactly the flat form, so
        // indenting may add nothing but whitespace.
        assertEquals(xml, indented.replaceAll(">\\s+<", "><").trim());
    }

    @Test
    public void attrBuilderWritesScalarsAsAttributes() throws Exception {
        // In this form, customer and the back reference to order are absent, item names become
        // attributes, and the null property is dropped.
        String xml = HEAD + "<order ordered=\"2024/03/05\"><items name=\"pen\"/><items>gift</items>"
                + "<notes count=\"2\" paid=\"true\"/></order>";
        assertEquals(xml, write(new DomBuilderAttr(), false));
        assertEquals(xml, write(new DomBuilderAttr(), true).replaceAll(">\\s+<", "><").trim());
    }

    @Test
    public void renderingAttributeMarksEachBeanElement() throws Exception {
        DomBuilderNode builder = new DomBuilderNode(RenderingDuplicated.TAKE_FIRST, new RenderingAttribute() {
            public void render(Element element, Object bean) {
                // The callback gets each element with the bean it came from, or null for a null
                // property.
                element.setAttribute("type", bean == null ? "null" : bean.getClass().getSimpleName());
            }
        });
        String xml = write(builder, false);
        assertTrue(xml, xml.startsWith(HEAD + "<order type=\"Order\"><customer type=\"Customer\"><name>"));
        // The string list entry is marked String, and the null property gets type null.
        assertTrue(xml, xml.contains("<items type=\"String\">gift</items>") && xml.contains("<nothing type=\"null\"/>"));
    }
}

/*
 * Checks SaxUtils against the attributes of a real SAX parse. toMap turns them into a map of their
 * own. addToMap copies them into an existing map, overwriting a key that is already present.
 */
package org.selralio.brownie.core.xml.sax;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class SaxUtilsTest {

    @Test
    public void attributesOfAParsedElementComeBackAsAMap() throws Exception {
        // Final, so the anonymous handler can write into it.
        final Map seen = new HashMap();
        String xml = "<root><table name=\"emp\" label=\"Employee\"/></root>";
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")),
                new DefaultHandler() {
                    public void startElement(String uri, String local, String qName, Attributes attributes) {
                        if (qName.equals("table")) {
                            // An Attributes object is only valid during startElement, so its
                            // contents are copied here rather than kept.
                            seen.putAll(SaxUtils.toMap(attributes));
                            Map more = new HashMap();
                            more.put("name", "old");
                            // more already maps name to old; after addToMap it must read emp.
                            SaxUtils.addToMap(attributes, more);
                            seen.put("added", more);
                        }
                    }
                });
        assertEquals("emp", seen.get("name"));
        assertEquals("Employee", seen.get("label"));
        assertEquals("emp", ((Map) seen.get("added")).get("name"));
        // Three keys, name and label from toMap plus added, so toMap brings in nothing beyond the
        // two attributes.
        assertEquals(3, seen.size());
    }
}

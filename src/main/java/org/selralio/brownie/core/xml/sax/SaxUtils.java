/*
 * Copies SAX attributes into a map keyed by qualified name, either into a new HashMap or into a
 * map the caller supplies.
 */
package org.selralio.brownie.core.xml.sax;

import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

/**
 * SAX 処理で利用される、変換ユーティリティ。
 */
public class SaxUtils {
    
    /** attributes を Map に変換します。 */
    public static Map toMap(Attributes attributes) {
        Map result = new HashMap();
        addToMap(attributes, result);
        return result;
    }
    
    /**
     * Attributes の内容を、属性名をキーとして Map に追加します。
     */
    public static void addToMap(Attributes attributes, Map dest) {
        int length = attributes.getLength();
        for (int i = 0; i < length; i++) {
            // An existing entry in dest with the same qualified name is overwritten by the
            // attribute value.
            dest.put(attributes.getQName(i), attributes.getValue(i));
        }
    }
}

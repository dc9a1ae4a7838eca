/*
 * Reports empty or clashing property names on each entity the Java model walk visits. For one
 * entity it feeds every property name, then each reference's local-side name, then each incoming
 * reference's referred-side name into one map that lives only for that entity. A name already in
 * the map is an error unless both entries are the same element. It is also not an error when one
 * is a property marked as extended whose entity's superclass owns the other property.
 */
package org.selralio.joey.gen.command.java;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.Property;
import org.selralio.joey.gen.model.java.Reference;

public class CheckNameOfProperty extends JavaCommand {

    /**
     * @see org.selralio.joey.gen.model.java.JavaVisitor#visit(org.selralio.joey.gen.model.java.Entity)
     */
    @Override
    public void visit(Entity entity) {
        // Maps a property name to the element that last claimed it. Properties, outgoing
        // references and incoming references all share this one name space.
        Map checkedNames = new HashMap();

        Iterator propertyIterator = entity.getPropertiesAll().iterator();
        while (propertyIterator.hasNext()) {
            Element property = (Element)propertyIterator.next();
            String propertyName = property.getName();
            checkName(checkedNames, property, propertyName);
        }
        Iterator referenceIterator = entity.getReferencesAll().iterator();
        while (referenceIterator.hasNext()) {
            Reference reference = (Reference)referenceIterator.next();
            String propertyName = reference.getPropertyNameInLocal();
            checkName(checkedNames, reference, propertyName);
        }
        Iterator referredIterator = entity.getReferredAll().iterator();
        while (referredIterator.hasNext()) {
            Reference reference = (Reference)referredIterator.next();
            String propertyName = reference.getPropertyNameInReferred();
            checkName(checkedNames, reference, propertyName);
        }
    }

    private void checkName(Map checkedNames, Element element, String propertyName) {
        // There is no return here, so an empty name still goes through the duplicate check and
        // into the map, and a second empty name is reported as a clash too.
        if (StringUtils.isEmpty(propertyName)) {
            addError(element.getFullName() + "(" + element.getOriginal() + ")" +
                " has no property name");
        }

        Element duplicated = (Element)checkedNames.get(propertyName);
        
        if (duplicated!=null && isDuplicated(element, duplicated)){
            addError("propertyName=" + propertyName + "  " + element + "("+
                    element.getOriginal() + ")" +
                " has duplicated property name with " +
                duplicated +
                "("+duplicated.getOriginal() + ")");
        }

        // A later element replaces the earlier one. So with A, B and C under one name, B is
        // compared with A and C only with B.
        checkedNames.put(propertyName, element);
    }

    private boolean isDuplicated(Element element1, Element element2){
        // The same element reaching the map twice is not a clash.
        if (element1==element2)return false;
        
        // Overriding is allowed only between two properties, in either direction, so a reference
        // never excuses a repeated name.
        if (element1 instanceof Property && element2 instanceof Property){
            if (isExtended((Property) element1, (Property)element2)) return false;
            if (isExtended((Property) element2, (Property)element1)) return false;
        }
        
        
        return true;
    }

    // 継承元クラスのプロパティを継承している場合には、重複していてもよい
    private boolean isExtended(Property property1, Property property2) {
        if (!property1.isExtended()) return false;

        // Only the direct superclass counts: a property extended from a grandparent's entity is
        // still reported.
        if (property1.getParent().getSuperClass() == property2.getParent())
            return true;

        return false;
    }

}

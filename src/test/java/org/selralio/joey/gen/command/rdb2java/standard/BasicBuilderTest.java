/*
 * Runs BasicBuilder on the shop schema and checks the Java model it returns. It covers entities
 * named after their classes, the super class taken from a table's extends, property types,
 * references with their captions, and primary and unique keys. It also checks that a clash of
 * property names stops the build with a single JoeyGenRuntimeException whose message lists the
 * errors line by line.
 */
package org.selralio.joey.gen.command.rdb2java.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.selralio.joey.gen.core.JoeyGenRuntimeException;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.java.Entity;
import org.selralio.joey.gen.model.java.EntityKey;
import org.selralio.joey.gen.model.java.EntityKeyType;
import org.selralio.joey.gen.model.java.Reference;
import org.selralio.joey.gen.model.java.ReferenceType;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.xml.XmlToRdbImplTest;

public class BasicBuilderTest {

    @Test
    public void buildsTheJavaModelOfTheSchema() throws Exception {
        Databases databases = XmlToRdbImplTest.loadShop();
        BasicBuilder builder = new BasicBuilder();
        AppDomain domain = builder.execute(databases);

        assertEquals(4, domain.getEntities().size());
        Entity party = (Entity) domain.getEntities().getElement("Party");
        Entity customer = (Entity) domain.getEntities().getElement("Customer");
        Entity order = (Entity) domain.getEntities().getElement("PurchaseOrder");
        Table customerTable = ((Database) databases.getDatabases().getElement(0)).getTables().getTable("CUSTOMER");
        // getRdb2Java maps a table to the entity built from it.
        assertSame(customer, builder.getRdb2Java().get(customerTable));
        assertEquals("com.example.shop.entity.Party", party.getFqn());
        assertSame(party, customer.getSuperClass());
        assertEquals("java.io.Serializable", customer.getInterfaces());

        assertEquals("java.lang.Integer", party.getProperties().getProperty("partyId").getType().getFqn());
        assertEquals("java.lang.String", customer.getProperties().getProperty("mailAddress").getType().getFqn());
        assertSame(domain.getEnumerations().getEnumeration("OrderStatus"), order.getProperties().getProperty("status").getType());
        assertEquals("java.math.BigDecimal", order.getProperties().getProperty("total").getType().getFqn());

        Reference buyer = order.getReferences().getReference(0);
        assertEquals(ReferenceType.BIDIRECTION, buyer.getType());
        assertEquals("PurchaseOrder-->Customer[buyerId-->partyId buyerRegion-->region]", buyer.getCaption());
        assertEquals(ReferenceType.NORMAL,
                ((Entity) domain.getEntities().getElement("OrderLine")).getReferences().getReference(0).getType());

        assertTrue(order.getProperties().getProperty("orderId").isSinglePrimaryKey());
        // Customer's primary key is the very object of Party's, with its two columns.
        assertSame(party.getPrimaryKey(), customer.getPrimaryKey());
        assertEquals(2, customer.getPrimaryKey().size());
        // The unique key on EMAIL appears as the key keyMailAddress, named after the column's Java
        // name mailAddress.
        assertEquals(EntityKeyType.UNIQUE, ((EntityKey) customer.getKeys().getElement("keyMailAddress")).getKeyType());
    }

    @Test
    public void stopsWithOneExceptionListingTheErrors() throws Exception {
        Databases databases = XmlToRdbImplTest.loadShop();
        Table party = ((Database) databases.getDatabases().getElement(0)).getTables().getTable("PARTY");
        // Giving NAME the Java name region makes it clash with the property that REGION already
        // yields in Party.
        party.getColumns().getColumn("NAME").getOptions().put("javaName", "region");
        assertErrors(databases, "propertyName=region  domain.Party.region");
    }

    private static void assertErrors(Databases databases, String error) {
        try {
            new BasicBuilder().execute(databases);
            fail();
        } catch (JoeyGenRuntimeException e) {
            // The error must follow a line break that is not the message's first character, so it
            // has to start a line after the first one.
            assertTrue(e.getMessage(), e.getMessage().indexOf("\n" + error) > 0);
        }
    }
}

/*
 * Runs StandardCommands over the shop schema loaded from its two files and checks what it derives:
 * merged databases, names of foreign keys, indexes and unique keys, and the keys of a table that
 * extends another. A second test breaks the loaded model in several ways. It then checks that each
 * fault is listed in getErrors under the path of its element, while execute returns normally.
 */
package org.selralio.joey.gen.command.rdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.ForeignKeyType;
import org.selralio.joey.gen.model.rdb.PrimaryKey;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.TablePattern;
import org.selralio.joey.gen.model.rdb.xml.XmlToRdbImplTest;

public class StandardCommandsTest {

    @Test
    public void preparesTheSchemaWithoutErrors() throws Exception {
        Databases databases = XmlToRdbImplTest.loadShop();
        StandardCommands commands = new StandardCommands();
        commands.execute(databases);
        // equal sizes of CHAR(2) columns on both sides of a foreign key are no error
        assertEquals("[]", commands.getErrors().toString());

        // loadShop gives two databases, both named shop. After execute there is one database
        // holding all four tables.
        assertEquals(1, databases.getDatabases().size());
        Database shop = (Database) databases.getDatabases().getElement(0);
        assertEquals(4, shop.getTables().size());

        ForeignKey fromColumn = shop.getTables().getTable("ORDER_LINE").getForeignKeys().getForeignKey(0);
        // Foreign keys are named f_ plus the table and a count from 1, and each gets an index
        // named i_ plus its own name.
        assertEquals("f_ORDER_LINE_1", fromColumn.getName());
        assertEquals("ORDERS", fromColumn.getForeign());
        assertEquals(ForeignKeyType.NORMAL, fromColumn.getType());
        assertEquals("i_f_ORDER_LINE_1", fromColumn.getIndex().getName());

        Table customer = shop.getTables().getTable("CUSTOMER");
        ForeignKey toParent = customer.getForeignKeys().getForeignKey(0);
        // The extends of CUSTOMER shows up as a foreign key of type EXTENDS on its two key
        // columns.
        assertEquals(ForeignKeyType.EXTENDS, toParent.getType());
        assertEquals("PARTY_ID,REGION", toParent.getLocalColumnNames());
        assertTrue(customer.getColumns().getColumn("PARTY_ID").isPrimaryKey());
        assertTrue(customer.getColumns().getColumn("REGION").isPrimaryKey());
        // a command may be run on a primary key too
        final List visited = new ArrayList();
        new RdbCommand() {
            public void visit(PrimaryKey primaryKey) {
                visited.add(primaryKey);
            }
        }.execute(customer.getPrimaryKey());
        assertEquals(Arrays.asList(new Object[] { customer.getPrimaryKey() }), visited);
        assertEquals("u_CUSTOMER_1", customer.getUniques().getIndex(0).getName());
        assertEquals("i_PARTY_1", shop.getTables().getTable("PARTY").getIndexes().getIndex(0).getName());
    }

    @Test
    public void reportsFaultsByElementInsteadOfThrowing() throws Exception {
        Databases databases = XmlToRdbImplTest.loadShop();
        Database core = (Database) databases.getDatabases().getElement(0);
        Database orders = (Database) databases.getDatabases().getElement(1);
        // PERSON names no table in the schema.
        core.getTables().getTable("CUSTOMER").setExtends("PERSON");
        Table orderLine = orders.getTables().getTable("ORDER_LINE");
        // The new name has 15 characters and is reported as too long.
        orderLine.setName("ORDER_LINE_ITEM");
        orderLine.getColumns().getColumn("QUANTITY").setType("INTEGR");
        // The schema has no table named ORDER; the orders table is ORDERS.
        orderLine.getColumns().getColumn("ORDER_ID").setFk("ORDER.ORDER_ID");
        orderLine.getColumns().getColumn("LINE_NO").setFkType("weird");
        new TablePattern(orderLine, "auditable", null);
        // the same pattern named twice is listed once
        new TablePattern(orderLine, "auditable", null);
        assertEquals(1, orderLine.getPatterns().size());
        Table ordersTable = orders.getTables().getTable("ORDERS");
        // The first foreign key of ORDERS now points at a table that does not exist.
        ordersTable.getForeignKeys().getForeignKey(0).setForeign("CUSTOMERS");
        // A second foreign key of ORDERS points to PARTY, mapping BUYER_REGION to REGION, whose
        // size is 2 in the schema. BUYER_REGION is then given size 3, so the sizes differ.
        new ForeignKey(ordersTable, "PARTY").add(new ForeignKeyEntry("BUYER_REGION", "REGION"));
        ordersTable.getColumns().getColumn("BUYER_REGION").setSize("3");

        StandardCommands commands = new StandardCommands();
        commands.execute(databases);
        List errors = commands.getErrors();
        assertError(errors, "databases.shop.CUSTOMER: could not find table'PERSON'");
        assertError(errors, "databases.shop.ORDER_LINE_ITEM: name is too long");
        assertError(errors, "databases.shop.ORDER_LINE_ITEM.QUANTITY: type 'INTEGR' not found");
        assertError(errors, "databases.shop.ORDER_LINE_ITEM.ORDER_ID: cannot find:ORDER.ORDER_ID");
        assertError(errors, "databases.shop.ORDER_LINE_ITEM.LINE_NO: fkType 'weird' not found");
        assertError(errors, "databases.shop.ORDER_LINE_ITEM.auditable: pattern named 'auditable' was not found.");
        assertError(errors, "databases.shop.ORDERS.f_ORDERS_1: table 'CUSTOMERS' not found");
        assertError(errors, "databases.shop.ORDERS.f_ORDERS_2.null: column size different between 3");
    }

    /**
     * Passes when any error starts with the given text, since messages may go on after it. Order
     * is not checked, and a failure shows the whole list.
     */
    private static void assertError(List errors, String start) {
        for (int i = 0; i < errors.size(); i++) {
            if (((String) errors.get(i)).startsWith(start)) return;
        }
        throw new AssertionError(start + " not in " + errors);
    }
}

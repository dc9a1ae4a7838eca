/*
 * Loads schema XML through XmlToRdbImpl, either the two shop files from the class path or a short
 * string, and checks the model built from it. The checks cover descriptions, options,
 * enumerations, columns, primary keys, indexes, unique keys, extends, foreign keys and table
 * patterns. loadShop is also the fixture of StandardCommandsTest, BasicBuilderTest and
 * S2ContainerLoaderTest. A foreign key type that is not known makes loading fail with a
 * SAXException naming the value.
 */
package org.selralio.joey.gen.model.rdb.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyType;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.TablePattern;
import org.xml.sax.SAXException;

public class XmlToRdbImplTest {

    /**
     * The shop schema: the database "shop" split over two files, loaded into one Databases.
     */
    public static Databases loadShop() throws Exception {
        XmlToRdbImpl loader = new XmlToRdbImpl();
        Databases result = loader.load(path("shop-core.xml"));
        // Only the first database of the second file is appended, so result holds two databases.
        // StandardCommands later merges them into one.
        result.add((Database) loader.load(path("shop-orders.xml")).getDatabases().getElement(0));
        return result;
    }

    private static String path(String name) throws Exception {
        // The resource is looked up under /gen/ on the class path. Going through toURI turns
        // escapes such as %20 back into characters, and new File(URI) throws
        // IllegalArgumentException when the resource is not a plain file.
        return new File(XmlToRdbImplTest.class.getResource("/gen/" + name).toURI()).getPath();
    }

    private static Databases load(String xml) throws Exception {
        // Reads the XML from memory as UTF-8 bytes, the default encoding of XML without a
        // declaration.
        return new XmlToRdbImpl().load(new ByteArrayInputStream(xml.getBytes("UTF-8")));
    }

    @Test
    public void loadsEveryElementOfBothSchemaFiles() throws Exception {
        Databases databases = loadShop();
        assertEquals(2, databases.getDatabases().size());

        Database core = (Database) databases.getDatabases().getElement(0);
        assertEquals("Core tables of the shop", core.getDescription());
        // Database options keep their values as strings, here "12".
        assertEquals("12", core.getOptions().get("maxTableNameLength"));
        RdbEnumeration status = core.getEnumerations().getEnumeration("OrderStatus");
        assertEquals("2", status.getEntry("SHIPPED").getValue());
        Table party = core.getTables().getTable("PARTY");
        assertEquals("party", party.getLabel());
        assertEquals("Anyone the shop deals with", party.getDescription());
        assertEquals("2", party.getColumns().getColumn("REGION").getSize());
        assertTrue(party.getColumns().getColumn("REGION").isPrimaryKey());
        assertTrue(party.getColumns().getColumn("NAME").isIndexed());
        Table customer = core.getTables().getTable("CUSTOMER");
        assertEquals("PARTY", customer.getExtends());
        assertEquals("mailAddress", customer.getColumns().getColumn("EMAIL").getOptions().get("javaName"));
        assertEquals("EMAIL", customer.getUniques().getIndex(0).getEntry(0).getName());

        Table orders = ((Database) databases.getDatabases().getElement(1)).getTables().getTable("ORDERS");
        ForeignKey foreignKey = orders.getForeignKeys().getForeignKey(0);
        assertEquals("CUSTOMER", foreignKey.getForeign());
        assertEquals(ForeignKeyType.BIDIRECTION, foreignKey.getType());
        // Entries keep document order, so entry 1 is the second pair of local and foreign columns,
        // BUYER_REGION to REGION.
        assertEquals("BUYER_REGION", foreignKey.getEntry(1).getLocal());
        assertEquals("REGION", foreignKey.getEntry(1).getForeign());
        assertEquals("PLACED_AT", orders.getIndexes().getIndex("i_orders_placed").getEntry(0).getName());
    }

    @Test
    public void loadsTablePatternsWithTheirParams() throws Exception {
        Databases databases = load("<databases><database name='x'><table name='T'>"
                + "<pattern name='auditable'><param name='by' value='USER'/></pattern></table></database></databases>");
        TablePattern pattern = ((Database) databases.getDatabases().getElement(0)).getTables().getTable("T").getPatterns().getPattern(0);
        // A pattern's param elements become named parameters, read back through getParameter.
        assertEquals("auditable", pattern.getName());
        assertEquals("USER", pattern.getParameter("by"));
    }

    @Test
    public void anUnknownForeignKeyTypeFailsWithItsName() throws Exception {
        try {
            load("<databases><database name='x'><table name='T'>"
                    + "<foreign-key foreign='T' type='both'/></table></database></databases>");
            fail();
        } catch (SAXException e) {
            // The message only has to contain the quoted value 'both', whatever its other wording.
            assertTrue(e.getMessage(), e.getMessage().indexOf("'both'") >= 0);
        }
    }
}

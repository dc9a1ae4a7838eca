/*
 * Takes two components from the container that S2ContainerLoader.getContainer returns and checks
 * them. GenerationQuery decides whether a template's output file may be written. Rdb2JavaBuilder
 * answers a repeated call with the same Databases from its cache, while a new Databases gets a new
 * model.
 */
package org.selralio.joey.gen.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.context.Context;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.selralio.joey.gen.command.rdb2java.Rdb2JavaBuilder;
import org.selralio.joey.gen.core.GenerationQuery;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.xml.XmlToRdbImplTest;

public class S2ContainerLoaderTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void aNewFileIsGeneratedAndAnExistingFileOfAnotherExtensionLeftAlone() throws Exception {
        GenerationQuery query = (GenerationQuery) S2ContainerLoader.getContainer().getComponent(GenerationQuery.class);
        Context context = new VelocityContext();
        assertFalse("a file of another extension is left alone", query.canGenerate("t.vm", temp.newFile("notes.txt"), context));
        // A .java file that does not exist yet may be generated, and the query puts an empty
        // bizLogic into the context for it.
        assertTrue(query.canGenerate("t.vm", new File(temp.getRoot(), "New.java"), context));
        assertEquals("", context.get("bizLogic"));
    }

    @Test
    public void theBuilderAnswersEqualArgumentsFromItsCacheAndCallsWithoutAnyAnew() throws Exception {
        Rdb2JavaBuilder builder = (Rdb2JavaBuilder) S2ContainerLoader.getContainer().getComponent(Rdb2JavaBuilder.class);
        Databases first = XmlToRdbImplTest.loadShop();
        AppDomain domain = builder.execute(first);
        // the model was prepared once: running the commands on it again would fail
        assertSame(domain, builder.execute(first));
        // The table to entity map answers for the tables of the Databases last built.
        assertSame(domain.getEntities().getElement("Party"), builder.getRdb2Java().get(party(first)));

        Databases second = XmlToRdbImplTest.loadShop();
        // A second load is another object with the same content. It gets a new model, and the map
        // now serves its tables.
        AppDomain next = builder.execute(second);
        assertNotSame(domain, next);
        assertSame(next.getEntities().getElement("Party"), builder.getRdb2Java().get(party(second)));
    }

    /**
     * The PARTY table of the first database in the given model.
     */
    private static Table party(Databases databases) {
        return ((Database) databases.getDatabases().getElement(0)).getTables().getTable("PARTY");
    }
}

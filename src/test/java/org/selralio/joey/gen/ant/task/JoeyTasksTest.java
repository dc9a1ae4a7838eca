/*
 * Runs targets of example/gen/build.xml inside the test JVM, with a fresh Ant Project for each
 * call and schema.dir and out.dir pointing at temporary folders. It then reads the generated
 * sources, the saved schema copy or the captured standard output. The schemas are copied first, so
 * a test can edit them without touching the source tree. Generation runs twice where a test needs
 * the state left by an earlier run: the user code kept between markers, or the schema saved for
 * the changes report.
 */
package org.selralio.joey.gen.ant.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.apache.tools.ant.types.FileSet;
import org.apache.tools.ant.types.Path;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the targets of the example's build.xml (example/gen) as Ant does.
 */
public class JoeyTasksTest {

    /**
     * The begin marker of the user's code as it appears in a generated entity. Text inserted right
     * after it must survive the next run.
     */
    private static final String BEGIN = "    // joey user's biz logic begin\n";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** Runs a target of the example's build.xml with the given user properties (name, value, ...). */
    private static void ant(String target, String... properties) {
        Project project = new Project();
        // init loads Ant's built-in tasks and types, which configureProject needs when it parses
        // build.xml.
        project.init();
        // as ant -f would: Surefire's system property basedir names the project's root
        project.setBaseDir(new File("example/gen").getAbsoluteFile());
        // Properties come as name, value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException. As user properties, they win over any property of the
        // same name that build.xml sets.
        for (int i = 0; i < properties.length; i += 2) {
            project.setUserProperty(properties[i], properties[i + 1]);
        }
        // The test JVM's class path is registered under the id maven.compile.classpath before
        // build.xml is parsed, so a refid to it in the build file resolves.
        project.addReference("maven.compile.classpath", new Path(project, System.getProperty("java.class.path")));
        ProjectHelper.configureProject(project, new File(project.getBaseDir(), "build.xml"));
        project.executeTarget(target);
    }

    /** A copy of the schema files, so that a test may change them. */
    private File schema(String... files) throws Exception {
        // newFolder fails when the folder already exists, so schema may be called only once per
        // test.
        File dir = temp.newFolder("schema");
        for (int i = 0; i < files.length; i++) {
            // Each file is copied flat into the folder under its own name.
            FileUtils.copyFileToDirectory(new File(files[i]), dir);
        }
        return dir;
    }

    private static String read(File file) throws Exception {
        return FileUtils.readFileToString(file, "UTF-8");
    }

    @Test
    public void generatesOneJavaSourcePerEntityAndSavesTheSchema() throws Exception {
        File schema = schema("src/test/resources/gen/shop-core.xml", "src/test/resources/gen/shop-orders.xml");
        File out = temp.newFolder("out");
        ant("generate", "schema.dir", schema.getPath(), "out.dir", out.getPath());

        String customer = read(new File(out, "src/main/java/com/example/shop/entity/Customer.java"));
        assertTrue(customer, customer.startsWith("package com.example.shop.entity;\n"));
        assertTrue(customer, customer.contains("\npublic class Customer extends com.example.shop.entity.Party implements java.io.Serializable {\n"));
        assertTrue(customer, customer.contains("    public void setMailAddress(java.lang.String mailAddress) {\n"));
        assertFalse("the key of PARTY is Party's", customer.contains("partyId"));
        // the Ant property proj.author of build.xml, as $projAuthor
        assertTrue(customer, customer.contains("\n * @author joey example\n"));
        // the control template's own output: the entities, listed through $ognl
        String log = read(new File(out, "src/main/java/entity.generation"));
        assertTrue(log, log.startsWith("entities: [Party, Customer, PurchaseOrder, OrderLine]\n"));
        assertTrue(log, log.contains("\ncom/example/shop/entity/OrderLine.java\n"));
        String status = read(new File(out, "src/main/java/com/example/shop/entity/OrderStatus.java"));
        assertTrue(status, status.contains("\npublic class OrderStatus extends org.apache.commons.lang.enums.Enum {\n"));
        assertTrue(status, status.contains("    public static final OrderStatus SHIPPED = new OrderStatus(\"SHIPPED\");\n"));

        // File.list returns names in no defined order, hence the sort before the compare.
        String[] saved = new File(out, "last-schema").list();
        Arrays.sort(saved);
        assertEquals("[shop-core.xml, shop-orders.xml]", Arrays.asList(saved).toString());
        // a file in a subdirectory of the fileset's folder is saved in the same subdirectory
        FileSet nested = new FileSet();
        nested.setDir(temp.getRoot());
        nested.setIncludes("schema/*.xml");
        new SchemaBackup().execute(new Project(), Arrays.asList(nested), new File(out, "nested"));
        // SchemaBackup keeps that relative path under the target folder, giving
        // nested/schema/shop-core.xml.
        assertEquals(read(new File(schema, "shop-core.xml")), read(new File(out, "nested/schema/shop-core.xml")));
    }

    @Test
    public void keepsTheCodeBetweenTheMarkersOnTheNextRun() throws Exception {
        File out = temp.newFolder("out");
        ant("generate", "out.dir", out.getPath());
        File book = new File(out, "src/main/java/com/example/library/entity/Book.java");
        // Writes a toString method right after the begin marker, as a user would.
        FileUtils.writeStringToFile(book, read(book).replace(BEGIN,
                BEGIN + "    public String toString() {\n        return title;\n    }\n"), "UTF-8");
        String written = read(book);

        // The second run has to write the file back byte for byte, user code included.
        ant("generate", "out.dir", out.getPath());
        assertEquals(written, read(book));
    }

    @Test
    public void showsTheSchemaChangesSinceTheLastGeneration() throws Exception {
        File schema = schema("example/gen/schema/library.xml");
        File out = temp.newFolder("out");
        ant("generate", "schema.dir", schema.getPath(), "out.dir", out.getPath());
        // $ognl reads this run's context, not the one of a run before it in this JVM
        assertTrue(read(new File(out, "src/main/java/entity.generation")).startsWith("entities: [Author, Book, Member, Loan]\n"));

        File library = new File(schema, "library.xml");
        // Three edits: AUTHOR.NAME grows from size 80 to 100 and gains a BORN column after it,
        // BOOK's index loses its PUBLISHED column, and BOOK's unique key gains TITLE.
        String xml = read(library)
                .replace("size=\"80\" required=\"true\" index=\"on\"/>",
                        "size=\"100\" required=\"true\" index=\"on\"/><column name=\"BORN\" type=\"DATE\"/>")
                .replace("<index-column name=\"PUBLISHED\"/>", "")
                .replace("<unique-column name=\"ISBN\"/>", "<unique-column name=\"ISBN\"/><unique-column name=\"TITLE\"/>");
        // Keeps the text before the LOAN table and from </database> on, which drops LOAN and
        // anything between it and </database>.
        FileUtils.writeStringToFile(library, xml.substring(0, xml.indexOf("    <table name=\"LOAN\""))
                + xml.substring(xml.indexOf("  </database>")), "UTF-8");

        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // The changes report goes to System.out, so it is captured here, and finally restores the
        // old stream even when the build fails.
        System.setOut(new PrintStream(shown, true, "UTF-8"));
        try {
            ant("changes", "schema.dir", schema.getPath(), "out.dir", out.getPath());
        }
        finally {
            System.setOut(stdout);
        }
        // ! marks a changed element, + an added one and - a removed one. Each level of nesting
        // indents four more spaces, from database to table to column to attribute.
        assertEquals("! database     : library\n"
                + "!     table        : AUTHOR\n"
                + "!         column       : NAME\n"
                + "!             size : [80] -> [100]\n"
                + "+         column       : BORN\n"
                + "!     table        : BOOK\n"
                + "!         index        : i_book_title\n"
                + "-             index-column : PUBLISHED\n"
                + "!         unique       : u_BOOK_1\n"
                + "+             unique-column : TITLE\n"
                + "-     table        : LOAN\n", shown.toString("UTF-8"));
    }

    @Test
    public void anUnknownTargetOrNoFilesetStopsTheBuildWithAMessage() throws Exception {
        // The targets file names entity and nosuch. No destination property exists for nosuch, so
        // the build stops there.
        File targets = temp.newFile("targets.txt");
        FileUtils.writeStringToFile(targets, "entity\nnosuch\n", "UTF-8");
        try {
            ant("generate", "targets", targets.getPath(), "out.dir", temp.newFolder("out").getPath());
            fail();
        }
        catch (BuildException e) {
            assertEquals("no destDir in property for 'joey-gen.template.dest.nosuch'", e.getMessage());
        }

        // A task built by hand with no schema fileset, to reach the check for missing schema
        // files.
        JoeyGenerateTask task = new JoeyGenerateTask();
        task.setProject(new Project());
        task.setUseClasspath(true);
        task.setLogFile(new File(temp.getRoot(), "velocity.log").getPath());
        task.setTargetTextFile(new File("example/gen/targets.txt"));
        task.setJavaSrcDir(temp.newFolder("java"));
        try {
            task.execute();
            fail();
        }
        catch (BuildException e) {
            assertEquals("There's no schema file. You must specify fileset of schema files!", e.getMessage());
        }
    }
}

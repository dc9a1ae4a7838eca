/*
 * Starts a copy of the example web app in Jetty for each test and checks that it serves its page,
 * initialises Torque, and routes Torque's logging into the app's log file.
 */
package org.selralio.brownie.servlet;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.torque.Torque;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Serves a copy of example/webapp in Jetty, as the README's command does.
 */
public class ExampleWebAppTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File root;
    private ExampleWebApp app;

    @Before
    public void setUp() throws Exception {
        root = tmp.newFolder("webapp");
        app = new ExampleWebApp(root);
    }

    @After
    public void tearDown() throws Exception {
        // Stopping also shuts Torque down and resets log4j, so the next test starts fresh.
        app.stop();
    }

    @Test
    public void startsWithLog4jWritingUnderWebInfAndTorqueInitialised() throws Exception {
        assertTrue(app.get("/").contains("brownie example web app"));
        assertTrue(Torque.isInit());
        String log = FileUtils.readFileToString(new File(root, "WEB-INF/logs/example.log"));
        // A line tagged with Torque's class shows Torque's logging reaches the log file under
        // WEB-INF.
        assertTrue(log.contains("[org.apache.torque.TorqueInstance]"));
    }
}

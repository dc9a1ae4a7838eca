package org.selralio.brownie.servlet;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.LogManager;
import org.apache.torque.Torque;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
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
    private Server server;

    @Before
    public void setUp() throws Exception {
        root = tmp.newFolder("webapp");
        FileUtils.copyDirectory(new File("example/webapp"), root);
        server = new Server(new InetSocketAddress("localhost", 0));
        WebAppContext webapp = new WebAppContext(root.getPath(), "/");
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        Torque.shutdown();
        LogManager.resetConfiguration();
    }

    private String get(String path) throws Exception {
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        return IOUtils.toString(new URL("http", "localhost", port, path).openStream());
    }

    @Test
    public void startsWithLog4jWritingUnderWebInfAndTorqueInitialised() throws Exception {
        assertTrue(get("/").contains("brownie example web app"));
        assertTrue(Torque.isInit());
        String log = FileUtils.readFileToString(new File(root, "WEB-INF/logs/example.log"));
        assertTrue(log.contains("[org.apache.torque.TorqueInstance]"));
    }
}

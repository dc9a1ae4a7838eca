package org.selralio.brownie.servlet;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.LogManager;
import org.apache.torque.Torque;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * A copy of example/webapp served by Jetty on a free localhost port, as the README's command serves
 * it, and requests to it.
 */
public class ExampleWebApp {

    private final Server server;

    public ExampleWebApp(File root) throws Exception {
        FileUtils.copyDirectory(new File("example/webapp"), root);
        // Port 0 lets the system pick a free port; url() reads the one chosen from the connector.
        server = new Server(new InetSocketAddress("localhost", 0));
        WebAppContext webapp = new WebAppContext(root.getPath(), "/");
        // A failure of the web app during startup makes start() throw, instead of leaving the
        // server up with the app unavailable.
        webapp.setThrowUnavailableOnStartupException(true);
        server.setHandler(webapp);
        server.start();
    }

    /**
     * Torque and log4j are JVM-wide, so they are shut down and reset along with the server for the
     * next copy.
     */
    public void stop() throws Exception {
        server.stop();
        Torque.shutdown();
        LogManager.resetConfiguration();
    }

    private URL url(String path) throws Exception {
        return new URL("http", "localhost", ((ServerConnector) server.getConnectors()[0]).getLocalPort(), path);
    }

    /** What the path (with its query) answers. */
    public String get(String path) throws Exception {
        return IOUtils.toString(url(path).openStream(), "UTF-8");
    }

    /** Posts the form fields (name, value, name, value...) to the path; what it answers. */
    public String post(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        // Fields come in pairs, so an odd count throws. Both names and values are URL-encoded as
        // UTF-8.
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8"))
                .append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) url(path).openConnection();
        // Enabling output and writing the body makes HttpURLConnection send a POST.
        connection.setDoOutput(true);
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        return IOUtils.toString(connection.getInputStream(), "UTF-8");
    }
}

package org.selralio.brownie.servlet;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;

import org.apache.commons.io.FileUtils;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.util.log.Log;

/**
 * A web-app folder for the filter tests: a copy of src/test/resources/servlet, and Jetty's servlet
 * context for it, so getRealPath works as in a container.
 */
public class WebAppFolder {

    public final File root;
    public final ServletContext context;

    public WebAppFolder(File root) throws IOException {
        // The source tree is copied rather than served, so files a filter writes land in the
        // temporary folder.
        FileUtils.copyDirectory(new File("src/test/resources/servlet"), root);
        this.root = root;
        ContextHandler handler = new ContextHandler();
        // Paths from getRealPath resolve against this absolute base, so they do not depend on the
        // working directory.
        handler.setResourceBase(root.getAbsolutePath());
        handler.setLogger(Log.getLogger(WebAppFolder.class));
        context = handler.getServletContext();
    }

    /** A filter configuration with the given init-params, as name, value, name, value... */
    public FilterConfig config(final String... params) {
        return new FilterConfig() {
            public String getFilterName() {
                return "test";
            }
            public ServletContext getServletContext() {
                return context;
            }
            public String getInitParameter(String name) {
                // Params alternate name and value, so a trailing name with no value throws when it
                // is looked up. With a duplicated name, the first one wins.
                for (int i = 0; i < params.length; i += 2) {
                    if (params[i].equals(name)) {
                        return params[i + 1];
                    }
                }
                // An unset name gives null, as a container does for an init-param that is not
                // given.
                return null;
            }
            public Enumeration getInitParameterNames() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /** Waits up to five seconds for a file of the web app to exist. */
    public File await(String path) throws InterruptedException {
        File file = new File(root, path);
        // 50 polls of 100 ms make the five seconds. The file is returned even if it never
        // appeared, so callers check exists() themselves.
        for (int i = 0; i < 50 && !file.exists(); i++) {
            Thread.sleep(100);
        }
        return file;
    }
}

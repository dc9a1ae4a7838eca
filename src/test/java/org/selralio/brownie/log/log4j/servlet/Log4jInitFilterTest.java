/*
 * Checks how Log4jInitFilter configures log4j from the file named by its log4j init-param in a
 * copied web-app folder: properties and XML files, a fallback to BasicConfigurator for other or
 * missing names, and file watching, including the watchdogs reconfiguring after the file changes.
 * Log4j's configuration is reset before and after each test, since it is global to the JVM.
 */
package org.selralio.brownie.log.log4j.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.selralio.brownie.servlet.WebAppFolder;

public class Log4jInitFilterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private WebAppFolder webapp;

    @Before
    public void setUp() throws Exception {
        LogManager.resetConfiguration();
        webapp = new WebAppFolder(tmp.newFolder("webapp"));
    }

    @After
    public void tearDown() {
        LogManager.resetConfiguration();
    }

    /**
     * Logs one line and returns the file's text, or a marker naming the missing file, so a failed
     * assertion shows which file was absent.
     */
    private String logged(String path) throws Exception {
        Logger.getLogger("servlet.test").info("hello");
        File file = new File(webapp.root, path);
        return file.exists() ? FileUtils.readFileToString(file) : "(no " + path + ")";
    }

    @Test
    public void propertiesFileItsAppenderFileAndItsLoggerFactoryAreTakenFromTheWebApp() throws Exception {
        new Log4jInitFilter().init(webapp.config("log4j", "/WEB-INF/log4j.properties"));
        // The appender path in the properties file starts with /WEB-INF, yet the file lands under
        // the web-app root, not the filesystem root.
        assertEquals("INFO - hello", logged("WEB-INF/logs/properties.log").trim());
        // The logger's class shows that the logger factory from the properties file was applied.
        assertEquals("org.selralio.brownie.log.log4j.LoggerImpl", Logger.getLogger("servlet.test").getClass().getName());
        // log4j reads the key written "File" as well
        File properties = new File(webapp.root, "WEB-INF/log4j.properties");
        FileUtils.writeStringToFile(properties, FileUtils.readFileToString(properties)
                .replace(".file=/WEB-INF/logs/properties.log", ".File=/WEB-INF/logs/capital.log"));
        // Reset so the second init starts from an empty configuration.
        LogManager.resetConfiguration();
        new Log4jInitFilter().init(webapp.config("log4j", "/WEB-INF/log4j.properties"));
        assertEquals("INFO - hello", logged("WEB-INF/logs/capital.log").trim());
    }

    @Test
    public void xmlFileIsReadByTheDomConfigurator() throws Exception {
        // A path without a leading slash is resolved against the web app as well.
        new Log4jInitFilter().init(webapp.config("log4j", "WEB-INF/log4j.xml"));
        assertEquals("INFO - hello", logged("WEB-INF/logs/xml.log").trim());
    }

    @Test
    public void otherOrMissingFileFallsBackToBasicConfigurator() throws Exception {
        String[] paths = {"/WEB-INF/log4j.txt", null};
        for (int i = 0; i < paths.length; i++) {
            // Reset each round, or the console appender from the first round would satisfy the
            // second.
            LogManager.resetConfiguration();
            new Log4jInitFilter().init(webapp.config("log4j", paths[i]));
            assertTrue(Logger.getRootLogger().getAllAppenders().nextElement() instanceof ConsoleAppender);
        }
    }

    @Test
    public void withFileWatchEachFormIsConfiguredAtOnce() throws Exception {
        new Log4jInitFilter().init(webapp.config("log4j", "/WEB-INF/log4j.properties", "file_watch", "true"));
        assertEquals("INFO - hello", logged("WEB-INF/logs/properties.log").trim());
        // The flag's value is matched regardless of case.
        new Log4jInitFilter().init(webapp.config("log4j", "/WEB-INF/log4j.xml", "file_watch", "TRUE"));
        assertEquals("INFO - hello", logged("WEB-INF/logs/xml.log").trim());
    }

    @Test
    public void aChangedFileReconfiguresLog4j() throws Exception {
        File properties = new File(webapp.root, "WEB-INF/log4j.properties");
        // Checks the file for changes every 100 ms.
        ServletPropertyConfigurator.configureAndWatch(properties.getPath(), 100, webapp.context);
        change(properties);
        assertTrue(webapp.await("WEB-INF/logs/changed-properties.log").exists());

        File xml = new File(webapp.root, "WEB-INF/log4j.xml");
        ServletXmlWatchdog xdog = new ServletXmlWatchdog(xml.getPath(), webapp.context);
        xdog.setDelay(100);
        xdog.start();
        // Starting the watchdog configures at once, which creates the original log file before any
        // change.
        assertTrue(new File(webapp.root, "WEB-INF/logs/xml.log").exists());
        assertFalse(new File(webapp.root, "WEB-INF/logs/changed-xml.log").exists());
        change(xml);
        assertTrue(webapp.await("WEB-INF/logs/changed-xml.log").exists());
    }

    /** Renames the log file in a configuration, and makes the change visible to a watchdog. */
    private static void change(File config) throws Exception {
        String text = FileUtils.readFileToString(config);
        FileUtils.writeStringToFile(config, text.replaceAll("logs/", "logs/changed-"));
        // Pushing the modification time two seconds ahead makes the change visible even when the
        // write falls within the file system's timestamp resolution.
        config.setLastModified(config.lastModified() + 2000);
    }
}

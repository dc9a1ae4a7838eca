/*
 * Checks that TorqueInitFilter.init throws ServletException when its torque_properties parameter
 * names a file that does not exist, and that Torque is still not initialized afterwards.
 */
package org.selralio.brownie.torque.servlet;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.servlet.ServletException;

import org.apache.torque.Torque;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.selralio.brownie.servlet.WebAppFolder;

public class TorqueInitFilterTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Torque.shutdown runs after every test, so a running Torque can't carry over into the next
     * test.
     */
    @After
    public void tearDown() throws Exception {
        Torque.shutdown();
    }

    @Test
    public void aMissingFileMakesInitThrowServletException() throws Exception {
        WebAppFolder webapp = new WebAppFolder(tmp.newFolder("webapp"));
        try {
            new TorqueInitFilter().init(webapp.config("torque_properties", "/WEB-INF/missing.properties"));
            fail();
        } catch (ServletException e) {
            assertTrue(!Torque.isInit());
        }
    }
}

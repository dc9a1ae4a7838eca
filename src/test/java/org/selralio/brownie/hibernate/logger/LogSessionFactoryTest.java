/*
 * Tests LogSessionFactory, which wraps a Hibernate SessionFactory so that calls on sessions,
 * transactions, queries, criteria and databinders are logged as they pass through. Each test
 * starts from a plain factory built from test properties and a Pet mapping. setUp seeds three
 * pets, then captures the test.hibernate logger, whose lines read as a level and a call, such as
 * INFO save(Kuro). The tests compare the captured lines with the calls made and check that results
 * come back unchanged. They use the plain factory to confirm what was committed or rolled back.
 */
package org.selralio.brownie.hibernate.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.sf.hibernate.Hibernate;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.Transaction;
import net.sf.hibernate.cfg.Configuration;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;
import net.sf.hibernate.type.Type;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.jdbc.JdbcTestSupport;

public class LogSessionFactoryTest {

    /**
     * The unwrapped factory, used for seeding and for checks that must not add log lines.
     */
    private SessionFactory plain;
    private LogSessionFactory factory;
    private JdbcTestSupport log;

    @Before
    public void setUp() throws Exception {
        Properties properties = new Properties();
        InputStream in = getClass().getResourceAsStream("/hibernate/hibernate.properties");
        properties.load(in);
        in.close();
        plain = new Configuration().setProperties(properties)
                .addResource("hibernate/Pet.hbm.xml", getClass().getClassLoader()).buildSessionFactory();
        // The wrapper gets the plain factory, the logger name the capture listens on, and info as
        // the level of each line.
        factory = new LogSessionFactory();
        factory.setSource(plain);
        factory.setLoggerName("test.hibernate");
        factory.setDefaultLevel("info");
        // Seeding goes through the plain factory before capture starts, so none of it reaches the
        // asserted log.
        Session s = plain.openSession();
        s.save(new Pet("Rex", 3));
        s.save(new Pet("Tama", 5));
        s.save(new Pet("Alf", 8));
        s.flush();
        // Commits on the JDBC connection directly, since no Hibernate transaction was begun.
        s.connection().commit();
        s.close();
        // tearDown removes every appender from this logger, so captures do not pile up from one
        // test to the next.
        log = JdbcTestSupport.capture("test.hibernate");
    }

    @After
    public void tearDown() throws Exception {
        Logger.getLogger("test.hibernate").removeAllAppenders();
        plain.close();
    }

    /**
     * Clears the captured events after comparing, so a later call checks only the lines logged
     * after this one.
     */
    private void assertLog(String[] expected) {
        assertEquals(Arrays.asList(expected), log.lines());
        log.events.clear();
    }

    private static List names(Session session) throws Exception {
        return session.find("select p.name from Pet p order by p.name");
    }

    @Test
    public void saveFindLoadDeleteAndCommitAreLoggedWithPlainResults() throws Exception {
        Session s = factory.openSession();
        Transaction tx = s.beginTransaction();
        Serializable id = s.save(new Pet("Kuro", 2));
        tx.commit();
        assertEquals("[Alf, Tama]", s.find("from Pet p where p.age > 4 order by p.name").toString());
        Pet kuro = (Pet) s.load(Pet.class, id);
        assertEquals("Kuro", kuro.getName());
        tx = s.beginTransaction();
        s.delete(kuro);
        tx.commit();
        s.close();
        // save and delete print the pet itself, its name here. load prints the class and the id, 4
        // in this run.
        assertLog(new String[] { "INFO openSession()", "INFO beginTransaction()", "INFO save(Kuro)", "INFO commit()",
                "INFO find(from Pet p where p.age > 4 order by p.name)",
                "INFO load(class org.selralio.brownie.hibernate.logger.Pet, 4)", "INFO beginTransaction()",
                "INFO delete(Kuro)", "INFO commit()", "INFO close()" });
        // Kuro was saved and then deleted in committed transactions, so only the three seeded pets
        // remain.
        assertEquals(Arrays.asList(new String[] { "Alf", "Rex", "Tama" }), names(plain.openSession()));
    }

    @Test
    public void rollbackIsLoggedAndUndoesTheSave() throws Exception {
        Session s = factory.openSession();
        Transaction tx = s.beginTransaction();
        s.save(new Pet("Kuro", 2));
        tx.rollback();
        s.close();
        // The logged transaction still reports its state, and wasRolledBack is true.
        assertTrue(tx.wasRolledBack());
        assertLog(new String[] { "INFO openSession()", "INFO beginTransaction()", "INFO save(Kuro)",
                "INFO rollback()", "INFO close()" });
        assertEquals(Arrays.asList(new String[] { "Alf", "Rex", "Tama" }), names(plain.openSession()));
    }

    @Test
    public void criteriaChainsStayLogged() throws Exception {
        Session s = factory.openSession();
        List pets = s.createCriteria(Pet.class).setCacheable(false).add(Expression.gt("age", new Integer(4)))
                .addOrder(Order.desc("name")).list();
        s.close();
        assertEquals("[Tama, Alf]", pets.toString());
        List lines = log.lines();
        // addOrder's argument prints with the default Object toString, a class name and hash that
        // vary between runs. It is removed at index 4 and checked by prefix only.
        String addOrder = (String) lines.remove(4);
        assertTrue(addOrder, addOrder.startsWith("INFO addOrder( " + Order.class.getName() + "@"));
        // Criteria calls are written with spaces inside the parentheses, as in setCacheable( false
        // ), unlike session calls.
        assertEquals(Arrays.asList(new String[] { "INFO openSession()",
                "INFO createCriteria(class org.selralio.brownie.hibernate.logger.Pet)", "INFO setCacheable( false )", "INFO add( age>4 )",
                "INFO list()", "INFO close()" }), lines);
    }

    @Test
    public void namedQuerySettersReturnTheLoggedQueryAndAScrollIsLogged() throws Exception {
        Session s = factory.openSession();
        Query query = s.getNamedQuery("petsOlderThan");
        // Each setter must return the logging query itself, so the chain keeps logging and the
        // same object comes back after two setters.
        assertSame(query, query.setInteger("age", 4).setMaxResults(5));
        assertEquals("[Alf, Tama]", query.list().toString());
        s.createQuery("select p.name, p.age from Pet p where p.name <> ? order by p.age")
                .setString(0, "Rex").scroll().close();
        s.close();
        assertLog(new String[] { "INFO openSession()", "INFO getNamedQuery(petsOlderThan)", "INFO setInteger(age, 4)",
                "INFO setMaxResults(5)", "INFO list()",
                "INFO createQuery(select p.name, p.age from Pet p where p.name <> ? order by p.age)",
                "INFO setString(0, Rex)", "INFO scroll()", "INFO close()" });
    }

    @Test
    public void databinderBindIsLogged() throws Exception {
        Session s = plain.openSession();
        Pet rex = (Pet) s.find("from Pet p where p.name = 'Rex'").get(0);
        // The pet was loaded through the plain session, so only openDatabinder and bind show up in
        // the log.
        String xml = factory.openDatabinder().bind(rex).toGenericXML();
        s.close();
        assertTrue(xml, xml.indexOf("Rex") > 0);
        assertLog(new String[] { "INFO openDatabinder()", "INFO bind(Rex)" });
    }

    @Test
    public void sqlQueriesAndArrayArgumentsAreLoggedByTheirContents() throws Exception {
        Session s = factory.openSession();
        List pets = s.createSQLQuery("select {p.*} from pet {p} where {p}.age < 5", "p", Pet.class).list();
        assertEquals("[Rex]", pets.toString());
        s.createSQLQuery("select {p.*} from pet {p}", new String[] { "p" }, new Class[] { Pet.class });
        assertEquals("[Tama]", s.find("from Pet p where p.name = ? and p.age = ?",
                new Object[] { "Tama", new Integer(5) }, new Type[] { Hibernate.STRING, Hibernate.INTEGER }).toString());
        s.close();
        // Index 1 and index 3 are the two createSQLQuery lines; index 2 is the list call between
        // them.
        List lines = log.lines();
        // A lone Class argument prints as its bare name, without the class prefix.
        assertEquals("INFO createSQLQuery(select {p.*} from pet {p} where {p}.age < 5, p, "
                + "org.selralio.brownie.hibernate.logger.Pet)", lines.get(1));
        // Arrays print in braces as their elements' toString, so the Class inside reads class
        // followed by its name.
        assertEquals("INFO createSQLQuery(select {p.*} from pet {p}, {p}, "
                + "{class org.selralio.brownie.hibernate.logger.Pet})", lines.get(3));
        // Type objects print with the default Object toString, so only the part up to the @ is
        // fixed.
        assertTrue((String) lines.get(4),
                ((String) lines.get(4)).startsWith("INFO find(from Pet p where p.name = ? and p.age = ?, {Tama,5}, {"
                        + Hibernate.STRING.getClass().getName() + "@"));
    }

    @Test
    public void aFailingQueryIsLoggedBeforeItFailsUnderTheSessionsLog() throws Exception {
        // Built from the plain factory and a CascadeNamedLog at warn, so every line here comes out
        // at WARN.
        LogSessionFactory child = new LogSessionFactory(plain, new CascadeNamedLog("test.hibernate", "warn"));
        Session s = child.openSession();
        try {
            // Nowhere is not mapped, so list fails; its log line is still written.
            s.createQuery("from Nowhere").list();
            fail();
        } catch (HibernateException expected) {
        }
        s.close();
        // Event 2 is the list call. Its logger name extends test.hibernate with a segment for the
        // factory, the session and the query, and the capture on the parent logger still receives
        // it.
        assertEquals("test.hibernate.SessionFactoryImpl.SessionImpl.QueryImpl",
                ((LoggingEvent) log.events.get(2)).getLoggerName());
        assertLog(new String[] { "WARN openSession()", "WARN createQuery(from Nowhere)", "WARN list()",
                "WARN close()" });
    }
}

/*
 * Wraps a Hibernate Databinder so that bind and bindAll are logged to a CascadeNamedLog, and wraps
 * the returned binder again so chained binds keep logging. setInitializeLazy and the DOM and XML
 * output methods are passed straight to the wrapped binder without logging.
 */
package org.selralio.brownie.hibernate.logger;

import java.util.Collection;

import javax.xml.transform.TransformerException;

import net.sf.hibernate.Databinder;
import net.sf.hibernate.HibernateException;

import org.selralio.brownie.core.log.CascadeNamedLog;
import org.selralio.brownie.hibernate.wrapper.DatabinderWrapper;
import org.w3c.dom.Document;

public class LogDatabinder extends DatabinderWrapper {
    
    /**
     * Sub-log of the parent log keyed by the wrapped binder, set once in the constructor.
     */
    protected final CascadeNamedLog log;
    
    public LogDatabinder(Databinder wrapped, CascadeNamedLog parentLog) {
        super(wrapped);
        this.log = parentLog.subLog(wrapped);
    }

    public Databinder bind(Object object) {
        Databinder result = super.bind(object);
        // Unlike LogCriteria, this logs after delegating, so a bind that throws leaves no log
        // line.
        log.log(new StringBuffer("bind(").append(object).append(")").toString()); 
        // The log passed on is already a sub-log, and the constructor takes another, so the new
        // wrapper logs two levels below this one.
        return new LogDatabinder(result, log.subLog(result));
    }

    public Databinder bindAll(Collection objects) {
        Databinder result = super.bindAll(objects);
        // The collection is appended through String.valueOf, so its whole toString text goes into
        // one log line.
        log.log(new StringBuffer("bindAll(").append(objects).append(")").toString()); 
        return new LogDatabinder(result, log.subLog(result));
    }

    public void setInitializeLazy(boolean initializeLazy) {
        super.setInitializeLazy(initializeLazy);
    }

    public Document toDOM() throws HibernateException, TransformerException {
        // Output is produced by the wrapped binder without a log line.
        return super.toDOM();
    }

    public Document toGenericDOM() throws HibernateException {
        return super.toGenericDOM();
    }

    public String toGenericXML() throws HibernateException {
        return super.toGenericXML();
    }

    public String toXML() throws HibernateException, TransformerException {
        return super.toXML();
    }

}

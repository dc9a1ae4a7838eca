package org.selralio.brownie.hibernate.wrapper;

import java.util.Collection;

import javax.xml.transform.TransformerException;

import net.sf.hibernate.Databinder;
import net.sf.hibernate.HibernateException;

import org.w3c.dom.Document;

/**
 * {@link Databinder}のデコレータ.
 */
public class DatabinderWrapper implements Databinder {

    /**
     * Protected for subclasses and final, so one wrapper serves one Databinder.
     */
    protected final Databinder wrapped;

    /**
     * インスタンスを構築します.
     * @param wrapped Databinder
     */
    public DatabinderWrapper(final Databinder wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Databinder#bind(java.lang.Object)
    */
    public Databinder bind(final Object object) {
        return this.wrapped.bind(object);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Databinder#bindAll(java.util.Collection)
    */
    public Databinder bindAll(final Collection objects) {
        return this.wrapped.bindAll(objects);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Databinder#setInitializeLazy(boolean)
    */
    public void setInitializeLazy(final boolean initializeLazy) {
        this.wrapped.setInitializeLazy(initializeLazy);
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Databinder#toDOM()
    */
    public Document toDOM() throws HibernateException, TransformerException {
        return this.wrapped.toDOM();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Databinder#toGenericDOM()
    */
    public Document toGenericDOM() throws HibernateException {
        return this.wrapped.toGenericDOM();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Databinder#toGenericXML()
    */
    public String toGenericXML() throws HibernateException {
        return this.wrapped.toGenericXML();
    }

    /**
     * {@inheritDoc}
     * @see net.sf.hibernate.Databinder#toXML()
    */
    public String toXML() throws HibernateException, TransformerException {
        return this.wrapped.toXML();
    }

}

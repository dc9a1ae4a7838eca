/*
 * Walks an object into a DOM tree. execute turns simple values into text nodes and passes each Map
 * entry or readable bean property, as a name and a value, to renderToElement, which a subclass
 * supplies. The document field is set by prepareRoot or by the public execute, and both the
 * protected execute and the text-node path need it set first. Duplicate tracking, attribute
 * rendering and date formatting are pluggable, and the duplicate record is cleared for each new
 * root.
 */
package org.selralio.brownie.core.xml.dom.impl;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.text.DateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.selralio.brownie.core.xml.dom.DomBuilder;
import org.selralio.brownie.core.xml.dom.RenderingAttribute;
import org.selralio.brownie.core.xml.dom.RenderingDuplicated;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DomBuilder の基底クラスです。
 * Bean の読み取り可能なプロパティ、または Map のエントリーを、名前と値の組にして
 * {@link #renderToElement(Element, Object, Object)} に渡します。
 */
public abstract class AbstractDomBuilder implements DomBuilder {

    /** DOM を構築している Document です。 */
    protected Document document;

    /**
     * Kept across documents; prepareRoot clears it before each new root so records from a previous
     * document do not carry over.
     */
    private RenderingDuplicated renderingDuplicated;

    /**
     * Defaults to RenderingAttribute.NULL, whose render adds nothing.
     */
    private RenderingAttribute renderingAttribute;

    /**
     * Null by default, in which case dates are rendered through String.valueOf.
     */
    private DateFormat dateFormat;

    /** 全ての Bean をレンダリングし、Attribute を付けないビルダーを作ります。 */
    public AbstractDomBuilder() {
        this(RenderingDuplicated.NULL, RenderingAttribute.NULL);
    }

    public AbstractDomBuilder(RenderingDuplicated renderingDuplicated, RenderingAttribute renderingAttribute) {
        this.renderingDuplicated = renderingDuplicated;
        this.renderingAttribute = renderingAttribute;
    }

    /**
     * 名前と値の組を parent の配下にレンダリングします。
     * @param parent 親のエレメントです。
     * @param name プロパティ名、または Map のキーです。
     * @param value 値です。
     */
    protected abstract void renderToElement(Element parent, Object name, Object value);

    public void execute(Document document, Object source, Element parent) {
        // Stored before rendering starts, because text nodes further down the walk are created
        // from this document.
        this.document = document;
        execute(source, parent);
    }

    /**
     * source を parent の配下にレンダリングします。null は何も作らず、
     * 文字列、数値、日付、真偽値、文字、クラスはテキストにします。
     */
    protected void execute(Object source, Element parent) {
        if (source == null) {
            return;
        }
        // Each of these types becomes one text node through toString(Object). For example, Integer
        // 42 appends "42" and String.class appends "java.lang.String".
        if (source instanceof String || source instanceof Number || source instanceof Date
                || source instanceof Boolean || source instanceof Character || source instanceof Class) {
            parent.appendChild(document.createTextNode(toString(source)));
        } else if (source instanceof Map) {
            // Entries follow the map's own iteration order, and a null value is still passed on to
            // renderToElement.
            for (Iterator i = ((Map) source).entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                renderToElement(parent, entry.getKey(), entry.getValue());
            }
        } else {
            try {
                // Object のプロパティ (class) を除き、名前の順にたどります。
                PropertyDescriptor[] descriptors = Introspector.getBeanInfo(source.getClass(), Object.class).getPropertyDescriptors();
                for (int i = 0; i < descriptors.length; i++) {
                    // Write-only properties have no read method and are skipped. A getter that
                    // throws stops the whole walk through the catch below.
                    if (descriptors[i].getReadMethod() != null) {
                        String name = descriptors[i].getName();
                        renderToElement(parent, name, PropertyUtils.getSimpleProperty(source, name));
                    }
                }
            } catch (Exception e) {
                // Introspection failures and getter failures are both wrapped with their cause, so
                // callers get one unchecked exception that names the class.
                throw new IllegalArgumentException("cannot read the properties of " + source.getClass().getName(), e);
            }
        }
    }

    /**
     * ルート要素を用意します。ここで新しい Document になるので、重複の記録をクリアします。
     */
    public void prepareRoot(Element root, Object source) {
        // Taken from the root so the protected execute can create nodes even when the public
        // execute, which also sets it, is not the entry point.
        this.document = root.getOwnerDocument();
        getRenderingDuplicated().clear();
    }

    /** 指定された名前の値を文字列にします。 */
    protected String toString(Object name, Object value) {
        // The name is ignored here; a subclass can override this method to format a value by its
        // property name.
        return toString(value);
    }

    /** 値を文字列にします。日付は日付型のフォーマッタがあればそれで整形します。 */
    protected String toString(Object value) {
        // A Date with no dateFormat falls through to String.valueOf, which uses Date.toString.
        if (value instanceof Date && dateFormat != null) {
            return dateFormat.format((Date) value);
        } else if (value instanceof Class) {
            // Written as the fully qualified name, since Class.toString would put "class " in
            // front.
            return ((Class) value).getName();
        }
        return String.valueOf(value);
    }

    public RenderingDuplicated getRenderingDuplicated() {
        return renderingDuplicated;
    }

    public void setRenderingDuplicated(RenderingDuplicated renderingDuplicated) {
        this.renderingDuplicated = renderingDuplicated;
    }

    public RenderingAttribute getRenderingAttribute() {
        return renderingAttribute;
    }

    public void setRenderingAttribute(RenderingAttribute renderingAttribute) {
        this.renderingAttribute = renderingAttribute;
    }

    public DateFormat getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(DateFormat format) {
        this.dateFormat = format;
    }
}

/*
 * Writes a bean as an XML document. A fresh DOM with one root element of the given name is made,
 * the DomBuilder fills it, and an identity transform serializes it to the stream using the
 * configured encoding and optional indentation.
 */
package org.selralio.brownie.core.xml.dom.impl;

import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.selralio.brownie.core.xml.dom.DomBuilder;
import org.selralio.brownie.core.xml.dom.XmlBeanWriter;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * DomBuilder で Bean から DOM を構築し、XML として書き出します。
 */
public class XmlBeanWriterImpl implements XmlBeanWriter {

    private final DomBuilder builder;

    /**
     * Passed to the transformer as the output encoding, which also appears in the written XML
     * declaration.
     */
    private String encoding = "UTF-8";

    private boolean indent = false;

    /**
     * @param builder DOM を構築するビルダーです。
     */
    public XmlBeanWriterImpl(DomBuilder builder) {
        this.builder = builder;
    }

    public void execute(Object bean, OutputStream os, String rootTagName) throws ParserConfigurationException, TransformerException {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element root = document.createElement(rootTagName);
        document.appendChild(root);
        // prepareRoot runs before execute so the builder holds the new document and a cleared
        // duplicate record before any content is added.
        builder.prepareRoot(root, bean);
        builder.execute(document, bean, root);

        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
        transformer.setOutputProperty(OutputKeys.INDENT, indent ? "yes" : "no");
        if (indent) {
            // This extension key sets two spaces per level for transformers that read it; INDENT
            // alone does not fix the amount of indentation.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
        }
        // The stream is written to but not closed here, so the caller keeps ownership of it.
        transformer.transform(new DOMSource(document), new StreamResult(os));
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public boolean isIndent() {
        return indent;
    }

    public void setIndent(boolean indent) {
        this.indent = indent;
    }
}

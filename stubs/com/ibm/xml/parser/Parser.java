// Stand-in for the old XML4J 1.x parser (com.ibm.xml.parser, no longer served): reads a stream into a
// DOM document; JAXP's DocumentBuilder does the work.
package com.ibm.xml.parser;

import java.io.InputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Parser {
    private final String name;
    private boolean keepComment = true;
    private boolean processExternalDTD = true;
    private boolean processNamespace = true;
    private boolean endBy1stError = true;

    /** name is the document's name, used in error messages. */
    public Parser(String name) {
        this.name = name;
    }

    public void setKeepComment(boolean keep) {
        keepComment = keep;
    }

    public void setProcessExternalDTD(boolean process) {
        processExternalDTD = process;
    }

    public void setProcessNamespace(boolean process) {
        processNamespace = process;
    }

    public void setEndBy1stError(boolean end) {
        endBy1stError = end;
    }

    /** The parsed document, or null when the stream is not well-formed or can't be read. */
    public Document readStream(InputStream in) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setIgnoringComments(!keepComment);
            factory.setNamespaceAware(processNamespace);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", processExternalDTD);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new ErrorHandler() {
                public void warning(SAXParseException e) {
                }

                public void error(SAXParseException e) throws SAXException {
                    if (endBy1stError) {
                        throw e;
                    }
                    report(e);
                }

                public void fatalError(SAXParseException e) throws SAXException {
                    throw e;
                }
            });
            return builder.parse(in);
        } catch (SAXParseException e) {
            report(e);
            return null;
        } catch (Exception e) {
            System.err.println(name + ": " + e.getMessage());
            return null;
        }
    }

    private void report(SAXParseException e) {
        System.err.println(name + ": " + e.getLineNumber() + ", " + e.getColumnNumber() + ": " + e.getMessage());
    }
}

// Stand-in for the XML parser of the old IBM XML4J 1.x library (com.ibm.xml.parser.Parser), which no
// registry serves: reads a document with the JDK's JAXP DOM parser.
package com.ibm.xml.parser;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class Parser {
  private final String name;
  private boolean keepComment = true;
  private boolean processExternalDTD = true;
  private boolean processNamespace = true;
  private boolean endBy1stError = true;

  /** name labels the error messages (usually the file being read). */
  public Parser(String name) {
    this.name = name;
  }

  public void setKeepComment(boolean keep) { keepComment = keep; }
  public void setProcessExternalDTD(boolean process) { processExternalDTD = process; }
  public void setProcessNamespace(boolean process) { processNamespace = process; }
  public void setEndBy1stError(boolean end) { endBy1stError = end; }

  /**
   * Parses the stream; on an error prints it with the parser's name and returns null. JAXP stops
   * at a well-formedness error whatever setEndBy1stError says.
   */
  public Document readStream(InputStream in) {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setIgnoringComments(!keepComment);
      factory.setNamespaceAware(processNamespace);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", processExternalDTD);
      return factory.newDocumentBuilder().parse(in);
    } catch (Exception e) {
      System.err.println(name + ": " + e.getMessage());
      return null;
    }
  }
}

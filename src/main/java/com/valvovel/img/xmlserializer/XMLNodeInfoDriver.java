package com.valvovel.img.xmlserializer;

import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML document with SAX into a flat list of element records (name, attributes, text
 * and where its subtree ends), without building a document tree. XMLNodeInfoProviderNode walks
 * the records. A parse error stops the reading; the records read so far stay and the error is
 * kept for getParseException.
 */
public class XMLNodeInfoDriver extends DefaultHandler {
  public static XMLNodeInfoDriver StartDriving(InputSource source) {
    XMLNodeInfoDriver driver = new XMLNodeInfoDriver();
    try {
      SAXParserFactory factory = SAXParserFactory.newInstance();
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.newSAXParser().parse(source, driver);
    }
    catch (Exception e) {
      driver.m_parseException = e;
    }
    return driver;
  }

  /**
   * One element: its attributes as name/value pairs, its own text, its parent's index, and the
   * index just after its last descendant.
   */
  static class NodeInfo {
    String m_name;
    String[] m_attributes;
    StringBuffer m_text = new StringBuffer();
    int m_parent;
    int m_end;
  }

  protected Vector m_nodes = new Vector();
  protected Exception m_parseException;
  private int m_current = -1;

  public Exception getParseException() {
    return m_parseException;
  }

  NodeInfo getNodeInfo(int index) {
    return (index >= 0 && index < m_nodes.size()) ? (NodeInfo)m_nodes.elementAt(index) : null;
  }

  int getNodeCount() {
    return m_nodes.size();
  }

  public void startElement(String uri, String localName, String qName, Attributes attributes) {
    NodeInfo info = new NodeInfo();
    info.m_name = qName;
    info.m_attributes = new String[attributes.getLength() * 2];
    for (int i = 0; i < attributes.getLength(); ++i) {
      info.m_attributes[2 * i] = attributes.getQName(i);
      info.m_attributes[2 * i + 1] = attributes.getValue(i);
    }
    info.m_parent = m_current;
    info.m_end = Integer.MAX_VALUE;            // until the end tag is read
    m_nodes.addElement(info);
    m_current = m_nodes.size() - 1;
  }

  public void endElement(String uri, String localName, String qName) {
    NodeInfo info = getNodeInfo(m_current);
    info.m_end = m_nodes.size();
    m_current = info.m_parent;
  }

  public void characters(char[] ch, int start, int length) {
    NodeInfo info = getNodeInfo(m_current);
    if (info != null)
      info.m_text.append(ch, start, length);
  }
}

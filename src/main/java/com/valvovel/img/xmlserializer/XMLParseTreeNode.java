package com.valvovel.img.xmlserializer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An XMLNode over an element of a parsed document tree.
 */
public class XMLParseTreeNode implements XMLNode {
  /**
   * The node of the document's root element; null for no document.
   */
  public static XMLParseTreeNode CreateNode(Document document) {
    if (document == null)
      return null;
    return new XMLParseTreeNode(document.getDocumentElement());
  }

  protected Element m_element;

  protected XMLParseTreeNode(Element element) {
    m_element = element;
  }

  public String getNodeName() {
    return m_element.getTagName();
  }

  public String getNodeAttribute(String name) {
    return m_element.hasAttribute(name) ? m_element.getAttribute(name) : null;
  }

  public String getNodeText() {
    StringBuffer text = new StringBuffer();
    for (Node n = m_element.getFirstChild(); n != null; n = n.getNextSibling()) {
      short type = n.getNodeType();
      if (type == Node.TEXT_NODE || type == Node.CDATA_SECTION_NODE)
        text.append(n.getNodeValue());
    }
    return text.toString();
  }

  public XMLNode advanceToFirstChild() {
    return ElementFrom(m_element.getFirstChild());
  }

  public XMLNode advanceToNextSibling() {
    return ElementFrom(m_element.getNextSibling());
  }

  private static XMLNode ElementFrom(Node n) {
    while (n != null && n.getNodeType() != Node.ELEMENT_NODE)
      n = n.getNextSibling();
    return (n == null) ? null : new XMLParseTreeNode((Element)n);
  }
}

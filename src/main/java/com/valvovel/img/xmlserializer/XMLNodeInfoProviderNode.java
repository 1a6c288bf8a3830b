package com.valvovel.img.xmlserializer;

/**
 * An XMLNode over the element records of an XMLNodeInfoDriver; the node made from the driver
 * alone is the document's root element.
 */
public class XMLNodeInfoProviderNode implements XMLNode {
  protected XMLNodeInfoDriver m_driver;
  protected int m_index;

  public XMLNodeInfoProviderNode(XMLNodeInfoDriver driver) {
    this(driver, 0);
  }

  protected XMLNodeInfoProviderNode(XMLNodeInfoDriver driver, int index) {
    m_driver = driver;
    m_index = index;
  }

  public String getNodeName() {
    return info().m_name;
  }

  public String getNodeAttribute(String name) {
    String[] attributes = info().m_attributes;
    for (int i = 0; i < attributes.length; i += 2) {
      if (attributes[i].equals(name))
        return attributes[i + 1];
    }
    return null;
  }

  public String getNodeText() {
    return info().m_text.toString();
  }

  public XMLNode advanceToFirstChild() {
    XMLNodeInfoDriver.NodeInfo child = m_driver.getNodeInfo(m_index + 1);
    if (child == null || child.m_parent != m_index)
      return null;
    return new XMLNodeInfoProviderNode(m_driver, m_index + 1);
  }

  public XMLNode advanceToNextSibling() {
    int next = info().m_end;
    XMLNodeInfoDriver.NodeInfo sibling = m_driver.getNodeInfo(next);
    if (sibling == null || sibling.m_parent != info().m_parent)
      return null;
    return new XMLNodeInfoProviderNode(m_driver, next);
  }

  private XMLNodeInfoDriver.NodeInfo info() {
    return m_driver.getNodeInfo(m_index);
  }
}

package com.valvovel.img.xmlserializer;

/**
 * One element of an XML document as the deserializer walks it. The advance methods skip text
 * between elements and return null when there is no further element at that level.
 */
public interface XMLNode {
  public String getNodeName();

  /**
   * Returns null when the element has no such attribute.
   */
  public String getNodeAttribute(String name);

  /**
   * The element's own character data (text and CDATA sections joined), "" when it has none.
   */
  public String getNodeText();

  public XMLNode advanceToFirstChild();

  public XMLNode advanceToNextSibling();
}

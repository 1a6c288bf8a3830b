package com.valvovel.img.ReportViewer;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Holds the records, totaller node ids and sections of a page.
 */
class ReportContents extends ReportElement {

  protected int pageCount;

  protected int rowCount;

  /** Records of the page; some of them are EPFields. */
  protected Vector elements = new Vector();

  /**
   * The EPTotallerNodeIds of the page.
   *
   * @undocumented
   */
  protected Vector nodeIds = new Vector();

  /** The sections of the page. */
  protected Vector sections = new Vector();

  public void addElement(PageHeaderRecord field) {
    elements.addElement(field);
  }

  public int getElementCount() {
    return elements.size();
  }

  public PageHeaderRecord getElement(int index) {
    return (PageHeaderRecord)elements.elementAt(index);
  }

  /**
   * @undocumented
   */
  public void addNodeId(EPTotallerNodeId nodeId) {
    nodeIds.addElement(nodeId);
  }

  /**
   * @undocumented
   */
  public int getNodeIdCount() {
    return nodeIds.size();
  }

  /**
   * @undocumented
   */
  public EPTotallerNodeId getNodeId(int index) {
    return (EPTotallerNodeId)nodeIds.elementAt(index);
  }

  public void addSection(ScaledImagePage section) {
    sections.addElement(section);
  }

  public int getSectionCount() {
    return sections.size();
  }

  public ScaledImagePage getSection(int index) {
    return (ScaledImagePage)sections.elementAt(index);
  }

  /**
   * Reads the two counts and adds these contents to the page.
   *
   * @return false if the counts could not be read.
   */
  public boolean readElement(XorDataReader dr, PageItem page) {
    try {
      // The page count is read before the row count; if either read fails, the contents are not
      // added to the page.
      pageCount = dr.readCompactShort();
      rowCount = dr.readCompactShort();
    } catch (IOException ex) {
      return false;
    }
    page.addContents(this);
    return true;
  }

  /**
   * Puts the key and value of each collected or shared EPField into the table,
   * keeping keys that are already there.
   *
   * @undocumented
   */
  public void collectFields(Hashtable fields) {
    for (Enumeration e = elements.elements(); e.hasMoreElements();) {
      PageHeaderRecord record = (PageHeaderRecord)e.nextElement();
      if (!(record instanceof EPField))
        continue;
      EPField field = (EPField)record;
      // The first field seen for a key wins; records that are not EPFields, and fields neither
      // collected nor shared, are skipped. Hashtable rejects a null key or value.
      if (!(field.isCollected() || field.isShared()) || fields.containsKey(field.getKey()))
        continue;
      fields.put(field.getKey(), field.getValue());
    }
  }

}

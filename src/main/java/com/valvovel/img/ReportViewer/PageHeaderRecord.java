/*
 * Element read from a record as eight compact ints in fixed order, then appended to the page
 * item's element list. The getters expose left, top, right and bottom as x, y, width and height.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class PageHeaderRecord extends ReportElement {

  protected ExportOptions stream;
  protected int left;
  protected int top;
  protected int right;
  protected int bottom;
  protected int extentX;
  protected int extentY;
  protected int flagsA;
  protected int flagsB;
  protected String displayName = null;

  public int getX() {
    return left;
  }

  public int getY() {
    return top;
  }

  public int getElementWidth() {
    return right;
  }

  public int getElementHeight() {
    return bottom;
  }

  public boolean readElement(XorDataReader dataReader, PageItem pageItem) {
    stream = pageItem.getViewer().getExportOptions();
    try {
      left = dataReader.readCompactInt();
      top = dataReader.readCompactInt();
      right = dataReader.readCompactInt();
      bottom = dataReader.readCompactInt();
      extentX = dataReader.readCompactInt();
      extentY = dataReader.readCompactInt();
      flagsA = dataReader.readCompactInt();
      flagsB = dataReader.readCompactInt();
    } catch (IOException ioe) {
      // On a read failure the element is not added, and the fields read so far keep their values.
      return false;
    }
    pageItem.getElementList().addElement(this);
    return true;
  }

  public String getDisplayName() {
    // A null display name reads as an empty string.
    return (displayName == null ? "" : displayName);
  }
}

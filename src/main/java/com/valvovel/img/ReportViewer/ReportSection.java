/*
 * A report section holding section starts and formatted objects, painted in layered passes and
 * searched for text through its starts. readElement only registers the section with its parent
 * page item.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Vector;

class ReportSection extends ReportElement {
  protected boolean suppressed;
  protected boolean keepTogether;
  protected Vector starts;

  protected Vector objects;

  public ReportSection() {
    starts = new Vector();

    objects = new Vector();
  }

  public Enumeration getObjects() {
    return objects.elements();
  }

  public boolean isSuppressed() {
    return suppressed;
  }

  public void setSuppressed(boolean suppressed) {
    this.suppressed = suppressed;
  }

  public boolean isKeepTogether() {
    return keepTogether;
  }

  public void setKeepTogether(boolean keepTogether) {
    this.keepTogether = keepTogether;
  }

  public void addStart(EPSectionStart start) {
    starts.addElement(start);
  }

  public int getStartCount() {
    return starts.size();
  }

  public EPSectionStart getStart(int number) {
    return (EPSectionStart) starts.elementAt(number);
  }

  public Enumeration getStarts() {
    return starts.elements();
  }

  public void addObject(ReportObjectWithFormat object) {
    objects.addElement(object);
  }

  /**
   * Nothing is read from the reader; the section registers itself with the parent and always
   * reports success.
   */
  public boolean readElement(XorDataReader reader, PageItem parent) {
    parent.addSection(this);
    return true;
  }

  public void paintElement(Graphics g, int left, int top, Component parent, Rectangle area) {
    // section backgrounds first, then boxes, then lines, then the section contents
    Enumeration i = starts.elements();
    while (i.hasMoreElements()) {
      EPSectionStart start = (EPSectionStart) i.nextElement();
      // Each pass paints only the items that intersect the area.
      if (start.intersects(g, left, top, area))
        start.drawStart(g, left, top);
    }
    i = objects.elements();
    while (i.hasMoreElements()) {
      // Objects that are neither box nor line instances are not drawn by this method.
      ReportElement obj = (ReportObjectWithFormat) i.nextElement();
      if (obj instanceof EPBoxInstance && obj.intersects(g, left, top, area))
        obj.paintElement(g, left, top, parent, area);
    }
    i = objects.elements();
    while (i.hasMoreElements()) {
      ReportElement obj = (ReportObjectWithFormat) i.nextElement();
      if (obj instanceof EPLineInstance && obj.intersects(g, left, top, area))
        obj.paintElement(g, left, top, parent, area);
    }
    i = starts.elements();
    while (i.hasMoreElements()) {
      EPSectionStart start = (EPSectionStart) i.nextElement();
      if (start.intersects(g, left, top, area))
        start.paintElement(g, left, top, parent, area);
    }
  }

  /**
   * Every start's findText gets the same counter. When one returns a rectangle while the counter
   * is 0 that rectangle is returned; otherwise the counter drops by one and the search goes on.
   */
  public Rectangle findText(String text, int[] occurence, int left, int top) {
    Rectangle r;

    Enumeration i = getStarts();
    while (i.hasMoreElements()) {
      EPSectionStart start = (EPSectionStart) i.nextElement();
      r = start.findText(text, occurence, left, top);
      if (r != null) {
        if (occurence[0] == 0)
          return r;
        occurence[0]--;
      }
    }
    return null;
  }

  /**
   * page indexes starts, so Vector.elementAt throws for an index outside 0 to getStartCount()-1.
   * The bounds are the start's position offset by left and top, with the start's element size.
   */
  public Rectangle getBounds(int page, int left, int top) {
    EPSectionStart section = getStart(page);
    return new Rectangle(left + section.getX(), top + section.getY(), section.getElementWidth(), section.getElementHeight());
  }
}

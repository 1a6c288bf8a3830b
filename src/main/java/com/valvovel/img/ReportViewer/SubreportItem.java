/*
 * Page element for a subreport that reads its base fields, takes a counter value from its owner
 * and reads a colour reference from the stream; it reports hit index 5 inside its bounds and 0
 * elsewhere, and names itself by name2 or else by the subreport data object.
 */
package com.valvovel.img.ReportViewer;

import java.io.IOException;

class SubreportItem extends ReportElement2 {

  protected int pageCount;
  protected PageItem subreport;
  protected EPFontColour colour;
  protected String name2;
  
  // interface - formatting properties
  
  public EPFontColour getColour() {
    return colour;
  }
  
  // interface - item loading and navigation
  
  public boolean readElement(XorDataReader in, PageItem owner) {
    // The owner is stored even when the read that follows fails.
    subreport = owner;
    if (!super.readElement(in, owner)) return false;
    pageCount = owner.nextCounter();
    // load the colour ref
    try {
      colour = owner.getFontColour(in.readCompactShort());
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public int getHitIndex(int xPos, int yPos) {
    return (containsPoint(xPos, yPos) ? 5 : 0);
  }

  public int getPageCount() {
    return pageCount;
  }
  
  public String getSubreportName() {
    return ((name2 != null) && (name2.length() > 0) ? name2 : ((EPSubreport) dataObject).getName());
  }

}

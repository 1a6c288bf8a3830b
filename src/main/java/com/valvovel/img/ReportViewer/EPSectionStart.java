/*
 * Represents one rectangular band of a page: its position and size within the page, an optional
 * background colour, its type and, for group headers and footers, the group it belongs to. init
 * reads these fields, adds the section to the current page and makes it the current section, so
 * instance records that follow join it through addReportObjectInstance until EPSectionEnd clears
 * it. Drawing, hit testing and searching all shift coordinates by the section's offset before
 * passing them to the instances.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class EPSectionStart extends EP_Object {
  protected int tXOffsetInPage;
  protected int tYOffsetInPage;
  protected int tWidth;
  protected int tHeight;
  protected Color backColour;
  protected int sectionType;
  protected boolean isUnderlay;
  protected EPTotallerNodeId totallerNodeId;
  
  public static final int other = 0;
  public static final int groupHeader = 1;
  public static final int groupFooter = 2;
  public static final int reportHeader = 4;
  public static final int reportFooter = 8;
  public static final int pageHeader = 16;
  public static final int pageFooter = 32;
  public static final int detail = 64;
  /**
   * Bit flag in the raw type byte; init moves it into isUnderlay and removes it from sectionType.
   */
  public static final int underlay = 128;
  
  /**
   * Instances in record order; the find methods that scan backwards reach later-added instances
   * first.
   */
  protected Vector reportObjectInstances = new Vector();
  
  public void addReportObjectInstance(EP_ReportObjectInstance object) {
    reportObjectInstances.addElement(object);
  }

  public void draw(
      Graphics g, 
      int tXOffset, 
      int tYOffset, 
      Component component,
      Rectangle imgSize) {
    final int tPageXOffset = tXOffset + getXOffset();
    final int tPageYOffset = tYOffset + getYOffset();
    // draw section elements
    Enumeration instances = reportObjectInstances.elements();
    while (instances.hasMoreElements()) {
      EP_ReportObjectInstance instance = 
        (EP_ReportObjectInstance)instances.nextElement();
      // Skips instances outside the image area, hidden instances and those whose format hides
      // them; a null format does not hide.
      if (!instance.canBeSeen(g, tPageXOffset, tPageYOffset, imgSize) ||
          !instance.isVisible() || 
          (instance.getObjectFormat() != null &&
           !instance.getObjectFormat().isVisible())) {
        continue;
      }
      instance.draw(g, tPageXOffset, tPageYOffset, component, imgSize);
    }
  }
  
  public void drawBackground(Graphics g, int tXOffset, int tYOffset) {
    // Nothing is filled when no background colour was read.
    if (backColour != null) {
      int offsetTopLeftX = 
        Twip.toNPixels(g, tXOffset + tXOffsetInPage);
      int offsetTopLeftY = 
        Twip.toNPixels(g, tYOffset + tYOffsetInPage);
      g.setColor(backColour);
      g.fillRect(
        offsetTopLeftX, // x
        offsetTopLeftY, // y
        Twip.toNPixels(g, tXOffset + tXOffsetInPage + tWidth) - offsetTopLeftX, // width
        Twip.toNPixels(g, tYOffset + tYOffsetInPage + tHeight) - offsetTopLeftY // height
      );
    }
  }
  
  public Rectangle findGroup(
      ReportGroup findGroup, int tXOffset, int tYOffset, boolean scrollMode) {
    // Only group sections carry a totaller node id; in scroll mode only group headers qualify, and
    // the group path must compare equal to findGroup.
    if (totallerNodeId == null ||
        (scrollMode && sectionType != EPSectionStart.groupHeader) ||
        findGroup.compareTo(totallerNodeId.getGroupPath()) != 0) {
      return null;
    }
    final int tPageXOffset = tXOffset + getXOffset();
    final int tPageYOffset = tYOffset + getYOffset();
    // find elements of current striptype within the found group
    for (int i = reportObjectInstances.size() - 1; i >= 0; --i) {
      EP_ReportObjectInstance instance = 
        (EP_ReportObjectInstance)reportObjectInstances.elementAt(i);
      Rectangle rect =  
        instance.findGroup(findGroup, tPageXOffset, tPageYOffset);
      if (rect != null) {
        return rect;
      }
    }
    // No instance returned a rectangle, so the whole section, in page coordinates, marks the
    // group.
    return new Rectangle(tPageXOffset, tPageYOffset, getWidth(), getHeight());
  }
  
  public EP_ReportObjectInstance findReportObjectInstance(int tXOffset, int tYOffset) {
    if (!inside(tXOffset, tYOffset)) {
      return null;
    }
    // Converts to coordinates relative to this section before testing the instances.
    tXOffset -= getXOffset();
    tYOffset -= getYOffset();
    for (int i = reportObjectInstances.size() - 1; i >= 0; --i) {
      EP_ReportObjectInstance instance = 
        (EP_ReportObjectInstance)reportObjectInstances.elementAt(i);
      if (instance.inside(tXOffset, tYOffset)) {
        return instance;
      }
    }
    return null;
  }
  
  public Rectangle findString(
      String searchStr, int[] miscInt, int tXOffset, int tYOffset) {
    tXOffset += getXOffset();
    tYOffset += getYOffset();
    Enumeration instances = reportObjectInstances.elements();
    while (instances.hasMoreElements()) {
      EP_ReportObjectInstance instance = 
        (EP_ReportObjectInstance)instances.nextElement();
      Rectangle rectOfFound = 
        instance.findString(searchStr, miscInt, tXOffset, tYOffset);
      if (rectOfFound != null) {
        // miscInt[0] counts matches still to skip and is shared through the array: with 1, the
        // first hit here lowers it to 0 and the next hit is returned; hits not returned leave a
        // lower count for the caller's next section.
        if (miscInt[0] == 0) {
          return rectOfFound;
        }
        --miscInt[0];
      }
    }
    return null;
  }

  public Color getBackColour() {
    return backColour;
  }
  
  public int getHeight() {
    return tHeight;
  }
  
  public int getSectionType() {
    return sectionType;
  }
  
  public EPTotallerNodeId getTotallerNodeId() {
    return totallerNodeId;
  }
  
  public int getWidth() {
    return tWidth;
  }

  public int getXOffset() {
    return tXOffsetInPage;
  }
  
  public int getYOffset() {
    return tYOffsetInPage;
  }
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    try {
      tXOffsetInPage = data.readCompressedInt();
      tYOffsetInPage = data.readCompressedInt();
      tWidth = data.readCompressedInt();
      tHeight = data.readCompressedInt();
      backColour = data.readColour();
      sectionType = data.readUnsignedByte();
      // A type byte of 129 gives isUnderlay true and sectionType 1, a group header.
      isUnderlay = (sectionType & underlay) != 0;
      sectionType &= ~underlay;
      // The node index is in the record only for group headers and footers; the page's current
      // report must already be set to resolve it.
      if (sectionType == groupHeader || sectionType == groupFooter) {
        totallerNodeId = 
          reportPage.getCurReport().getNthTotallerNodeId(
            data.readCompressedShort());
      }
      // Registering as current section makes the following instance records attach here.
      reportPage.getCurPage().addSection(this);
      reportPage.setCurSection(this);
    }
    catch (IOException err) {
      return false;
    }
    return true;
  }
  
  public boolean inside(int tXOffsetInPage, int tYOffsetInPage) {
    tXOffsetInPage -= getXOffset();
    tYOffsetInPage -= getYOffset();
    // Half-open bounds: with offset 100 and width 50, 100 is inside and 150 is not, so adjacent
    // sections never both claim a point.
    return 
      tXOffsetInPage >= 0 && 
      tXOffsetInPage < tWidth &&
      tYOffsetInPage >= 0 &&
      tYOffsetInPage < tHeight;
  }
}

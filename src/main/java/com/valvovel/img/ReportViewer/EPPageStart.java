package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;
import java.util.Enumeration;

/**
 * Page-level record of a report page: paper size and margins in twips, page numbering, status
 * flags and the hit-testing entry points. Hit tests take points relative to the paper's top-left
 * corner and subtract the left and top margins before asking sections, which work relative to the
 * content area. Most of them scan sections from the last index down, so later sections win where
 * sections overlap.
 */
class EPPageStart extends EP_PageStart {

   protected ReportDocument document;

   protected int tWidth;
   protected int tHeight;
   protected int tLeftMargin;
   protected int tTopMargin;
   protected int tRightMargin;
   protected int tBottomMargin;
   protected int pageN;
   protected int lastPageN;
   protected boolean onLastPage;
   protected boolean lastPageNKnown;
   protected boolean missingPageCount;

   protected boolean containsPlaceholders;

   protected int nSubreportInstances;

   // The physical page size for the print job.  If these differ from
   // tWidth and tHeight, then the page will be printed as
   // multiple parts.
   protected int tPhysicalWidth;
   protected int tPhysicalHeight;

   /**
    * Pixel offset of the drop shadow in draw. The loop in draw always draws four outlines,
    * whatever this value is.
    */
   protected static final int dropShadowOffset = 4;


   public void draw(
      Graphics g,
      int xOffset,
      int yOffset,
      Component dest, Rectangle cliprect) {

      // setClip is not available in AWT 1.0, hence the check. Replacing the clip with a large area
      // lets the shadow and frame be drawn whatever clip the caller left.
      if (!Environment.isAWT10x()) g.setClip(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);

      ViewerStrings viewerStrings = ReportViewer.getApplet(dest).getViewerStrings();

      // Find offsets in pixels.
      int pxiX = Twip.toNPixels(g, xOffset);
      int pxiY = Twip.toNPixels(g, yOffset);

      // And page size in pixels.
      int pxiWidth  = Twip.toNPixels(g, tLeftMargin + tWidth + tRightMargin);
      int pxiHeight = Twip.toNPixels(g, tTopMargin + tHeight + tBottomMargin);

      // Draw a thick drop shadow.
      g.setColor(Color.black);
      // Each pass draws from the same corner, 4 pixels down and right, one pixel wider and taller
      // than the last. With pxiWidth 600 the widths are 596 to 599, so right edges fall 600 to 603
      // pixels past pxiX. The white fill drawn next hides the parts inside the paper, leaving a
      // 4-pixel band past its right and bottom edges, so the shadow must come before the fill.
      for (int i = 0; i < 4; i++)
	 g.drawRect(
	    pxiX + dropShadowOffset, pxiY + dropShadowOffset,
	    pxiWidth - dropShadowOffset + i, pxiHeight - dropShadowOffset + i);

      // Fill the page in white.
      g.setColor(Color.white);
      g.fillRect(pxiX, pxiY, pxiWidth, pxiHeight);

      // Draw the border.
      g.setColor(Color.black);
      // drawRect covers width + 1 pixels, so subtracting 1 keeps the border on the last filled
      // column and row.
      g.drawRect(pxiX, pxiY, pxiWidth - 1, pxiHeight - 1);

      // Offset the position by the margins.
      xOffset += tLeftMargin;
      yOffset += tTopMargin;

      // Draw the page's sections, if ready, or else a "Loading..." indicator.
      if (isPageReady()) {
	 super.draw(g, xOffset, yOffset, dest, cliprect);
      } else {
	 g.setColor(Color.lightGray);
	 g.setFont(new java.awt.Font("Dialog", java.awt.Font.ITALIC, 10));
	 g.drawString(
	    viewerStrings.loading,
	    Twip.toNPixels(g, xOffset) + 5,
	    Twip.toNPixels(g, yOffset) + 15);
      }
   }


   /**
    * Special search for groups.  Returns ReportGroup when the mouse
    * was over a group drillable object in a totaler.  Returns group of
    * enclosing totaler section if mouse was within such a section.
    */
   public ReportGroup findDrillDownGroup(int xOffset, int yOffset) {

      // Update offset relative to page, then search in reverse order
      // so that objects in the page header or footer are found 
      // before objects in the detail section.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;
      int nSections = getNSections();
      // The first totaler section, from the end, with an object under the point ends the search.
      // It returns a group only when that object's drill-down type is 1, and null for any other
      // type, without trying the section pass below. This countdown form visits n - 1 down to 0
      // and does nothing when there are no sections.
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section_ = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section_.inside(xOffset, yOffset)) continue;

	 // Drilldown possible only on totalers...
	 if (section_.getTotallerNodeId() == null) continue;

	 // For totalers, check to see if the mouse is over one of its
	 // objects.  If so, the object's drilldown type decides whether
	 // the section's group is returned.
	 EP_ReportObjectInstance obj = 
	    section_.findReportObjectInstance(xOffset, yOffset);
	 if (obj == null) continue;
	 int hitDrillDownType = obj.getDrillDownType(
	    xOffset - section_.getXOffset(), 
	    yOffset - section_.getYOffset());
	 return (hitDrillDownType == ReportPage.canDrillDownOnGroup)?
	    new ReportGroup(
	       section_.getTotallerNodeId().getGroupName(),
	       section_.getTotallerNodeId().getGroupPath(), 
	       document):
	    null;
      }

      // Not over an object, return the totaler section that contains the mouse.
      nSections = getNSections();
      // Reached only when no totaler section containing the point has an object there. The first
      // such section found from the end supplies the group.
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section_ = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section_.inside(xOffset, yOffset)) continue;

	 // Only totaler sections have a group to drill down on.
	 if (section_.getTotallerNodeId() == null) continue;

	 // Found a group containing the mouse!
	 return new ReportGroup(
	    section_.getTotallerNodeId().getGroupName(),
	    section_.getTotallerNodeId().getGroupPath(), 
	    document);
      }

      return null;
   }


   /**
    * Returns the rectangle that contains the specified group on this page;
    * otherwise returns null.  All coordinates are relative to top, left of page.
    * @param group description of one specific group.
    * @returns rectange in twips, null if group not contained on this page.
    */
   public Rectangle findGroup(ReportGroup group, boolean forParent) {

      // Unlike the hit tests, sections are walked in forward order and the first one that reports
      // the group wins. The margins are passed so the returned rectangle is relative to the paper
      // corner.
      Enumeration sections = getSections();
      while (sections.hasMoreElements()) {
	 EPSectionStart section = 
	    (com.valvovel.img.ReportViewer.EPSectionStart)sections.nextElement();
	 Rectangle rcResult = 
	    section.findGroup(group, tLeftMargin, tTopMargin, forParent);
	 if (rcResult != null) 
	    return rcResult;
      }
      return null;
   }


   /**
    * Returns a combined id where the first item is the hit section id
    * and the second item the hit ReportObject instance, 
    * where the position specified is
    * relative to the top, left corner of a page.
    *
    */
   protected Object findReportObjectId(int xOffset, int yOffset) {
      // Find the section under consideration.
      // Update offset relative to page, then search in reverse order
      // so that objects in the page header or footer are found 
      // before objects in the detail section.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;
      EPSectionStart section = null;
      EP_ReportObjectInstance obj = null;
      int nSections = getNSections();
      // The loop stops at the first section holding an object under the point. If no section has
      // one, section is left at the last containing section tried, which is the lowest-indexed
      // one, or null when no section contains the point.
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section_ = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section_.inside(xOffset, yOffset)) continue;

	 section = section_;
	 obj = section.findReportObjectInstance(xOffset, yOffset);
	 if (obj != null) break;
      }

      // Finally, see if we're over any lines/boxes on the page that don't
      // belong to a section.
      if (obj == null) {
	 // Page-level lines and boxes are tested only when no section object was hit. They are paired
	 // with whatever section the loop above left, possibly null. Their offsets are relative to the
	 // content corner, like the adjusted point.
	 for (Enumeration e = getLineBoxInstances(); e.hasMoreElements();) {
	    EP_LineBoxInstance lineBoxInst = (EP_LineBoxInstance)e.nextElement();
	    int lineBoxWidth = lineBoxInst.getWidth();
	    int lineBoxHeight = lineBoxInst.getHeight();
	    if ((lineBoxInst instanceof EPLineInstance)) {
	       EPAdornment adornment = lineBoxInst.getAdornment();
	       // A vertical line has zero width and a horizontal one zero height. Substituting the
	       // stroke width gives the line an area that can be hit. Only one dimension is replaced,
	       // and width is checked first.
	       if (lineBoxWidth == 0) lineBoxWidth = adornment.getLineWidth(null);
	       else if (lineBoxHeight == 0) lineBoxHeight = adornment.getLineWidth(null);
	    }

	    // Bounds are inclusive on all four sides, so a point on the far edge still hits.
	    if (xOffset >= lineBoxInst.getXOffset() &&
		xOffset <= lineBoxInst.getXOffset() + lineBoxWidth &&
		yOffset >= lineBoxInst.getYOffset() &&
		yOffset <= lineBoxInst.getYOffset() + lineBoxHeight) {
	       return new Object [] {section, lineBoxInst};
	    }
	 }
      }

      // This is the combined id, [section, instance], later read back by getSectionFromId,
      // getReportObjectFromId and getLineBoxFromId.
      if (obj != null) return new Object [] { section, obj };
      else return null;
   }


   /**
    * Returns the rectangle that contains the nth section
    * on this page.  All coordinates are relative to top, left of page.
    * @param n the n'th instance to search for
    * @returns rectange in twips, null if not found.
    */
   public Rectangle findSection(int n) {
      return super.findSection(n, tLeftMargin, tTopMargin);
   }


   /**
    * Returns a combined id where the first entry is the hit section id.
    * Currently this is a 2-element array where [0] designates the
    * section id.  Null if section id cannot be found.
    */
   protected Object findSectionId(int xOffset, int yOffset) {
      // Convert offset to relative to this instance.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;

      int nSections = getNSections();
      // Returns the highest-indexed section containing the point. The second slot is null, so
      // getReportObjectFromId and getLineBoxFromId give null for this id.
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section = getNthSection(i);
	 if (section.inside(xOffset, yOffset))
	    return new Object [] { section, null };
      }

      return null;
   }


   /**
    * Find the first occurrence of a given string.
    * Text searching begins at the character location specified
    * within the array firstChar[0].  As a side effect, the
    * next character to check for a hit is stored in firstChar[0].
    */
   public Rectangle findString(String str, int [] firstChar) {
      return super.findString(str, firstChar, tLeftMargin, tTopMargin);
   }


   /**
    * Determines if the point specifies a position in a subreport frame.
    * The point is relative to the top-left page.
    */
   public SubReportId findSubreportId(int xOffset, int yOffset) {
      // Find the section under consideration.
      // Update offset relative to page, then search in reverse order
      // so that objects in the page header or footer are found 
      // before objects in the detail section.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;
      int nSections = getNSections();
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section.inside(xOffset, yOffset)) continue;

	 // Drilldown will be on a subreport instance that contains the
	 // mouse position.
	 EP_ReportObjectInstance obj = 
	    section.findReportObjectInstance(xOffset, yOffset);
	 if (obj == null) continue;

	 // See whether the mouse is over a dive-in subreport.
	 int drilldownType = obj.getDrillDownType(xOffset - section.getXOffset(), 
	    yOffset - section.getYOffset());
	 // Types 5 and 6 are the only ones accepted here. Any other type on the topmost hit object
	 // ends the search with null instead of trying lower sections.
	 if (drilldownType != ReportPage.canDrillDownOnSubreport &&
	    drilldownType != ReportPage.canDrillDownOnOOPSubreport)
	    return null;

	 // Must be a subreport, so build a subreport location id.
	 // Also store the location of the center of the subreport
	 // and the path of the current group, if any.
	 return new SubReportId(
	    ((EPSubreport)obj.getReportObject()).getReportName(), 
	    ((EP_SubreportObjectInstance)obj).getTabText(),
	    pageN, 
	    (document.getCurrentGroup() == null)? 
	    null:
	    document.getCurrentGroup().getGroupPath(),
	    new Point(xOffset, yOffset),
	    new Point(section.getXOffset() + obj.getXOffset() + obj.getWidth()/2,
	    section.getYOffset() + obj.getYOffset() + obj.getHeight()/2),
	    ((EP_SubreportObjectInstance)obj).getInstanceId(),
	    document);
      }

      return null;
   }


   /**
    * Returns tooltip text for object at the current location.
    */
   public String findTooltip(int xOffset, int yOffset) {
      // Find the section under consideration.
      // Update offset relative to page, then search in reverse order
      // so that objects in the page header or footer are found 
      // before objects in the detail section.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;
      int nSections = getNSections();
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section.inside(xOffset, yOffset)) continue;

	 EP_ReportObjectInstance obj = 
	    section.findReportObjectInstance(xOffset, yOffset);
	 // The first section, from the end, with an object under the point decides the result, even
	 // when that object's tooltip is null.
	 if (obj == null) continue;

	 return obj.getTooltipText();
      }

      return null;
   }


   /**
    * Given an object in the document tree (may be line/box or field or hyperlink),
    * returns a boolean property of the item associated with the item.
    */
   protected boolean getBoolean(Object id, String propertyName) {
      // id must be an array of at least two elements. A line/box id answers only isLine and isBox;
      // any other name gives false, since such an id holds no report object.
      EP_LineBoxInstance lineBoxInst = getLineBoxFromId(id);
      if (lineBoxInst != null) {
	 if (propertyName.equals("isLine"))
	    return lineBoxInst instanceof EPLineInstance;
	 else if (propertyName.equals("isBox"))
	    return lineBoxInst instanceof EPBoxInstance;
      }

      EP_ReportObjectInstance reportObjInstance = getReportObjectFromId(id);
      if (reportObjInstance != null) {

	 // Type queries are answered before the adornment is read, so they work for every report
	 // object.
	 if (propertyName.equals("isTextField")) {
	    return reportObjInstance instanceof EP_FieldInstance ||
	       reportObjInstance instanceof EP_FormattedTextInstanceStart ||
	       reportObjInstance instanceof EP_StaticTextInstance;
	 } else if (propertyName.equals("isTextObject")) {
	    return reportObjInstance instanceof EP_StaticTextInstance ||
	       (reportObjInstance instanceof EP_FormattedTextInstanceStart &&
	        reportObjInstance.getReportObject() instanceof EPText);
	 } else if (propertyName.equals("isChart")) {
	    return reportObjInstance instanceof EPChartInstance;
	 }

	 EPAdornment adornment_ = reportObjInstance.getAdornment();
	 if (propertyName.equals("tightHorizontal")) {
	    return adornment_.isTightHorizontal();
	 } else if (propertyName.equals("dropShadow")) {
	    return adornment_.isDropShadow();
	 } else if (propertyName.equals("visible")) {
	    return reportObjInstance.getObjectFormat().isVisible();
	 }
	 // underlined, strikeout and isNumeric depend on the instance type. Field instances use their
	 // own font; formatted text uses the first font colour of its text.
	 if (reportObjInstance instanceof EP_FieldInstance) {
	    EP_FieldInstance fieldInst = (EP_FieldInstance)reportObjInstance;
	    if (propertyName.equals("underlined")) {
	       return fieldInst.getFontColour().isUnderlined();
	    } else if (propertyName.equals("strikeout")) {
	       return fieldInst.getFontColour().isStruckOut();
	    } else if (propertyName.equals("isNumeric")) {
	       return fieldInst.isFieldNumeric();
	    }
	 }
	 if (reportObjInstance instanceof EP_FormattedTextInstanceStart) {
	    EP_FormattedText formattedText =
	       ((EP_FormattedTextInstanceStart)reportObjInstance).getFormattedText();
	    if (propertyName.equals("underlined")) {
	       return formattedText.getFirstFontColour().isUnderlined();
	    } else if (propertyName.equals("strikeout")) {
	       return formattedText.getFirstFontColour().isStruckOut();
	    } else if (propertyName.equals("isNumeric") &&
		reportObjInstance.getReportObject() instanceof EPField) {
	       // Value types 0 through 7 are the numeric ones.
	       int valueType = ((EPField)reportObjInstance.getReportObject()).getValueType();
	       return 
		  valueType == EPField.int8sField ||
		  valueType == EPField.int8uField ||
		  valueType == EPField.int16sField ||
		  valueType == EPField.int16uField ||
		  valueType == EPField.int32sField ||
		  valueType == EPField.int32uField ||
		  valueType == EPField.numberField ||
		  valueType == EPField.currencyField;
	    }
	 }
	 if (reportObjInstance instanceof EP_StaticTextInstance) {
	    EP_FormattedText formattedText =
	       ((EPStaticTextStart)reportObjInstance.getReportObject()).getFormattedText();
	    if (propertyName.equals("underlined")) {
	       return formattedText.getFirstFontColour().isUnderlined();
	    } else if (propertyName.equals("strikeout")) {
	       return formattedText.getFirstFontColour().isStruckOut();
	    }
	 }
      }

      return false;
   }


   /**
    * Returns the bottom margin in twips.
    */
   public int getBottomMargin() {
      return tBottomMargin;
   }


   /**
    * Returns the Windows-style character set for an object.
    * Currently looks at font only; if the object is not a font
    * object, 0 is returned.
    */
   public int getCharSet(Object id) {
      EPFontColour fontColour = getFontColour(id);
      // Objects without a font report 0, which callers cannot tell apart from a font whose charset
      // is 0.
      if (fontColour == null) return 0;
      return fontColour.getCharSet();
   }


   /**
    * Given an object in the document tree (may be line/box or field or hyperlink),
    * returns a color property of the item associated with the item.
    */
   protected Color getColor(Object id, String propertyName) {
      // Returns null for line/box ids, unknown property names, and a "font" request on an object
      // without text.
      EP_ReportObjectInstance reportObjInstance = getReportObjectFromId(id);
      if (reportObjInstance != null) {
	 EPAdornment adornment_ = reportObjInstance.getAdornment();
	 if (propertyName.equals("background"))
	    return adornment_.getBackColour();
	 else if (propertyName.equals("foreground"))
	    return adornment_.getForeColour();
	 else if (propertyName.equals("font")) {
	    if (reportObjInstance instanceof EP_FieldInstance) {
	       return ((EP_FieldInstance)reportObjInstance).getFontColour().getColour();
	    } else if (reportObjInstance instanceof EP_FormattedTextInstanceStart) {
	       return ((EP_FormattedTextInstanceStart)reportObjInstance)
		  .getFormattedText().getFirstFontColour().getColour();
	    } else if (reportObjInstance instanceof EP_StaticTextInstance) {
	       return ((EPStaticTextStart)reportObjInstance.getReportObject()).
		  getFormattedText().getFirstFontColour().getColour();
	    }
	 }
      }
      return null;
   }

   /** Returns a numeric code for a drill down type.
    * For example, a number greater than 0 usually means that the item at the
    * location is an item that can be drilled down on.
    * @param xOffset is the x-offset, or horizontal position measured in twips.
    * @param yOffset is the y-offset, or vertical position measured in twips.
    */
   public int getDrillDownType(int xOffset, int yOffset) {
      // Find the section under consideration.
      // Update offset relative to page, then search in reverse order
      // so that objects in the page header or footer are found 
      // before objects in the detail section.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;
      int nSections = getNSections();
      // The topmost section with an object under the point decides the result. Its type is
      // returned as is, including 0, except that type 1 becomes 0 in a section without a totaller.
      // Lower sections are not consulted.
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section.inside(xOffset, yOffset)) continue;

	 // Get the hit report object.
	 EP_ReportObjectInstance obj = 
	    section.findReportObjectInstance(xOffset, yOffset);
	 if (obj == null) continue;

	 // If the object exists, see whether it is drillable.
	 int objDrilldownType = obj.getDrillDownType(
	    xOffset - section.getXOffset(), yOffset - section.getYOffset());
	 // It takes one additional check to determine if a group is drillable,
	 // and that is to make sure that the section is a totaller.
	 if (objDrilldownType == ReportPage.canDrillDownOnGroup)
	    if (section.getTotallerNodeId() == null) 
	       return ReportPage.canDrillDownOnNothing;
	 return objDrilldownType;
      }

      // Not a hit on any page object.  Maybe on a section.
      nSections = getNSections();
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section.inside(xOffset, yOffset)) continue;

	 // At this point, just check to see if a totaller on which to drill down
	 // exists.
	 if (section.getTotallerNodeId() == null) continue;
	 // Reached only when no containing section has an object under the point. 2 is returned for a
	 // point over a totaller section but not over any object.
	 return ReportPage.canDrillDownOnGroupBackground;
      }

      return ReportPage.canDrillDownOnNothing;
   }


   /**
    * Returns the face name of the object's font.
    * Currently looks at font only; if the object is not a font object,
    * null is returned.
    */
   public String getFaceName(Object id) {
      EPFontColour fontColour = getFontColour(id);
      if (fontColour == null) return null;
      return fontColour.getFaceName();
   }


   /**
    * Returns the font in points.
    * Currently looks at font only; if the object is not a font object,
    * null is returned.
    */
   public Font getFont(Object id) {
      EPFontColour fontColour = getFontColour(id);
      if (fontColour == null) return null;
      return fontColour.getFont(null);
   }


   /**
    * Given an object in the document tree, returns a font property
    * of the item associated with the object.  For objects without
    * text, null is returned.
    */
   protected EPFontColour getFontColour(Object id) {
      EP_ReportObjectInstance reportObjInstance = getReportObjectFromId(id);
      if (reportObjInstance != null) {
	 if (reportObjInstance instanceof EP_FieldInstance) {
	    return ((EP_FieldInstance)reportObjInstance).getFontColour();
	 } else if (reportObjInstance instanceof EP_FormattedTextInstanceStart) {
	    return ((EP_FormattedTextInstanceStart)reportObjInstance)
	       .getFormattedText().getFirstFontColour();
	 } else if (reportObjInstance instanceof EP_StaticTextInstance) {
	    return ((EPStaticTextStart)reportObjInstance.getReportObject()).
	       getFormattedText().getFirstFontColour();
	 }
      }
      return null;
   }


   /**
    * Returns the font in twips.
    * Currently looks at font only; if the object is not a font object,
    * null is returned.
    */
   public Font getFontInTwip(Object id) {
      EPFontColour fontColour = getFontColour(id);
      if (fontColour == null) return null;
      return fontColour.getFontInTwip();
   }


   /**
    * Returns the height in twips.
    */
   public int getHeight() {
      return tHeight;
   }


   /**
    * Returns a hyperlink at a specified location.
    */
   public String getHyperlinkText(int xOffset, int yOffset) {
      // Find the section under consideration.
      // Update offset relative to page, then search in reverse order
      // so that objects in the page header or footer are found 
      // before objects in the detail section.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;
      int nSections = getNSections();
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section.inside(xOffset, yOffset)) continue;

	 EP_ReportObjectInstance obj = 
	    section.findReportObjectInstance(xOffset, yOffset);
	 if (obj == null) continue;

	 return obj.getHyperlinkText();
      }

      return null;
   }


   /**
    * Given an object in the document tree (may be line/box or field or hyperlink),
    * returns an int property of the item associated with the item.
    */
   protected int getInteger(Object id, String propertyName) {
      // -1 covers line/box ids, ids without a report object, and unknown property names.
      EP_ReportObjectInstance reportObjInstance = getReportObjectFromId(id);
      if (reportObjInstance != null) {
	 EPAdornment adornment_ = reportObjInstance.getAdornment();
	 if (propertyName.equals("left"))
	    return adornment_.getLeftEdgeStyle();
	 else if (propertyName.equals("top"))
	    return adornment_.getTopEdgeStyle();
	 else if (propertyName.equals("right"))
	    return adornment_.getRightEdgeStyle();
	 else if (propertyName.equals("bottom"))
	    return adornment_.getBottomEdgeStyle();
	 else if (propertyName.equals("hAlignment"))
	    return reportObjInstance.getObjectFormat().getHAlignment();
      }
      return -1;
   }


   public int getLastPageN() {
      return lastPageN;
   }


   /**
    * Returns the left margin in twips.
    */
   public int getLeftMargin() {
      return tLeftMargin;
   }


   /**
    * Returns the line/box instance held as the second item of a
    * combined id, or null if the id holds no line/box instance.
    */
   protected EP_LineBoxInstance getLineBoxFromId(Object id) {
      // The cast requires id to be an Object[] of at least two elements. instanceof is false for a
      // null second slot, so section-only ids give null.
      return ((Object [])id)[1] instanceof EP_LineBoxInstance?
	 (EP_LineBoxInstance)((Object [])id)[1]:
	 null;
   }


   /**
    * Returns the number of parts into which the page's data must be split,
    * if data is to be rendered using the physical paper size.
    */
   public int getNParts() {
      // A 24480-twip page on 12240-twip paper gives 2 parts; any remainder narrower than the
      // paper counts as one more part. When the record had no physical size, tPhysicalWidth
      // equals tWidth and the result is 1.
      return (tWidth + tPhysicalWidth - 1) / tPhysicalWidth;
   }


   /**
    * Returns the page number.
    */
   public int getPageN() {
      return pageN;
   }


   /**
    * Returns the physical height in twips.
    */
   public int getPhysicalHeight() {
      return tPhysicalHeight;
   }


   /**
    * Returns the physical width in twips.
    */
   public int getPhysicalWidth() {
      return tPhysicalWidth;
   }


   /**
    * Returns the field binding at a specified location.
    */
   public ReportField getReportField(Object id) {
      EP_ReportObjectInstance reportObjInstance = getReportObjectFromId(id);
      if (reportObjInstance != null) {
	 if (reportObjInstance instanceof EP_FieldInstance) {
	    return ((EPField)((EP_FieldInstance)reportObjInstance).getReportObject())
	       .getReportField();
	 }
      }
      return null;
   }


   /**
    * Returns the ReportObject instance held as the second item of a
    * combined id, or null if the id holds no ReportObject instance.
    */
   protected EP_ReportObjectInstance getReportObjectFromId(Object id) {
      return ((Object [])id)[1] instanceof EP_ReportObjectInstance?
	 (EP_ReportObjectInstance)((Object[])id)[1]:
	 null;
   }


   /**
    * When id is a line/box, field or hyperlink, 
    * returns a rectangle indicating the position within the page where
    * the report object was merged.
    */
   protected Rectangle getReportObjectRectangleInPage(Object id) {
      EP_LineBoxInstance lineBoxInst = getLineBoxFromId(id);
      EP_ReportObjectInstance reportObjInstance = getReportObjectFromId(id);
      // Line boxes belong to the page, so only the margins are added. Report objects also add
      // their section's offset. A line's zero dimension becomes its stroke width, as in
      // findReportObjectId.
      if (lineBoxInst != null) {
	 int x = tLeftMargin + lineBoxInst.getXOffset();
	 int y = tTopMargin + lineBoxInst.getYOffset();
	 int width = lineBoxInst.getWidth();
	 int height = lineBoxInst.getHeight();
	 if (lineBoxInst instanceof EPLineInstance) {
	    EPAdornment adornment_ = lineBoxInst.getAdornment();
	    if (width == 0) width = adornment_.getLineWidth(null);
	    else if (height == 0) height = adornment_.getLineWidth(null);
	 }
	 return new Rectangle(x, y, width, height);
      } else if (reportObjInstance != null) {
	 // For ids from findReportObjectId, the section slot is non-null whenever a report object was
	 // found.
	 EPSectionStart section = getSectionFromId(id);
	 int x = tLeftMargin 
	    + section.getXOffset() 
	    + reportObjInstance.getXOffset();
	 int y = tTopMargin 
	    + section.getYOffset() 
	    + reportObjInstance.getYOffset();
	 int width = reportObjInstance.getWidth();
	 int height = reportObjInstance.getHeight();
	 return new Rectangle(x, y, width, height);
      } else return null;
   }


   /**
    * Returns the right margin in twips.
    */
   public int getRightMargin() {
      return tRightMargin;
   }


   /**
    * Returns a section boolean property.
    */
   public boolean getSectionBoolean(Object id, String propertyName) {
      // id must carry a section in its first slot.
      EPSectionStart sectionStart = getSectionFromId(id);
      int sectionType = sectionStart.getSectionType();
      // Section types: 4 report header, 8 report footer,
      // 16 page header, 32 page footer.
      if (propertyName.equals("isReportHeaderFooter"))
	 return sectionType == EPSectionStart.reportHeader ||
	    sectionType == EPSectionStart.reportFooter;
      else if (propertyName.equals("isPageHeaderFooter"))
	 return sectionType == EPSectionStart.pageHeader ||
	    sectionType == EPSectionStart.pageFooter;
      else return false;
   }


   /**
    * Returns a section color property.
    */
   protected Color getSectionColor(Object id, String propertyName) {
      EPSectionStart sectionStart = getSectionFromId(id);
      if (propertyName.equals("background"))
	 return sectionStart.getBackColour();
      else return null;
   }


   /**
    * Returns the section held as the first item of a combined id.
    * @param id a section Id from a page.
    */
   protected EPSectionStart getSectionFromId(Object id) {
      // Throws ClassCastException if id is not an Object[] or its first slot is not a section.
      return (EPSectionStart)((Object[])id)[0];
   }


   /**
    * Similar to getReportObjectRectangleInPage except return rectange
    * refers to a section rather than a report object.
    * @param id a section Id from a page.
    */
   protected Rectangle getSectionRectangleInPage(Object id) {
      EPSectionStart section = getSectionFromId(id);
      int x = tLeftMargin + section.getXOffset();
      int y = tTopMargin + section.getYOffset();
      int width = section.getWidth();
      int height = section.getHeight();
      return new Rectangle(x, y, width, height);
   }


   /**
    * Returns the text.
    */
   public String getText(Object id) {
      EP_ReportObjectInstance reportObjInstance = getReportObjectFromId(id);
      if (reportObjInstance != null) {
	 if (reportObjInstance instanceof EP_FormattedTextInstanceStart &&
	     reportObjInstance.getReportObject() instanceof EPText) {
	    return ((EP_FormattedTextInstanceStart)reportObjInstance)
	       .getFormattedText().getText(1, Integer.MAX_VALUE);
	 } else if (reportObjInstance instanceof EP_StaticTextInstance) {
	    return 
	       ((EPStaticTextStart)reportObjInstance
		   .getReportObject()).getFormattedText().getText(1, Integer.MAX_VALUE);
	 }
      }
      return null;
   }


   /**
    * Returns the top margin in twips.
    */
   public int getTopMargin() {
      return tTopMargin;
   }


   /**
    * Returns the width in twips.
    */
   public int getWidth() {
      return tWidth;
   }


   /**
    * Returns true if the location corresponds to an object with a hyperlink.
    */
   public boolean hasHyperlink(int xOffset, int yOffset) {
      // Find the section under consideration.
      // Update offset relative to page, then search in reverse order
      // so that objects in the page header or footer are found 
      // before objects in the detail section.
      xOffset -= tLeftMargin;
      yOffset -= tTopMargin;
      int nSections = getNSections();
      for (int i = nSections; --i >= 0;) {
	 EPSectionStart section = getNthSection(i);

	 // Trivial rejection of all sections not containing the mouse.
	 if (!section.inside(xOffset, yOffset)) continue;

	 EP_ReportObjectInstance obj = 
	    section.findReportObjectInstance(xOffset, yOffset);
	 if (obj == null) continue;

	 return obj.hasHyperlink();
      }

      return false;
   }


   /**
    * Returns true if the page contains placeholders.
    */
   public boolean hasPlaceholders() {
      return containsPlaceholders;
   }

   /**
    * Fields are read in the fixed order of the page record, so the reads must not be reordered.
    * Returns false, leaving the page unregistered, when the base record or any required field
    * cannot be read.
    */
   public boolean init(TSLVRecord r, ReportPage reportPage) {

      if (!super.init(r, reportPage)) return false;

      // document is set before reading, so it holds a value even when init then fails.
      document = reportPage.getDocument();

      try {
	 tWidth = r.readCompressedInt();
	 tHeight = r.readCompressedInt();
	 tLeftMargin = r.readCompressedInt();
	 tTopMargin = r.readCompressedInt();
	 tRightMargin = r.readCompressedInt();
	 tBottomMargin = r.readCompressedInt();
	 pageN = r.readCompressedInt();
	 lastPageN = r.readCompressedInt();

	 // Page flags: 1 on last page, 2 last page number known,
	 // 4 missing page count, 8 contains placeholders.
	 int byteMask = r.readUnsignedByte();
	 onLastPage = (byteMask & 1) != 0;
	 lastPageNKnown = (byteMask & 2) != 0;
	 missingPageCount = (byteMask & 4) != 0;
	 containsPlaceholders = (byteMask & 8) != 0;

	 nSubreportInstances = r.readCompressedShort();

	 // These are optional and if not present then use default values.
	 try {
	    tPhysicalWidth = r.readCompressedInt();
	    tPhysicalHeight = r.readCompressedInt();
	 } catch (IOException x) {
	    // Both sizes are reset, even if the width was read before the height failed, so they stay
	    // a matched pair. Equal sizes make getNParts return 1.
	    tPhysicalWidth = tWidth;
	    tPhysicalHeight = tHeight;
	 }
      } catch (IOException x) {
	 return false;
      }

      // Registration and observer notification happen only after every field is set, so observers
      // never see a half-read page.
      reportPage.setMainPage(this);
      reportPage.updateObservers();

      return true;
   }


   /**
    * Is this the last page of the document?
    */
   public boolean isLastPage() {
      return onLastPage;
   }


   /**
    * Is the last page number known?
    */
   public boolean isLastPageNKnown() {
      return lastPageNKnown;
   }


   /**
    * Was some data missing during pagination causing an incorrect
    * page count?
    */
   public boolean isMissingPageCount() {
      return missingPageCount;
   }


   /**
    * Prints one part of the page.  Part number 0 specifies the leftmost
    * part, increasing part numbers are those to the right.
    */
   public void print(Graphics g, int xOffset, int yOffset, int part,
      Component dest) {
      // Nothing is printed for a page that is not ready.
      if (isPageReady()) {
	 // clipRect intersects with the current clip, so this call cannot widen the clip the caller
	 // set.
	 g.clipRect(0, 0, Short.MAX_VALUE, Short.MAX_VALUE);
	 xOffset += tLeftMargin;
	 yOffset += tTopMargin;
	 // For example, paper width 12240 twips and part 1 give clipX 12240. Shifting the origin left
	 // by that much brings that strip to the left edge of the output.
	 int clipX = tPhysicalWidth * part;
	 int clipWidth = tPhysicalWidth;

	 // Drawing afterwards is relative to g after translation.
	 g.translate(Twip.toNPixels(g, xOffset - clipX), Twip.toNPixels(g, yOffset));
	 int pxiClipX = Twip.toNPixels(g, clipX);
	 // Both edges are converted separately, rather than converting clipWidth. This way one part's
	 // right edge pixel equals the next part's left edge pixel, so rounding neither drops nor
	 // repeats a column. The clip is in translated coordinates, where the part begins at pxiClipX.
	 g.clipRect(pxiClipX, 0, Twip.toNPixels(g, clipX + clipWidth) - pxiClipX, Short.MAX_VALUE);
	 super.draw(g, 0, 0, dest, 
	    new Rectangle(clipX, 0, clipWidth, 100000));
      }
   }
}

/*
 * Holds one paragraph of formatted text: its alignment, indents, line spacing, tab stops and the
 * lines added to it. init reads the paragraph's fields from a record and adds the paragraph to the
 * page's current formatted text, so it must run after EPStaticTextStart.init sets that text and
 * before EPStaticTextEnd clears it. getTabWidth uses the tab stops, or a default grid when none
 * lies ahead, to find how far a tab section should advance.
 */
package com.valvovel.img.ReportViewer;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

class EPParagraphStart extends EP_Object {
  /**
   * Lines in the order added; getCurLine returns the last one.
   */
  protected Vector lines = new Vector();
  protected Vector tabStops = new Vector();
  /**
   * One of the h constants as read from the record; init does not check the range.
   */
  protected int hAlignment;
  protected int tFirstLineIndent;
  protected int tLeftIndent;
  protected int tRightIndent;  
  protected int lineSpacingType = EPParagraphStart.multipleLineSpacing;
  /**
   * Stays 1.0 when the record has no line spacing fields.
   */
  protected double lineSpacingMultiplier = 1.0;
  protected int tLineSpacing;

  public static final int hDefaultAligned = 0;
  public static final int hLeftAligned = 1;
  public static final int hCentred = 2;
  public static final int hRightAligned = 3;
  public static final int hJustified = 4;

  public static final int multipleLineSpacing = 0;
  public static final int exactLineSpacing = 1;
  
  public void addLine(EPLineStart lineStart) {
    lines.addElement(lineStart);
  }  
  
  public void addTabStop(EPTabStop tabStop) {
    tabStops.addElement(tabStop);
  }
  
  /**
   * Throws NoSuchElementException if no line has been added yet, as Vector.lastElement does.
   */
  public EPLineStart getCurLine() {
    return (EPLineStart)lines.lastElement();
  }
  
  public int getFirstLineIndent() {
    return tFirstLineIndent;
  }
  
  public int getHAlignment() {
    return hAlignment;
  }
  
  public int getLeftIndent() {
    return tLeftIndent;
  }
  
  public int getLineSpacing() {
    return tLineSpacing;
  }
  
  public double getLineSpacingMultiplier() {
    return lineSpacingMultiplier;
  }
  
  public Enumeration getLines() {
    return lines.elements();
  }
  
  public int getRightIndent() {
    return tRightIndent;
  }
  
  public Enumeration getTabStops() {
    return tabStops.elements();
  }
  
  public int getTabWidth(
      Graphics g, 
      int tCurXOffset, 
      EP_TabUnit tabSection,
      int tScaleCoefficient) {
    // calculate the tab stop offset after which the section is displayed
    int tClosestTabPosition = 0;
    // Scans every stop for the smallest offset strictly right of tCurXOffset; 0 stands for none
    // found, and the type starts as left aligned so a default grid stop gets no adjustment below.
    int tabType = EPTabStop.leftAligned;
    Enumeration enum1 = getTabStops();
    while (enum1.hasMoreElements()) {
      EPTabStop tabStop = (EPTabStop)enum1.nextElement();
      int tTabOffset = tabStop.getXOffset();
      if (tTabOffset > tCurXOffset &&
         (tClosestTabPosition == 0 ||
         tClosestTabPosition > tTabOffset)) {
        tClosestTabPosition = tTabOffset;
        tabType = tabStop.getTabType();   
      } 
    }
    if (tClosestTabPosition == 0) {
      // if none, ceiling to the next 0.25"
      final int tEp = 360;
      // Adding a full step before the integer division gives the next multiple strictly beyond the
      // offset: 500 gives 860 / 360 = 2, so 720 and a width of 220; 720 gives 1080, so a default
      // tab is never zero wide.
      tClosestTabPosition = (tCurXOffset + tEp) / tEp * tEp;
    }
    int tWidth = tClosestTabPosition - tCurXOffset;
    // adjust relative to the following section as required
    switch (tabType) {
    case EPTabStop.centred: // centred tab
      tWidth -= tabSection.getTextWidth() / 2;
      break;
    case EPTabStop.decimal: // decimal tab
      // Subtracts the widths of the elements before the one holding the first period, then only
      // the text before that period, so the period lands on the stop; with no period anywhere
      // every element width is subtracted, as for a right tab. The Graphics font is left changed.
      Enumeration enum2 = tabSection.getTextElements();
      while (enum2.hasMoreElements()) {
        EPTextElement element = (EPTextElement)enum2.nextElement();
        int periodPos = element.getText().indexOf('.');
        if (periodPos >= 0) {
          g.setFont(element.getFontColour().getFont(g));
          FontMetrics fm = g.getFontMetrics();
          int tSpacing = 
            element.getCharSpacing(tScaleCoefficient, g, fm);
          tWidth -= 
            element.getFontColour().getStringWidth(
              element.getText().substring(0, periodPos), g, fm, tSpacing);
          break;
        } else {
          tWidth -= element.getWidth();
        }
      }
      break;
    case EPTabStop.rightAligned: // right tab
      tWidth -= tabSection.getTextWidth();
      break;
    }
    // Text wider than the gap would give a negative width, so clamp and start the section at the
    // current position.
    if (tWidth < 0) {
      tWidth = 0;
    }
    return tWidth;
  }

  public boolean hasExactLineSpacing() {
    return lineSpacingType == exactLineSpacing;
  }
  
  public boolean hasMultipleLineSpacing() {
    // True for any type other than exact, including the unknown types skipped in init.
    return lineSpacingType != exactLineSpacing;
  }
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    try {
      hAlignment = data.readCompressedShort();
      tFirstLineIndent = data.readCompressedInt();
      tLeftIndent = data.readCompressedInt();
      tRightIndent = data.readCompressedInt();
      // The spacing fields are optional: if the record ends here the defaults stay and the
      // paragraph is still added.
      try {
        lineSpacingType = data.readCompressedShort();
        // has line spacing fields?
        switch (lineSpacingType) {
        case multipleLineSpacing:
          // Signed 16.16 fixed point: the whole part, then an unsigned fraction over 65536, so 1
          // and 32768 give 1.5.
          lineSpacingMultiplier = 
            data.readShort() + 
              ((double)(data.readShort() & 0xffff) / 65536.0);
          break;
        case exactLineSpacing:
          tLineSpacing = data.readInt();
          // An exact spacing of 0 falls back to multiple spacing with the default multiplier.
          if (tLineSpacing == 0) {
            lineSpacingType = multipleLineSpacing;
          }
          break;
        default:
          // Consumes the unknown type's value so the record position stays in step.
          data.readInt();
        }
      }
      catch (IOException err) {
        // no line spacing, that's OK
      }
      reportPage.getCurFormattedText().addParagraph(this);
    }
    catch (IOException err) {
      return false;
    }
    return true;
  }
}

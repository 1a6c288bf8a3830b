/*
 * Draws a text label for a subreport object and answers drill-down hit tests for it. init reads
 * the label and tab text from a record, then tooltip and hyperlink text if present; draw then
 * places that label horizontally according to the object format's alignment.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EPOOPSubreportInstance extends EP_SubreportObjectInstance
{
  protected String displayString;
  
  public void draw(Graphics g, int xOffset, int yOffset, Component comp, Rectangle clipRect)
  {
    super.draw(g, xOffset, yOffset, comp, clipRect);
    
    xOffset += getXOffset();
    yOffset += getYOffset();
    
    FontMetrics fm = g.getFontMetrics(this.fontColour.getFont(g));
    // FontMetrics measures the text width in pixels, and Twip.fromNPixels converts it so it can be
    // compared with getWidth(); for example, a width of 1000 and a text width of 400 give offset
    // 300 when centred and 600 when right-aligned.
    int tWidth = Twip.fromNPixels(g, fm.stringWidth(this.displayString));
    int offset = 0;
    switch (getObjectFormat().getHAlignment())
    {
    case EPObjectFormat.hDefaultAligned:         
    case EPObjectFormat.hCentred: 
      offset = (getWidth() - tWidth) / 2; 
      break;
      
    case EPObjectFormat.hRightAligned: 
      // Falls through to the left/justified case, which only breaks, so offset keeps the
      // right-aligned value.
      offset = getWidth() - tWidth;
      
    case EPObjectFormat.hJustified: case EPObjectFormat.hLeftAligned: 
      break;
    }
    // The y position passed is one converted font height below the object's offset top.
    this.fontColour.drawString(g, this.displayString, 0, 0, fm.getAscent(), xOffset + offset, yOffset + Twip.fromNPixels(g, fm.getHeight()));
  }
  
  public int getDrillDownType(int rx, int ry)
  {
    return inside(rx, ry) ? ReportPage.canDrillDownOnOOPSubreport : ReportPage.canDrillDownOnNothing;
  }
  
  public boolean init(TSLVRecord tr, ReportPage page)
  {
    if (!super.init(tr, page)) return false;
    try
    {
      this.displayString = tr.readUTF8String();
      this.tabText = tr.readUTF8String();
      try
      {
        // Tooltip and hyperlink are optional: a record that ends after the tab text still
        // initialises successfully, and these fields keep their existing values.
        this.tooltipText = tr.readUTF8String();
        this.hyperlinkText = tr.readUTF8String();
      }
      catch (IOException ex) {}
      
      return true;
    }
    catch (IOException ioe) {}
    return false;
  }
}

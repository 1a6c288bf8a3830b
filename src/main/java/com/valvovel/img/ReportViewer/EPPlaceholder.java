/*
 * Stands in for a report object by drawing a light grey outline and the localized loading text in
 * its area. init clears the inherited format, adornment and object references, reads position,
 * size and tooltip, and adds itself to the page's current section, which EPSectionStart.init must
 * have set.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

class EPPlaceholder extends EP_ReportObjectInstance {
  public void draw(
      Graphics g, 
      int tXOffset, 
      int tYOffset, 
      Component component,
      Rectangle imgSize) {
    ViewerStrings viewerStrings = 
      ReportViewer.getApplet(component).getViewerStrings();
    int offsetTopLeftX = 
      Twip.toNPixels(g, tXOffset + getXOffset());
    int offsetTopLeftY = 
      Twip.toNPixels(g, tYOffset + getYOffset());
    g.setColor(Color.lightGray);
    // Width and height are differences of converted corners, as in EPSectionStart.drawBackground,
    // so edges round the same way as their neighbours.
    g.drawRect(
      offsetTopLeftX, // x
      offsetTopLeftY, // y
      Twip.toNPixels(g, tXOffset + getXOffset() + getWidth()) - offsetTopLeftX, // width
      Twip.toNPixels(g, tYOffset + getYOffset() + getHeight()) - offsetTopLeftY // height
    );
    g.setFont(new Font("Dialog", Font.ITALIC, 10));
    // The baseline sits 5 pixels right and 15 down from the corner, keeping the 10-point text
    // inside the outline.
    g.drawString(
      viewerStrings.loading,
      offsetTopLeftX + 5,
      offsetTopLeftY + 15);
  }
  
  public boolean init(TSLVRecord data, ReportPage reportPage) {
    try {
      // A null format means EPSectionStart.draw never hides this instance for its format.
      splitAtTop = false;
      splitAtBottom = false;
      visible = true;
      objectFormat = null;
      adornment = null;
      reportObject = null;
      tXOffsetInSection = data.readCompressedInt();
      tYOffsetInSection = data.readCompressedInt();
      tWidth = data.readCompressedInt();
      tHeight = data.readCompressedInt();
      tooltipText = data.readUTF8String();
      reportPage.getCurSection().addReportObjectInstance(this);
    }
    catch (IOException err) {
      return false;
    }
    return true;
  }
}

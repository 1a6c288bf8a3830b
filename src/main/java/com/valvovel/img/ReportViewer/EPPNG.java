/*
 * Image object that draws exactly as EP_Image and, after a successful init, adds a null image to
 * the page's current image report and notifies the page's observers.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;

class EPPNG
  extends EP_Image
{
  public void drawImage(Graphics g, int xOffset, int yOffset, int width, int height, Component comp)
  {
    super.drawImage(g, xOffset, yOffset, width, height, comp);
  }
  
  public boolean init(TSLVRecord tr, ReportPage page)
  {
    if (!super.init(tr, page))
      return false;
    page.getCurImageReport().addImage(null);
    page.updateObservers();
    return true;
  }
}

package com.valvovel.img.ReportViewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.io.IOException;

/**
 * This class is contains an instance of an EPImageInstance
 */
class EP_ImageInstance extends EP_ReportObjectInstance
{
   private int         imageIndex;      // offset of image in report image table
   private EP_PageStart page;
   private EP_ReportStart report;

   /*
    * init -- initialize this object with the data from a TSLVRecord
    *
    * Supplied by subclasses to initialize themselves with a TSLVRecord
    * containing their initialization data.  This method must return true
    * if the initialization was successful, and false if it wasn't.
    */
   public boolean init(TSLVRecord data, ReportPage page)
   {
      if(!super.init(data, page))
      {
         return false;
      }

      try {
         imageIndex = data.readCompressedShort();
         
         // These fields are optional.
         try {
            tooltipText  = data.readUTF8String();
            hyperlinkText = data.readUTF8String();
         } 
         catch (IOException ioe)
         {
         }

         // The page and report are captured at parse time, because the current page and report of
         // the ReportPage change as parsing goes on.
         this.page = page.getCurPage();
         this.report = page.getCurReport();
         return true;
      }
      catch(IOException ioe)
      {
         return false;
      }
   }

   /*
    * draw -- draw this object to the graphics context.
    *
    * Supplied by subclasses to draw themselves to a graphics context>
    */
   public void draw(Graphics g, int xOffset, int yOffset, Component c, Rectangle r)
   {
      super.draw(g, xOffset, yOffset, c, r);
      ViewerStrings viewerStrings = ReportViewer.getApplet(c).getViewerStrings();

      // An index beyond the table means the image has not arrived or is absent; the placeholder
      // below is drawn instead.
      if (imageIndex < report.getNImages()) {
         EP_Image img = report.getNthImage(imageIndex);
         if (img != null) {
            img.drawImage(g, xOffset + getXOffset(), yOffset + getYOffset(),
               getWidth(), getHeight(), c);
            return;
         }
      }
      // we only get here if the image-table doesn't have our image
      int  pImageX = Twip.toNPixels(g, xOffset + getXOffset());
      int  pImageY = Twip.toNPixels(g, yOffset + getYOffset());
      int  pImageWidth = Twip.toNPixels(g, xOffset + getXOffset() + getWidth()) - pImageX;
      int  pImageHeight = Twip.toNPixels(g, yOffset + getYOffset() + getHeight()) - pImageY;
      // Draw a placeholder rectangle with a loading or missing-image message.
      g.setColor(Color.lightGray);
      g.drawRect(pImageX, pImageY, pImageWidth, pImageHeight);
      g.setFont(new Font("Dialog", Font.ITALIC, 10));
      // Until the page is finished, a missing image may still be on its way, so a loading message
      // is shown.
      String message = page.isPageFinished() ? viewerStrings.missingImage : viewerStrings.loading;
      g.drawString(message,  pImageX + 5, pImageY + 15);
   }

}

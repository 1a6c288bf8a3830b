package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;

class EPJPEG extends EP_Image 
{

   /*
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   {
     if (!super.init(record,page)) return false;
     
     // Null is added as the image entry, and drawImage below draws nothing. Observers are notified
     // only after the entry is added.
     page.getCurImageReport().addImage(null);
     page.updateObservers();  // Notify that image has been added.
     return true;
   }
   
   
   /*
   Do Nothing.
  */
   public void drawImage (Graphics g, 
                          int x, int y, int width, int height,
                          Component component,
                          int xPos, int yPos, int imageWidth, int imageHeight)
    {
    }
}

package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;

class EPLineInstance extends EP_LineBoxInstance 
{
   /**
   Draws the line onto the Graphics object, if the adornment is not null.
   */
   public void draw (Graphics g, 
                     int x, int y,
                     Component component,
                     int xPos, int yPos, int pageWidth, int pageHeight)
   {
     // The object's page offsets are added to x and y before drawing. With no adornment, nothing
     // is drawn.
     if (getAdornment()!=null)
        getAdornment().drawLine(g,x+getXOffsetInPage(),y+getYOffsetInPage(),
                                getWidth(),getHeight(),
                                xPos,yPos,pageWidth,pageHeight);
   }
}

package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Graphics;
import java.io.IOException;

/**
 * Cross-tab area for a label block spanning a start and end cell. When the row or column label
 * flag is set, it draws its own edges instead of the ordinary grid.
 */
class EPCrossTabRCLabelStart extends EP_CrossTabArea 
{
   private int startRowN;
   private int startColN;
   private int endRowN;
   private int endColN;
   private boolean rowLabel;
   private boolean colLabel;
   private boolean suppressOuterEdge;
   
   
   /**
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.

   @param record  TSLV record to use to initialise the ReportPage element.
   @param page    Report page containing the element.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   { int flags;
     
     if (!super.init(record,page)) return false;
     try
      {
        startRowN = record.readCompressedShort();
        startColN = record.readCompressedShort();
        endRowN = record.readCompressedShort();
        endColN = record.readCompressedShort();
        // The flags byte is optional. If the record ends after the four indices, the IOException
        // is swallowed, the flags keep their current values (false on a new object) and init still
        // succeeds.
        try
           {
             flags = record.readUnsignedByte();
             // Bit 0 is the row label, bit 1 the column label and bit 2 suppresses the outer edge.
             // For example, flags 5 sets rowLabel and suppressOuterEdge.
             rowLabel = (flags & 1)!=0;
             colLabel = (flags & 2)!=0;
             suppressOuterEdge = (flags & 4)!=0;
           }
        catch (IOException ie)
           {
           }
      }
     catch (IOException ex)
      {
        return false;
      }
     return true;
   }
   
   
   /**
   Draws the grid for the cross tab area on the Graphics object.

   @param g        Graphics object on which to perform the drawing.
   @param x        X position on the Graphics object where the drawing is to take place.
   @param y        Y position on the Graphics object where the drawing is to take place.
   @param startRow index of the first row.
   @param startCol index of the first column.
   @param endRow   index of the last row.
   @param endCol   index of the last column.
  */
   public void drawGrid (Graphics g, int x, int y, int startRow, int startCol, int endRow, int endCol)
   {
     int xMin;
     int xMax;
     int yMin;
     int yMax;

     // With neither label flag set, the superclass grid is drawn unchanged.
     if (!rowLabel && !colLabel)
       {
         super.drawGrid(g,x,y,startRow,startCol,endRow,endCol);
         return;
       }
     // Bounds stay in twips and are converted to pixels only at each drawLine.
     xMin = x + getXOffsetInSection();
     xMax = xMin + getWidth();
     yMin = y + getYOffsetInSection();
     yMax = yMin + getHeight();
     g.setColor(Color.black);
     if (rowLabel)
       {
         // A row label gets top and bottom edges. The left edge is the outer one and is skipped
         // when suppressOuterEdge is set. When both label flags are set, only this branch runs.
         g.drawLine(Twip.toNPixels(g,xMin),Twip.toNPixels(g,yMin),Twip.toNPixels(g,xMax),Twip.toNPixels(g,yMin));
         g.drawLine(Twip.toNPixels(g,xMin),Twip.toNPixels(g,yMax),Twip.toNPixels(g,xMax),Twip.toNPixels(g,yMax));
         if (!suppressOuterEdge)
            g.drawLine(Twip.toNPixels(g,xMin),Twip.toNPixels(g,yMin),Twip.toNPixels(g,xMin),Twip.toNPixels(g,yMax));
       }
     else
       {
         // A column label gets left and right edges. Here the top edge is the outer one.
         g.drawLine(Twip.toNPixels(g,xMin),Twip.toNPixels(g,yMin),Twip.toNPixels(g,xMin),Twip.toNPixels(g,yMax));
         g.drawLine(Twip.toNPixels(g,xMax),Twip.toNPixels(g,yMin),Twip.toNPixels(g,xMax),Twip.toNPixels(g,yMax));
         if (!suppressOuterEdge)
            g.drawLine(Twip.toNPixels(g,xMin),Twip.toNPixels(g,yMin),Twip.toNPixels(g,xMax),Twip.toNPixels(g,yMin));
       }
   }
}

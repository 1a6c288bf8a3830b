package com.valvovel.img.query.ReportViewer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.IOException;

/**
 * Font and colour element. It is added to the page only after the whole record has been read, so a
 * short record leaves the page unchanged.
 */
class EPFontColour extends EP_Object 
{
   private String faceName;
   private int tSize;
   private int style;
   private Color colour;
   private boolean underlined;
   
   /**
   Returns a Font based on the tSize, style and faceName attributes.

   @param g Graphics object used to convert the size to pixels.
   */
   public Font getFont (Graphics g)
    {return new Font(faceName,style,Twip.toNPixels(g,tSize));}
   
   public Color getColour ()
   {return colour;}
   
   public boolean isUnderlined () {
     
     return underlined;
   }
   
   
   /**
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.

   @param record  TSLV record to use to initialise the ReportPage element.
   @param page    Report page containing the element.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   { int familyField;
     int weight;
     int bitField;
     
     try
      {
        // Values that are not kept are still read so that the later fields stay at their offsets.
        record.readInt();
        faceName = record.readUTF8String();
        record.readUTF8String();
        record.readUnsignedByte();
        familyField = record.readUnsignedByte();      // Font family in the upper four bits
        record.readInt();
        tSize = record.readCompressedInt();
        record.readCompressedInt();
        bitField = record.readInt();                  // Style flags
        weight = record.readInt();                    // Weight
        // Style uses the Font constants. A weight of 700 or more adds BOLD (1) and bit 0x02 adds
        // ITALIC (2), so weight 700 with bit 0x02 gives 3.
        style = 0;
        if (weight>=700) style++;
        if ((bitField&0x02)!=0) style += 2;
        // Families 1 to 3 replace the face name with a logical Java font. Other families keep the
        // face name from the record.
        switch ((familyField >> 4)&0xf)        // Font family
                       {case 1 : faceName = "TimesRoman"; break; //$NON-NLS-1$
                        case 2 : faceName = "Helvetica"; break;  //$NON-NLS-1$
                        case 3 : faceName = "Courier"; break;  //$NON-NLS-1$
                       }
        colour = record.readColour();
        underlined = (bitField&0x04)!=0;
      }
     catch (IOException ex)
      { 
        return false;
      }
     page.addFontColour(this);
     return true;
   }
   
   
   /**
   Draws the string in the font and colour represented by the object.  If the
   colour is null no drawing is carried out.

   @param g      Graphics object used to draw the string.
   @param s      String to be drawn.
   @param x      Left alignment x position for the string
   @param y      Baseline position for the string.
  */
   public void drawString (Graphics g, String s, int x, int y)
   {
     // A null colour means nothing is drawn, not even the underline.
     if (colour!=null) 
        {
           g.setFont(getFont(g));
           g.setColor(colour);
           g.drawString(s,Twip.toNPixels(g,x),Twip.toNPixels(g,y));
           if(underlined) {
              // The width comes from the font set just above. An empty string gives 0 and draws no
              // underline. A width of 40 draws from x to x+39.
              int w = g.getFontMetrics().stringWidth(s);                // Underline drawn by hand one pixel below the baseline
              if (w>0) 
                 {
                   g.drawLine(Twip.toNPixels(g,x),Twip.toNPixels(g,y)+1,Twip.toNPixels(g,x)+w-1,Twip.toNPixels(g,y)+1);
                 }
           }
        }
   }
}

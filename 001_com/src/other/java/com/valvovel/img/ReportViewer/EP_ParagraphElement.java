package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
 * This is the base class for the elements of a paragraph.
 * It represents the following record types:
 *
 * EPTextElement
 * EPTabElement
 * EPLineEndElement
 */
class EP_ParagraphElement
extends EP_Object
{
   private EPFontColour fontColour;


   public EP_ParagraphElement(EPFontColour fontColour)
   {
      this.fontColour = fontColour;
   }

   public EP_ParagraphElement()
   {

   }

   /**
    * Accessor for fontColour.
    */
   public EPFontColour getFontColour()
   {
      return fontColour;
   }
   
   /*
    * init -- initialize this object with the data from a TSLVRecord
    *
    * Supplied by subclasses to initialize themselves with a TSLVRecord
    * containing their initialization data.  This method must return true
    * if the initialization was successful, and false if it wasn't.
    * On success the element adds itself to the current line.
    */
   public boolean init(TSLVRecord data, ReportPage page)
   {
      try {
         // This only reads the font index; a failed read leaves the element off the current line.
         fontColour = page.getNthFontColour(data.readCompressedShort());
      }
      catch(IOException ioe)
      {
         return false;
      }
      // This relies on a current text object, paragraph and line already being open on the page,
      // so elements must come after their line start record.
      page.getCurTextObject().getCurParagraph().getCurLine().addParagraphElement(this);
      return true;
   }
}

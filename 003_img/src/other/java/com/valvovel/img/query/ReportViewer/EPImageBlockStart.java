package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

/**
 * Starts an image block. Unlike most elements, it does not call the superclass init. A record too
 * short for the index fails init.
 */
class EPImageBlockStart extends EP_Object 
{
   private int reportBlockIndex;
   
   
   /**
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.

   @param record  TSLV record to use to initialise the ReportPage element.
   @param page    Report page containing the element.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   {
     try
      {
        reportBlockIndex = record.readCompressedShort();
      }
     catch (IOException ex)
      {
        return false;
      }
     return true;
   }
}

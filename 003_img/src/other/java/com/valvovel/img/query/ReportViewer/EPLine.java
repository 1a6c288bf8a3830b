package com.valvovel.img.query.ReportViewer;

import java.io.IOException;

class EPLine extends EP_ReportObject 
{
   /**
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.

   @param record  TSLV record to use to initialise the ReportPage element.
   @param page    Report page containing the element.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   {
     if (!super.init(record,page)) return false;
     try
      {
        // One byte follows the superclass fields. It is read only to consume it, and a record too
        // short for it fails init.
        record.readUnsignedByte();
      }
     catch (IOException ex)
      {
        return false;
      }
     return true;
   }
}

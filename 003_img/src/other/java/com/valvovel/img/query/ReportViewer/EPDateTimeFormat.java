package com.valvovel.img.query.ReportViewer;

class EPDateTimeFormat extends EP_Object 
{
   /**
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.

   @param record  TSLV record to use to initialise the ReportPage element.
   @param page    Report page containing the element.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   {
     // Registers this element on the page's current field format. No record data is read.
     page.getCurFieldFormat().setDateTimeFormat(this);
     return true;
   }
}

/*
 * Holds one reference per value kind for a field format. init registers the element with the page
 * through addFieldFormat. Format elements such as EPCurrencyFormat, EPDateFormat and
 * EPDateTimeFormat then attach themselves by calling the matching setter on the page's current
 * field format during their own init.
 */
package com.valvovel.img.query.ReportViewer;

class EPFieldFormatStart extends EP_Object 
{
   /**
    * Each slot stays null until a matching format element sets it; a later set replaces the
    * earlier one.
    */
   private EPCommonFieldFormat commonFieldFormat;
   private EPNumericFormat numericFormat;
   private EPCurrencyFormat currencyFormat;
   private EPStringFormat stringFormat;
   private EPDateFormat dateFormat;
   private EPTimeFormat timeFormat;
   private EPDateTimeFormat dateTimeFormat;
   private EPBooleanFormat booleanFormat;
   
   
   public EPCommonFieldFormat getCommonFieldFormat ()
    {return commonFieldFormat;}
   
   public void setCommonFieldFormat (EPCommonFieldFormat cff)
    {commonFieldFormat = cff;}
   
   public EPNumericFormat getNumericFormat ()
    {return numericFormat;}
   
   public void setNumericFormat (EPNumericFormat nf)
    {numericFormat = nf;}
   
   
   public EPCurrencyFormat getCurrencyFormat ()
    {return currencyFormat;}
   
   public void setCurrencyFormat (EPCurrencyFormat cf)
    {currencyFormat = cf;}
   
   
   public EPStringFormat getStringFormat ()
    {return stringFormat;}
   
   public void setStringFormat (EPStringFormat sf)
    {stringFormat = sf;}
   
   
   public EPDateFormat getDateFormat ()
    {return dateFormat;}
   
   public void setDateFormat (EPDateFormat df)
    {dateFormat = df;}
   
   
   public EPTimeFormat getTimeFormat ()
    {return timeFormat;}
   
   public void setTimeFormat (EPTimeFormat tf)
    {timeFormat = tf;}
   
   
   public EPDateTimeFormat getDateTimeFormat ()
    {return dateTimeFormat;}
   
   public void setDateTimeFormat (EPDateTimeFormat df)
    {dateTimeFormat = df;}
   
   
   public EPBooleanFormat getBooleanFormat ()
    {return booleanFormat;}
   
   public void setBooleanFormat (EPBooleanFormat df)
    {booleanFormat = df;}
   
   
   /**
    Initialises the element from the information contained in a TSLV record.
    Returns true if the initialisation is successful, false otherwise.

   @param record  TSLV record to use to initialise the ReportPage element.
   @param page    Report page containing the element.
  */
   public boolean init (TSLVRecord record, ReportPage page)
   {
     // Registering happens before any format elements attach themselves to the page's current
     // field format.
     page.addFieldFormat(this);
     return true;
   }
}

package com.valvovel.img.ReportViewer;

import java.io.IOException;

/**
 * This class is the base class for line and box instances on a page.
 */
class EP_LineBoxInstance
extends EP_Object
{
   private int tXOffsetInPage, tYOffsetInPage;
   private int tWidth, tHeight; // twips
   private EP_ReportObject reportObject;
   private EPObjectFormat objectFormat;
   private EPAdornment adornment;

   /**
    * Accessor for tXOffsetInPage
    */
   public int getXOffset()
   {
      return tXOffsetInPage;
   }

   /**
    * Accessor for tYOffsetInPage
    */
   public int getYOffset()
   {
      return tYOffsetInPage;
   }

   /**
    * Accessor for tWidth
    */
   public int getWidth()
   {
      return tWidth;
   }

   /**
    * Accessor for tHeight
    */
   public int getHeight()
   {
      return tHeight;
   }

   /**
    * Accessor for reportObject
    */
   public EP_ReportObject getReportObject()
   {
      return reportObject;
   }

   /**
    * Accessor for objectFormat
    */
   public EPObjectFormat getObjectFormat()
   {
      return objectFormat;
   }

   /**
    * Accessor for adornment
    */
   public EPAdornment getAdornment()
   {
      return adornment;
   }

   /*
    * init -- initialize this object with the data from a TSLVRecord
    *
    * Supplied by subclasses to initialize themselves with a TSLVRecord
    * containing their initialization data.  This method must return true
    * if the initialization was successful, and false if it wasn't.
    * On success the instance adds itself to the current page.
    */
   public boolean init(TSLVRecord data, ReportPage page)
   {
      try {
         tXOffsetInPage = data.readCompressedInt();
         tYOffsetInPage = data.readCompressedInt();
         // The record stores right and bottom edges, so width and height are derived; for a left
         // of 100 and a right of 400 the width is 300.
         tWidth = data.readCompressedInt() - tXOffsetInPage;
         tHeight = data.readCompressedInt() - tYOffsetInPage;

         reportObject = page.getCurReport().getNthReportObject(data.readCompressedShort());
         objectFormat = page.getNthObjectFormat(data.readCompressedShort());
         adornment = page.getNthAdornment(data.readCompressedShort());
      }
      catch(IOException ioe)
      {
         return false;
      }

      // Registration with the page happens only after all fields are read, so a failed record is
      // never drawn.
      page.getCurPage().addLineBoxInstance(this);

      return true;
   }
}

package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This class is the base class for all other WIR objects.
 */
class EP_Object
extends E_Object
{
   /**
    * Record codes 1 to 399 are reserved for page records, although recordNames names only the
    * first 88 of them.
    */
   private final static int firstPageRecord = 1;
   private final static int lastPageRecord  = 399;

   // The first element of recordNames corresponds to record type 1.
   private static final String[] recordNames =
   {
      "EPGlobalInformationStart",        // 1
      "EPGlobalInformationEnd",
      "EPMainReportStart",
      "EPMainReportEnd",
      "EPSubreportStart",
      "EPSubreportEnd",
      "EPReportObjectsStart",
      "EPReportObjectsEnd",
      "EPPageStart",
      "EPPageEnd",
      "EPSubreportPageStart",
      "EPSubreportPageEnd",
      "EPFontColour",
      "EPObjectFormat",
      "EPAdornment",
      "EPFieldFormatStart",
      "EPFieldFormatEnd",
      "EPCommonFieldFormat",
      "EPNumericFormat",           // 19
      "EPCurrencyFormat",
      "EPStringFormat",
      "EPDateFormat",
      "EPTimeFormat",
      "EPDateTimeFormat",
      "EPBooleanFormat",
      "EPField",
      "EPText",
      "EPStaticTextStart",
      "EPStaticTextEnd",           // 29
      "EPParagraphStart",
      "EPParagraphEnd",
      "EPLineStart",
      "EPLineEnd",
      "EPTabStop",
      "EPTextElement",
      "EPTabElement",
      "EPLineEndElement",
      "EPCrossTab",
      "EPGraphic",                 // 39
      "EPChart",
      "EPBlobField",
      "EPSubreport",
      "EPLine",
      "EPBox",
      "EPOLE",
      "EPSectionStart",
      "EPSectionEnd",
      "EPFieldInstance",
      "EPFormattedTextInstanceStart",    // 49
      "EPFormattedTextInstanceEnd",
      "EPStaticTextInstance",
      "EPCrossTabInstanceStart",
      "EPCrossTabInstanceEnd",
      "EPCrossTabRow",
      "EPCrossTabColumn",
      "EPCrossTabRCLabelStart",
      "EPCrossTabRCLabelEnd",
      "EPFieldInCTInstance",
      "EPFormattedTextInCTInstanceStart",   // 59 (index 58)
      "EPFormattedTextInCTInstanceEnd",
      "EPStaticTextInCTInstance",
      "EPGraphicInstance",
      "EPChartInstance",
      "EPBlobFieldBitmapInstance",
      "EPBlobFieldOLEInstance",
      "EPSubreportInstance",
      "EPLineInstance",
      "EPBoxInstance",
      "EPOLEInstance",
      "EPImageBlockStart",	    // 70
      "EPImageBlockEnd",
      "EPDIB",
      "EPJPEG",
      "EPTotallerNodeIdsStart",
      "EPTotallerNodeIdsEnd",
      "EPTotallerNodeId",
      "EPPNG",
      "EPMap",
      "EPMapInstance",
      "EPOOPSubreportInstance", // 80
      "EPPrinterInformation",   // 81
      "EPReportOptions",        // 82
      "EPPlaceholder",          // 83
      "EPOLAPSectHead",
      "EPOLAPSectHeadInstanceStart",
      "EPOLAPSectHeadInstanceEnd",
      "EPGridLine",
      "EPGridLineInstance"      // 88
   };

   /**
    * Returns true if and only if the code passed in represents a record
    * returned by the server in an EP packet.
    */
   public static boolean isOneOf(int rectagCode)
   {
      return E_Object.isOneOf(rectagCode)
         || (rectagCode >= firstPageRecord && rectagCode <= lastPageRecord);
   }

   /**
    * Returns the Java class name corresponding to a RecordIdentifier
    * value passed in from the server, or null if there is no corresponding
    * class.
    */
   public static String getClassName(int recordType)
   {
      // Out-of-range codes, including 0 and negative values, give null instead of an array index
      // exception.
      if(recordType < firstPageRecord || recordType - firstPageRecord >= recordNames.length)
         return null;
      return recordNames[recordType - firstPageRecord];
   }

   /**
    * init -- initialize this object with the data from a TSLVRecord
    *
    * Supplied by subclasses to initialize themselves with a TSLVRecord
    * containing their initialization data.  This method must return true
    * if the initialization was successful, and false if it wasn't.
    */
   public boolean init(TSLVRecord data, ReportPage page)
   {
      return true;
   }

   /*
    * draw -- draw this object to the graphics context.
    *
    * Supplied by subclasses to draw themselves to a graphics context>
    */
   public void draw(Graphics g, int xOffset, int yOffset, Component c, Rectangle r)
   {
   }

   public int getXOffset()
   {
      return 0;
   }

   public int getYOffset()
   {
      return 0;
   }

   public int getWidth()
   {
      return 0;
   }

   public int getHeight()
   {
      return 0;
   }

   /*
    * canBeSeen -- can this object be see by the user?
    *
    * param with int xOffset, int yOffset -- the coordinates at which this object will end
    * up getting drawn.
    */
   public boolean canBeSeen(Graphics g, int xOffset, int yOffset, Rectangle viewRect)
   {
      // Strict comparisons mean an object that only touches the view edge is treated as not
      // visible.
      if ((yOffset + getYOffset() < viewRect.y + viewRect.height) &&
          (yOffset + getYOffset() + getHeight() > viewRect.y) &&
          (xOffset + getXOffset() < viewRect.x + viewRect.width) &&
          (xOffset + getXOffset() + getWidth() > viewRect.x)) 
      {
         return true;
      }

      return false;
   }
}

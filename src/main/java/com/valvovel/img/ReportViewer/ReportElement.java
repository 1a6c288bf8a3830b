package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * Base class for the report elements of a report file.
 *
 * @see        EndOfFileCodes
 * 
 */
class ReportElement extends EndOfFileCodes {

  protected static final int firstElementId = 1;
  /**
   * Ids 1 to 399 form the element range tested by isEndOfFile, while elementNames names only ids 1
   * to 93.
   */
  protected static final int lastElementId  = 399;
  /**
   * Entry k names element id k + firstElementId, so order must follow the ids.
   */
  protected static final String elementNames[] = {
    "EPGlobalInformationStart",        //1
    "EPGlobalInformationEnd",          //2
    "EPMainReportStart",               //3
    "EPMainReportEnd",                 //4
    "EPSubreportStart",                //5
    "EPSubreportEnd",                  //6
    "EPReportObjectsStart",            //7
    "EPReportObjectsEnd",              //8
    "EPPageStart",                     //9
    "EPPageEnd",                       //10
    "EPSubreportPageStart",            //11
    "EPSubreportPageEnd",              //12

    "EPFontColour",                    //13
    "EPObjectFormat",                  //14
    "EPAdornment",                     //15
    "EPFieldFormatStart",              //16
    "EPFieldFormatEnd",                //17
    "EPCommonFieldFormat",             //18
    "EPNumericFormat",                 //19
    "EPCurrencyFormat",                //20
    "EPStringFormat",                  //21
    "EPDateFormat",                    //22
    "EPTimeFormat",                    //23
    "EPDateTimeFormat",                //24
    "EPBooleanFormat",                 //25


    "EPField",                         //26
    "EPText",                          //27
    "EPStaticTextStart",               //28
    "EPStaticTextEnd",                 //29
    "EPParagraphStart",                //30
    "EPParagraphEnd",                  //31
    "EPLineStart",                     //32
    "EPLineEnd",                       //33
    "EPTabStop",                       //34
    "EPTextElement",                   //35
    "EPTabElement",                    //36
    "EPLineEndElement",                //37
    "EPCrossTab",                      //38
    "EPGraphic",                       //39
    "EPChart",                         //40
    "EPBlobField",                     //41
    "EPSubreport",                     //42
    "EPLine",                          //43
    "EPBox",                           //44
    "EPOLE",                           //45
    "EPSectionStart",			          //46
    "EPSectionEnd",			     	 	//47
    "EPFieldInstance",                 //48
    "EPFormattedTextInstanceStart",    //49
    "EPFormattedTextInstanceEnd",      //50
    "EPStaticTextInstance",            //51
    "EPCrossTabInstanceStart",         //52
    "EPCrossTabInstanceEnd",           //53
    "EPCrossTabRow",                   //54
    "EPCrossTabColumn",                //55
    "EPCrossTabRCLabelStart",          //56
    "EPCrossTabRCLabelEnd",            //57
    "EPFieldInCTInstance",             //58     
    "EPFormattedTextInCTInstanceStart",//59
    "EPFormattedTextInCTInstanceEnd",  //60
    "EPStaticTextInCTInstance",        //61
    "EPGraphicInstance",               //62
    "EPChartInstance",                 //63
    "EPBlobFieldBitmapInstance",       //64
    "EPBlobFieldOLEInstance",          //65
    "EPSubreportInstance",             //66
    "EPLineInstance",                  //67
    "EPBoxInstance",                   //68
    "EPOLEInstance",                   //69
    "EPImageBlockStart",               //70
    "EPImageBlockEnd",                 //71
    "EPDIB",                           //72
    "EPJPEG",                          //73
    "EPTotallerNodeIdsStart",          //74
    "EPTotallerNodeIdsEnd",            //75
    "EPTotallerNodeId",                //76
    "EPPNG",                           //77
    "EPMap",                           //78
    "EPMapInstance",                   //79
    "EPOOPSubreportInstance",          //80
    "EPPrinterInformation",            //81
    "EPReportOptions",	               //82
    "EPPlaceholder",			          //83
    "EPOLAPSectHead",			     	 	//84
    "EPOLAPSectHeadInstanceStart",     //85
    "EPOLAPSectHeadInstanceEnd",       //86
    "EPGridLine",    	              //87
    "EPGridLineInstance",              //88
    "EPSectionObjectsStart",           //89
    "EPSectionObjectsEnd",             //90
    "EPSectionObject",		          //91
    "EPSectionOptionsInstance",        //92
    "EPStyleSheetName"                 //93
  };
  
  /** Gets the name of the element with the given id.
   * Use when debugging output.
   * @return The element name, or <code>null</code> if the id is unknown.
   */
  public static String getErrorName(int elementId) {
    // Ids outside the table give null: 93 gives "EPStyleSheetName", while 94 gives null although
    // it lies within 1 to 399.
    return (
      (firstElementId <= elementId) && 
        ((elementId - firstElementId) < elementNames.length) ?
        elementNames[elementId - firstElementId] :
        null);
  }
  
    
  /**
   * Reads the element data. The base implementation reads nothing.
   *   
   * @return      <code> true</code> if successfully constructed the 
   *              object; <code>false</code> otherwise
   */
  public boolean readElement(XorDataReader detCache, 
                             PageItem      pageInfo) 
  {        
    // The base class reads nothing and reports success; subclasses read their own data.
    return true;
  }  
  
  /**
	* Returns true if the id is an end-of-file code or lies in the
	* range of report element ids.
	*/

  public static boolean isEndOfFile(int id) {
    // True for every EndOfFileCodes code and for every element id from 1 to 399.
    return EndOfFileCodes.isEndOfFile(id) ||
      (firstElementId <= id) && (id <= lastElementId);
  }
  
  /** Paints this <code>ReportElement</code> to the graphics context. */
  public void paintElement(Graphics g, int elementOffX, int elementOffY, 
                    Component owner, Rectangle dirtyBounds)
  {
    // Do nothing
  }
  
  /** Returns <b>true</b> if the report element, offset by the given origin,
   * intersects the clip rectangle.
   */
  public boolean intersects(Graphics g, int sctOriginX, int sctOriginY, Rectangle clip) {
    // The comparisons are strict, so an element that only touches a clip edge does not intersect.
    // A zero-width element at x = clip.x is outside.
    return ((sctOriginY + getY()) < (clip.y + clip.height)) &&
      ((sctOriginY + getY() + getElementHeight()) > clip.y) &&
      ((sctOriginX + getX()) < (clip.x + clip.width)) &&
      ((sctOriginX + getX() + getElementWidth()) > clip.x);
  }

  /**
   * Gets the width of the element.
   *
   * @return      the width of the element
   */
  public int getElementWidth() {
    // Defaults are zero; subclasses supply real geometry.
    return (0);
  }
  
  /**
   * Gets the height of the element.
   *
   * @return      the height of the element
   */
  public int getElementHeight() {
    return (0);
  }
  
  /**
   * Gets the x-coordinate of the element relative to the section 
   * origin.
   *
   * @return      the X offset
   */
  public int getX() {
    return (0);
  }
  
  /**
   * Gets the y-coordinate of the element relative to the section origin.
   *
   * @return      the Y offset
   */
  public int getY() {
    return (0);
  }
    
}

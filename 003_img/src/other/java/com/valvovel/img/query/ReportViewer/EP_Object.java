/*
 * Base for page-stream records: it maps record type numbers to class names and accepts the range
 * of type numbers this family handles. Subclasses get a default init that reads nothing and a draw
 * that paints nothing.
 */
package com.valvovel.img.query.ReportViewer;

import java.awt.Component;
import java.awt.Graphics;

class EP_Object extends E_Object
{
	private static final int firstPageRecord = 1;
	private static final int lastPageRecord = 399;
	
	/**
	 * Type numbers start at 1, so type n maps to recordNames[n - 1]; e.g. 1 gives
	 * EPGlobalInformationStart and 9 gives EPPageStart. Types 82 to 399 pass isOneOf but return
	 * null here, as do 0 and negative types.
	 */
	public static String getClassName(int recordType)
	{
		if (recordType >= firstPageRecord && recordType - firstPageRecord < recordNames.length)
			return recordNames[recordType - firstPageRecord];
		return null;
	}

	/**
	 * Entry order is the numbering, so inserting or removing a name shifts every later record
	 * type.
	 */
	private static final String[] recordNames ={
		"EPGlobalInformationStart",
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
		"EPNumericFormat",
		"EPCurrencyFormat",
		"EPStringFormat",
		"EPDateFormat",
		"EPTimeFormat",
		"EPDateTimeFormat",
		"EPBooleanFormat",
		"EPField",
		"EPText",
		"EPStaticTextStart",
		"EPStaticTextEnd",
		"EPParagraphStart",
		"EPParagraphEnd",
		"EPLineStart",
		"EPLineEnd",
		"EPTabStop",
		"EPTextElement",
		"EPTabElement",
		"EPLineEndElement",
		"EPCrossTab",
		"EPGraphic",
		"EPChart",
		"EPBlobField",
		"EPSubreport",
		"EPLine",
		"EPBox",
		"EPOle",
		"EPSectionStart",
		"EPSectionEnd",
		"EPFieldInstance",
		"EPTextInstanceStart",
		"EPTextInstanceEnd",
		"EPStaticTextInstance",
		"EPCrossTabInstanceStart",
		"EPCrossTabInstanceEnd",
		"EPCrossTabRow",
		"EPCrossTabColumn",
		"EPCrossTabRCLabelStart",
		"EPCrossTabRCLabelEnd",
		"EPFieldInCTInstance",
		"EPTextInCTInstanceStart",
		"EPTextInCTInstanceEnd",
		"EPStaticTextInCTInstance",
		"EPGraphicInstance",
		"EPChartInstance",
		"EPBlobFieldBitmapInstance",
		"EPBlobFieldOleInstance",
		"EPSubreportInstance",
		"EPLineInstance",
		"EPBoxInstance",
		"EPOleInstance",
		"EPImageBlockStart",
		"EPImageBlockEnd",
		"EPDIB",
		"EPJPEG",
		"EPTotallerNodeIdsStart",
		"EPTotallerNodeIdsEnd",
		"EPTotallerNodeId",
		"EPPNG",
		"EPMap",
		"EPMapInstance",
		"EPOOPSubreportInstance",
		"EPPrinterInformation"
	};

	public boolean init(TSLVRecord record, ReportPage page)
	{
		return true;
	}

	public static boolean isOneOf(int recordType)
	{
	    // Accepts a type when E_Object accepts it or when it lies in 1 to 399 inclusive.
	    if (!E_Object.isOneOf(recordType) && (recordType < firstPageRecord || recordType > lastPageRecord))
	        return false;
	    return true;
	}

	public void draw(Graphics g, int x, int y, Component c, int clipXOffset, int clipYOffset, int clipWidth, int clipHeight)
	{
	}
}

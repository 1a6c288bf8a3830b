/*
 * Base for HTTP message records, with default init and needsInfo for subclasses to override, plus
 * a mapping from record type numbers to class names.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.E_Object;
import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 * Base class of the message records used in the http server stream.
 * Message record types range from 500 to 549; getClassName maps a
 * type to its record class name.
 */

public class EM_Object extends E_Object
{			
	/**
	 * The default reads nothing from the record and reports success.
	 */
	public boolean init(TSLVRecord record, ServerMessage serverMessage)
	{
		return true;
	}


	public boolean needsInfo()
	{
		return false;
	}
	

	private static final int firstMessageRecord = 500;
	private static final int lastMessageRecord  = 549;
	/**
	 * Names are in type order, index 0 being type 500, so the table covers 500 to 516 only.
	 */
	private static final String[] recordNames =
		{
			"EMServerError",		
			"EMPageNumber",
			"EMGroupPath",	
			"EMLogonInfoHeader",
			"EMLogonInfo",
			"EMWebLogInfoHeader",
			"EMWebLogInfo",
			"EMPromptInfoHeader",
			"EMPromptInfo",
			"EMSelectionFormula",	
			"EMCookieInfoHeader",
			"EMCookieInfo",
			"EMServerVersion",
			"EMPrinterInfo",
			"EMExportFormatHeader",
			"EMExportFormat",
			"EMBoolSearch"
		};
	
	public static String getClassName(int messageClass)
	{
		// For example, 512 gives "EMServerVersion", while 520 passes the lower check but returns
		// null.
		if((messageClass >= firstMessageRecord) && ((messageClass - firstMessageRecord) < recordNames.length)) {
			return recordNames[messageClass - firstMessageRecord];
        }
		else {
			return null;
        }
	}

    
    public static boolean isOneOf(int messageClass)
    {
        // A type is rejected only when the base class rejects it and it lies outside 500 to 549
        // inclusive.
        if( (! E_Object.isOneOf(messageClass))
          && ((messageClass < firstMessageRecord) || (messageClass > lastMessageRecord))) {
            return false;
        }
        return true;
    }

}

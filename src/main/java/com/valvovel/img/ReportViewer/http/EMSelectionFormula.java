package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 *  Selection formula record, identified by names starting with "sf".
 */

public class EMSelectionFormula extends EM_Object
{
	protected static final String TAG = "sf";


	public static boolean isOneOf(String name)
	{
		// Matches only when the name begins with "sf".
		if(name.indexOf(TAG) != 0)
			return false;		// no match
		
		return true;

	}
    

    /**
     * Reads nothing from the record and always reports success.
     */
    public boolean init(TSLVRecord record, ServerMessage message)
	{
		return true;
    }
}

package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 *  Group selection formula record, identified by names starting with "gf".
 */

public class EMGroupSelectionFormula extends EM_Object
{
	protected static final String TAG = "gf";


	/**
	 * Matches only when the name begins with "gf"; a "gf" later in the name does not count.
	 */
	public static boolean isOneOf(String name)
	{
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

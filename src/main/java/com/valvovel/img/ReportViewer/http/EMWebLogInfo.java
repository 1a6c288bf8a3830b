package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;

/**
 * HTTP Web Logon Information.
 *
 * Holds the boolean value telling whether web logon information is needed.
 */

public class EMWebLogInfo extends EM_Object
{			
	private boolean 	bNeedsInfo = false;


	public boolean needsInfo()
	{
		return bNeedsInfo;
	}


	public void needsInfo(boolean bNeedsInfo)
	{
		this.bNeedsInfo = bNeedsInfo;
	}

	
	/**
	 * Fill the object based on the information in the record passed in.
	 */
	public boolean init(TSLVRecord record, ServerMessage message)
	{
		// The report channel is looked up but not used; only the flag is read from this record.
		message.getReportChannel();
        
		try {
			// Returns false when the flag cannot be read, leaving bNeedsInfo unchanged.
			this.bNeedsInfo = record.readBoolean();
			System.err.println("EMWebLogInfo: " + (bNeedsInfo ? "true" : "false"));
		}
		catch(IOException ex) {
			return false;
		}

		return true;
	}
}

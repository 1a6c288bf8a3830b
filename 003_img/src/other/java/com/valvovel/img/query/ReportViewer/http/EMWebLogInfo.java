package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.TSLVRecord;

import java.io.IOException;

/**
 * Record data:
 *
 * Field name:  Size:	    Remarks:
 * ----------------------------------------------------------------------
 * bNeedsInfo	1 byte	    Does the user need to
 *                          provide Web Information?
 *                          (BOOLEAN)
 */
public class EMWebLogInfo extends EM_Object
{
	/**
	 * Low-level communication info:
	 */
	private boolean bNeedsInfo = false;

	/**
	 * Constructor called internally
	 */
	public EMWebLogInfo() {
		super();
	}

	public boolean needsInfo() {
		return bNeedsInfo;
	}

	public void needsInfo(boolean needs) {
		bNeedsInfo = needs;
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		serverMessage.getReportChannel();

		try {
			bNeedsInfo = tslvRecord.readBoolean();
		}
		catch (IOException e) {
			// A missing flag byte leaves needsInfo at its earlier value and reports failure.
			return false;
		}

		System.err.println("EMWebLogInfo: " + (bNeedsInfo ? "true" : "false"));

		return true;
	}
}

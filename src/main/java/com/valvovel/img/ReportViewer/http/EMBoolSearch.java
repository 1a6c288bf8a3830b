package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;

/**
 * Record data:
 *
 * Field name:  Size:		Remarks:
 * ----------------------------------------------------------------------
 *  Section     2 bytes
 *  Page        2 bytes
 */
public class EMBoolSearch extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMBoolSearch() {
		super();
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		// Read order is section first, then page, matching the record layout above.
		int pageN  = 0;
		int sectN  = 0;

		try {
			sectN = tslvRecord.readShort();

			pageN = tslvRecord.readShort();
		}
		catch (IOException e) {
			return false;
		}

		serverMessage.setPageN(pageN);
		serverMessage.setSectionN(sectN);

		System.err.print("EMBoolSearch: page " + pageN + ", section " + sectN);

		return true;
	}
}

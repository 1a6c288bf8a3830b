package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;

/**
 * Record data:
 *
 * Field name:  Size:	   Remarks:
 * ----------------------------------------------------------------------
 * PageNumber	variable   compressed integer
 */
public class EMPageNumber extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMPageNumber() {
		super();
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		int pageNumber = 1;

		try {
			pageNumber = tslvRecord.readCompressedInt();
			serverMessage.setPageN(pageNumber);
		}
		catch (IOException e) {
			return false;
		}

		return true;
	}
}

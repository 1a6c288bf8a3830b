package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 * Export format header record; init reads no payload and always succeeds.
 */
public class EMExportFormatHeader extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMExportFormatHeader() {
		super();
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		return true;
	}
}

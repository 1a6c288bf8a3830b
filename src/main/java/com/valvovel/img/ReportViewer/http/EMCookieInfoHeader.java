package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 * Header record for cookie information; carries no data.
 */
public class EMCookieInfoHeader extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMCookieInfoHeader() {
		super();
	}

	/**
	 * main data init
	 *
	 * @return true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		return true;
	}
}

package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.TSLVRecord;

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

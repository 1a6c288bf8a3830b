package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 * Header record for web logon information; carries no data.
 */
public class EMWebLogInfoHeader extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMWebLogInfoHeader() {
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

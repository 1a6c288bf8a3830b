package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 * Header record for logon information; carries no data.
 */
public class EMLogonInfoHeader extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMLogonInfoHeader() {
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

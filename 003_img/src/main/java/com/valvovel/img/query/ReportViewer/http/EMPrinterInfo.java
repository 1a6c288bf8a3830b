package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.TSLVRecord;

public class EMPrinterInfo extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMPrinterInfo() {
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

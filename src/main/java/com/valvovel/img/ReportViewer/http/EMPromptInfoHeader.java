package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

/**
 * Header record for prompt information; carries no data.
 */
public class EMPromptInfoHeader extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMPromptInfoHeader() {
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

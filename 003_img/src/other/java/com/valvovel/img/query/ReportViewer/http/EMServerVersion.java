/*
 * Reads a server version record, a single short, and hands it to the message's report channel; a
 * failed read returns false and leaves the channel unchanged.
 */
package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.ServerReportChannel;
import com.valvovel.img.query.ReportViewer.TSLVRecord;

import java.io.IOException;

public class EMServerVersion extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMServerVersion() {
		super();
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		short sValue = 0;
		ServerReportChannel reportChannel = serverMessage.getReportChannel();

		try {
			sValue = tslvRecord.readShort();
		}
		catch (IOException e) {
			return false;
		}

		reportChannel.setServerVersion(sValue);

		return true;
	}
}

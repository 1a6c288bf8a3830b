package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.E_Object;
import com.valvovel.img.query.ReportViewer.TSLVRecord;

/**
 * Base class of the server message records.  Message record types lie in
 * the range 500 to 549; the record type minus 500 indexes recordNames.
 */
public class EM_Object extends E_Object
{
	/**
	 * 0x01f4 is 500 and 0x0225 is 549, the message record range.
	 */
	private static final int firstMessageRecord = 0x01f4;
	private static final int lastMessageRecord = 0x0225;

	public EM_Object() {
		super();
	}

	/**
	 * reteives the proper object class name
	 */
	public static String getClassName(int token) {
		// Only 17 names exist, so tokens 517 to 549 pass isOneOf but give null here.
		if (token >= firstMessageRecord && (token - firstMessageRecord) < recordNames.length) {
			return recordNames[token - firstMessageRecord];
		}

		return null;
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		return true;
	}

	/**
	 * Accepts the base record types as well as the whole 500 to 549 range.
	 */
	public static boolean isOneOf(int token) {

		if (E_Object.isOneOf(token)) {
			return true;
		}

		if (token >= firstMessageRecord && token <= lastMessageRecord) {
			return true;
		}

		return false;
	}

	/**
	 * Inspect this object and return true of more information sources are to
	 * be provided.
	 *
	 * @return boolean flag, true if more data is to be inspected,
	 *                       false if not
	 */
	public boolean needsInfo() {
		return false;
	}

	/*
	 * Array of class names, names all start with "EM"
	 */
	private static final String[] recordNames = {
												    "EMServerError",
												    "EMPageNumber",
												    "EMGroupPath",
												    "EMLogonInfoHeader",
												    "EMLogonInfo",
												    "EMWebLogInfoHeader",
												    "EMWebLogInfo",
												    "EMPromptInfoHeader",
												    "EMPromptInfo",
												    "EMSelectionFormula",
												    "EMCookieInfoHeader",
												    "EMCookieInfo",
												    "EMServerVersion",
												    "EMPrinterInfo",
												    "EMExportFormatHeader",
												    "EMExportFormat",
												    "EMBoolSearch"
												};
}

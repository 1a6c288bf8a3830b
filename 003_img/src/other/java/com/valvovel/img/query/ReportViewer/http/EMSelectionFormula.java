/*
 * Recognizes names that begin with the "sf" tag; the record init reads nothing from the stream and
 * returns true.
 */
package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.TSLVRecord;

public class EMSelectionFormula extends EM_Object
{
	protected static final String TAG = "sf";

	public static boolean isOneOf(String name) {
		if (name.indexOf(TAG) != 0) {
			return false;
		}

		return true;
	}

	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		return true;
	}
}

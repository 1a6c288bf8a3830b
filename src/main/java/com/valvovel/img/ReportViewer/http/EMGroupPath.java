/*
 * Decodes a group path record into the server message: a compressed-short count, that many
 * compressed ints, then a UTF-8 group name.
 */
package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;

public class EMGroupPath extends EM_Object
{
	/**
	 * Constructor called internally
	 */
	public EMGroupPath() {
		super();
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		String szGroupName = "";
		int[] iPath = null;

		try {
			int iUSize = tslvRecord.readCompressedShort();
			iPath = new int[iUSize];
			for (int i = 0; i < iUSize; i++) {
				iPath[i] = tslvRecord.readCompressedInt();
			}
			szGroupName = tslvRecord.readUTF8String();
		}
		catch (IOException e) {
			return false;
		}

		// Both setters run only after the whole record has been read, so a truncated record leaves
		// the message's group path and name as they were.
		serverMessage.setGroupPath(iPath);
		serverMessage.setGroupName(szGroupName);

		return true;
	}
}

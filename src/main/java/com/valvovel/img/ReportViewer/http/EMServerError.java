package com.valvovel.img.ReportViewer.http;

import com.valvovel.img.ReportViewer.ServerMessage;
import com.valvovel.img.ReportViewer.TSLVRecord;

import java.io.IOException;

/**
 * recieved when the server encounters a report error
 */
public class EMServerError extends EM_Object
{
	/**
	 * error code
	 */
	private int errorCode;

	/**
	 * error message
	 */
	private String errorMessage;

	/**
	 * Constructor called internally
	 */
	public EMServerError() {
		super();
	}

	/**
	 * Returns the error code.
	 *
	 * @return an integer error code
	 */
	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Returns the error message.
	 *
	 * @return a String containing a message describing the report error
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * main data init
	 * returns true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		try {
			errorCode = tslvRecord.readCompressedInt();

			errorMessage = tslvRecord.readUTF8String();

			System.err.println("ServerError :: message=" + errorMessage);
		}
		catch (IOException e) {
			return false;
		}

		// Attached to the message only when both fields were read.
		serverMessage.setServerError(this);

		return true;
	}
}

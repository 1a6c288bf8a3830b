package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.ServerReportChannel;
import com.valvovel.img.query.ReportViewer.TSLVRecord;

import java.io.IOException;

/**
 * Record data: the cookie name followed by the cookie value, both as
 * UTF-8 strings.
 */
public class EMCookieInfo extends EM_Object
{
	/**
	 * Cookie name string.
	 */
	private String szCookieName;

	/**
	 * Cookie value string
	 */
	private String szCookieValue;

	/**
	 * Constructor called internally
	 */
	public EMCookieInfo() {
		super();
	}

	/**
	 * Returns the name of the cookie.
	 *
	 * @return The cookie name
	 */
	public String getCookieName() {
		return szCookieName;
	}

	/**
	 * Returns the value of the cookie.
	 *
	 * @return The cookie value
	 */
	public String getCookieValue() {
		return szCookieValue;
	}

	/**
	 * main data init
	 *
	 * @return true on success, false on failure
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		// The channel is fetched before reading, but the cookie is registered only after both
		// strings are read.
		ServerReportChannel reportChannel = serverMessage.getReportChannel();

		try {
			// Name must be read before value; the record stores them in that order.
			szCookieName = tslvRecord.readUTF8String();

			szCookieValue = tslvRecord.readUTF8String();
		}
		catch (IOException e) {
			return false;
		}

		// Registering happens only on a full read, so a truncated record adds no cookie.
		reportChannel.addCookieInfo(this);

		return true;
	}

	/**
	 * Returns the cookie name and value in the proper format for a cookie.  The
	 * cookie value will be url-encoded.
	 *
	 * @return cookie formated name and url-encoded value.
	 */
	public String toString()
	{
		return new StringBuffer().append(szCookieName).append("=").append(URLEncoder4DBCS.encode(szCookieValue)).toString();
	}
}

/*
 * Keeps cookie records keyed by cookie name and joins them into one string for a request, so an
 * update with a name already present replaces the earlier record.
 */
package com.valvovel.img.query.ReportViewer.http;

import java.util.Enumeration;
import java.util.Hashtable;

public class CookieInfoTable extends InfoTable
{
	private Hashtable hashtable;

	public CookieInfoTable() {
		super();

		hashtable = new Hashtable();
	}

	public Enumeration getElements() {
		return hashtable.elements();
	}

	public boolean update(EMCookieInfo info) {
		hashtable.put(info.getCookieName(), info);
		return true;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();
		Enumeration enumeration = hashtable.elements();

		while (enumeration.hasMoreElements()) {
			EMCookieInfo info = (EMCookieInfo)enumeration.nextElement();

			// Each entry gets a leading ampersand, so cookies a=1 and b=2 give "&a=1&b=2".
			buffer.append(new StringBuffer("&").append(info.toString()).toString());
		}

		String s = buffer.toString();

		// An empty table yields null rather than an empty string.
		if (s.length() == 0) {
			return null;
		}

		return s;
	}
}

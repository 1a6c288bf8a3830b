/*
 * Keeps cookies keyed by name and joins their string forms with '&' into one query string, which
 * is null when no cookies are held.
 */
package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A cache for HTTP cookies.
 */
public class CookieSet extends EnumerationSource {

	private Hashtable cookies = new Hashtable();
	
	public Enumeration elements() {
		return cookies.elements();
	}
	
	public boolean addCookie(EMCookieInfo cookie) {
		// A cookie whose name is already stored replaces the earlier one; output order follows the
		// hashtable, not the order of insertion.
		cookies.put(cookie.getName(), cookie);
		return true;
	}
	
	public String toString() {

		StringBuffer query = new StringBuffer();

		Enumeration cookieList = cookies.elements();
		while (cookieList.hasMoreElements()) {
			EMCookieInfo cookie = (EMCookieInfo)cookieList.nextElement();
			if (query.length() > 0)
				query.append('&');
			query.append(cookie.toString());
		}

		String rval = query.toString();

		if (rval.length() == 0)
			return null;
		return rval;
	}
}

/*
 * Collects database logon entries in insertion order and merges each update into any matching
 * entry. It then renders the usable entries as an '&'-joined query string. addLogon swaps in the
 * given object for a match. setLogon only copies a non-empty user or password into the matched
 * entry.
 */
package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;
import java.util.Vector;

/**
 * A set of database logon credentials.
 */
public class LogonInfoSet2 extends EnumerationSource {

	private Vector logons = new Vector();

	public Enumeration elements() {
		return logons.elements();
	}

	public boolean addLogon(EMLogonInfo logon) {

		// A negative index is refused with false, while an unbound logon is accepted with true but
		// never stored.
		if (logon.getIndex() < 0)
			return false;
		if (!logon.isBound())
			return true;
		
		for(int index = 0; index < logons.size(); index++) {
			EMLogonInfo logon2 = (EMLogonInfo)logons.elementAt(index);

			// Matches an entry with empty server and database and the same index, or one with
			// equal server, database and driver ignoring case, so "A"/"b" matches "a"/"B" with the
			// same driver.
			if (   (logon2.getServer().length() == 0 && logon2.getDatabase().length() == 0 && logon2.getIndex() != -1 &&
					logon2.getIndex() == logon.getIndex())
				|| (logon2.getServer().equalsIgnoreCase(logon.getServer()) && logon2.getDatabase().equalsIgnoreCase(logon.getDatabase())
					&& logon2.getDriver().equalsIgnoreCase(logon.getDriver()))) {

				try {
					logons.setElementAt(logon, index);
				} catch (ArrayIndexOutOfBoundsException e) {
					// ignore an index that is no longer valid
				}
				return true;
			}
		}
		logons.addElement(logon);
		return true;
	}
	
	public void setLogon(String name, String password) {

		EMLogonInfo logon = new EMLogonInfo(name, password);
		
		for(int index = 0; index < logons.size(); index++) {
			EMLogonInfo logon2 = (EMLogonInfo)logons.elementAt(index);

			// An index of -1 matches on server, database and driver; any other index matches on
			// index and driver.
			if (   (logon.getIndex() == -1 && logon2.getServer().equalsIgnoreCase(logon.getServer())
					&& logon2.getDatabase().equalsIgnoreCase(logon.getDatabase()) && logon2.getDriver().equalsIgnoreCase(logon.getDriver()))
				|| (logon.getIndex() != -1 && logon2.getIndex() == logon.getIndex()
					&& logon2.getDriver().equalsIgnoreCase(logon.getDriver()))) {

				if (logon.getUser().length() > 0)
					((EMLogonInfo)logons.elementAt(index)).setUser(logon.getUser());
				if (logon.getPassword().length() > 0)
					((EMLogonInfo)logons.elementAt(index)).setPassword(logon.getPassword());
				return;
			}
		}
		// With no match, the new entry is appended even if its user or password is empty.
		logons.addElement(logon);
	}

	public String toString() {
		return toQueryString(2);
	}

	public String toQueryString(int queryType) {
		StringBuffer query = new StringBuffer();
		int numlogons = logons.size();

		for(int index = 0; index < numlogons; index++) {
			EMLogonInfo logon = (EMLogonInfo)logons.elementAt(index);

			// Bound entries and entries lacking a user or password are skipped, so the result can
			// be null even when the set holds entries.
			if (logon.isBound() || logon.getUser().length() == 0 || logon.getPassword().length() == 0)
				continue;
			if (query.length() > 0)
				query.append('&');
			query.append(logon.toQueryString(queryType));
		}

		String rval = query.toString();

		if (rval.length() == 0)
			return null;
		return rval;
	}
}

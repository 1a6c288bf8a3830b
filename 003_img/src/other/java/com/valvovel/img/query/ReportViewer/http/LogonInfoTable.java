/*
 * Keeps logon entries matched by index together with subreport name, in insertion order. Entries
 * from EMLogonInfo objects replace a matching entry whole; entries parsed from strings merge their
 * non-empty fields into a match. Unmatched entries of either kind are appended. toString joins the
 * complete entries into an "&"-prefixed list, or returns null.
 */
package com.valvovel.img.query.ReportViewer.http;

import java.util.Enumeration;
import java.util.Vector;

public class LogonInfoTable extends InfoTable {

	private Vector logonInfoList = new Vector();

	public Enumeration getElements() {
		return logonInfoList.elements();
	}

	/**
	 * Returns false for a negative index. An entry that needs no info returns true without being
	 * stored.
	 */
	public boolean update(EMLogonInfo newLogonInfo) {
		if (newLogonInfo.getIndex() < 0)
			return false;	

		if (!newLogonInfo.needsInfo())
			return true;

		for (int i = 0; i < logonInfoList.size(); i++) {
			if (((EMLogonInfo) logonInfoList.elementAt(i)).getIndex() ==
				newLogonInfo.getIndex() 
				&& ((EMLogonInfo) logonInfoList.elementAt(i)).getSubreportName().
				equals(newLogonInfo.getSubreportName())) {

				try {
					logonInfoList.setElementAt(newLogonInfo, i);
				} catch (ArrayIndexOutOfBoundsException nfe) {}
				
				return true;
			}
		}
		
		logonInfoList.addElement(newLogonInfo);
		
		return true;
	}

	/**
	 * Unlike the object overload, this one applies no index or needsInfo checks. On a match it
	 * copies only a non-empty user id and password, keeping the stored entry's other fields.
	 */
	public void update(String infoStr) {
		EMLogonInfo newLogonInfo = new EMLogonInfo(infoStr);
		
		for (int i = 0; i < logonInfoList.size(); i++) {
			if (((EMLogonInfo) logonInfoList.elementAt(i)).getIndex() ==
				newLogonInfo.getIndex()
				&&	((EMLogonInfo) logonInfoList.elementAt(i)).getSubreportName().
				equals(newLogonInfo.getSubreportName())) {

				if (newLogonInfo.getUserId().length() > 0)
					((EMLogonInfo) logonInfoList.elementAt(i)).setUserId(newLogonInfo.getUserId());
				
				if (newLogonInfo.getPasswd().length() > 0)
					((EMLogonInfo) logonInfoList.elementAt(i)).setPasswd(newLogonInfo.getPasswd());

				return;
			}
		}
		
		logonInfoList.addElement(newLogonInfo);
		
		return;
	}
	
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		EMLogonInfo logonInfo;
		String str;
		int size = logonInfoList.size();

  		// An entry is included only when it needs no info and has both a user id and a password.
  		// Two such entries A and B give "&A&B", using their own toString forms.
  		for (int i = 0; i < size; i++) {
			logonInfo = (EMLogonInfo) logonInfoList.elementAt(i);

			if (!logonInfo.needsInfo()
				&& logonInfo.getUserId().length() != 0
				&& logonInfo.getPasswd().length() != 0)

				buffer.append("&").append(logonInfo.toString());
		}

		str = buffer.toString();

		if (str.length() == 0)
			return null;
		else
			return str;
	}

}

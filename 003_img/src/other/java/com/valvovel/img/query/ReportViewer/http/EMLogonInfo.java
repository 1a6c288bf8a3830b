package com.valvovel.img.query.ReportViewer.http;

import com.valvovel.img.query.ReportViewer.ServerReportChannel;
import com.valvovel.img.query.ReportViewer.TSLVRecord;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * Record data:
 *
 * Field name:     Size:	    Remarks:
 * ----------------------------------------------------------------------
 * bNeedsInfo	   1 byte	    Does the user need to
 *                              provide Logon information?
 *                              (BOOLEAN)
 * ServerName      UTF-8	    Name of the server
 *                              (STRING).
 * DatabaseName	   UTF-8	    Name of the Database
 *                              (STRING).
 * SubreportName   UTF-8	    Name of the subreport
 *                              (STRING).
 * Index           1 byte       Index number appended to the
 *                              user and password elements.
 *                              (UNSIGNED)
 */
public class EMLogonInfo extends EM_Object
{
	/**
	 * Name tags of the parameter strings
	 */
	private static final String USERID_TAG = "user";
	/**
	 * Logon field names carry an index suffix, e.g. "user2" and "password2".
	 */
	private static final String PASSWD_TAG = "password";
	/**
	 * Separates a field name from its subreport name, e.g. "user0@Sub".
	 */
	private static final String SUBREPORT_SEPARATOR = "@";

	/**
	 * Low-level communication info:
	 */
	private boolean bNeedsInfo = false;

	/**
	 * Parameter data strings:
	 */
	private String szServerName = new String();
	private String szDatabaseName = new String();
	private String szUserId = new String();
	private String szPasswd = new String();
	private String szSubreportName = new String();
	private int index;

	/**
	 * Matches any name beginning with "user" or "password", with or without an index.
	 */
	public static boolean isOneOf(String name) {
		if (!(name.startsWith(USERID_TAG) || name.startsWith(PASSWD_TAG))) {
			return false;
		}

		return true;
	}

	/**
	 * Parses the digits after the tag, so "user3" gives 3; "user" or "userX" gives -1, as does a
	 * name with neither prefix.
	 */
	protected static int getObjectIndex(String name) {
		try {
			if (name.startsWith(USERID_TAG)) {
				return Integer.parseInt(name.substring(USERID_TAG.length()));
			}
			if (name.startsWith(PASSWD_TAG)) {
				return Integer.parseInt(name.substring(PASSWD_TAG.length()));
			}
		}
		catch (NumberFormatException e) {
			return -1;
		}

		return -1;
	}

	public EMLogonInfo() {
		super();
	}

	/**
	 * Builds an entry from a query-style string, without any server record.
	 */
	public EMLogonInfo(String data) {
		super();
		setData(data);
	}

	public boolean needsInfo() {
		return bNeedsInfo;
	}

	public void needsInfo(boolean needs) {
		bNeedsInfo = needs;
	}

	public String getServerName() {
		return szServerName;
	}

	public String getDatabaseName() {
		return szDatabaseName;
	}

	public String getUserId() {
		return szUserId;
	}

	public void setUserId(String id) {
		szUserId = id;
	}

	public String getPasswd() {
		return szPasswd;
	}

	public void setPasswd(String id) {
		szPasswd = id;
	}

	public String getSubreportName() {
		return szSubreportName;
	}

	/**
	 * An empty name means the entry applies to the main report, not a subreport.
	 */
	protected void setSubreportName(String name) {
		szSubreportName = name;
	}

	public int getIndex() {
		return index;
	}

	protected void setIndex(String name) {
		index = getObjectIndex(name);
	}

	/**
	 * Parses "name=value" pairs separated by "&"; pairs without exactly one "=" part split are
	 * skipped.
	 */
	public void setData(String data) {
		StringTokenizer tokenizer = new StringTokenizer(data, "&");

		while (tokenizer.hasMoreTokens()) {
			StringTokenizer subtok = new StringTokenizer(tokenizer.nextToken(), "=");

			if (subtok.countTokens() != 2) {
				continue;
			}

			String name = subtok.nextToken();
			// Reset per pair, so a pair without "@" clears any earlier subreport name.
			String subreportName = new String();

			StringTokenizer namesubtoks = new StringTokenizer(name, SUBREPORT_SEPARATOR);
			// "user1@Sub=x" splits into name "user1" and subreport "Sub".
			if (namesubtoks.countTokens() >= 2) {
				name = namesubtoks.nextToken();
				subreportName = namesubtoks.nextToken();
			}

			// Index and subreport are set for every kept pair, even one that is neither user nor
			// password; the last pair wins.
			setIndex(name);
			setSubreportName(subreportName);

			if (name.startsWith(USERID_TAG)) {
				setUserId(subtok.nextToken());
			}
			else if (name.startsWith(PASSWD_TAG)) {
				setPasswd(subtok.nextToken());
			}
		}
	}

	/**
	 * Fields are read in record order: flag, server, database, subreport, index.
	 */
	public boolean init(TSLVRecord tslvRecord, ServerMessage serverMessage) {
		ServerReportChannel reportChannel = serverMessage.getReportChannel();

		try {
			bNeedsInfo = tslvRecord.readBoolean();

			szServerName = tslvRecord.readUTF8String();

			szDatabaseName = tslvRecord.readUTF8String();

			// User id and password are not sent by the server; they start empty and are filled in
			// later.
			szUserId = new String();

			szPasswd = new String();

			szSubreportName = tslvRecord.readUTF8String();

			// The index is one unsigned byte, so 0 to 255.
			int index = tslvRecord.readUnsignedByte();

			this.index = index;
		}
		catch (IOException e) {
			return false;
		}

		// Registered with the channel only after a full read.
		reportChannel.addLogonInfo(this);

		return true;
	}

	public String toString() {
		if (szSubreportName.length() > 0) {
			// In the case that the szSubreportName is set we are specifying this logon information
			// is designated for the subreport.  So we will prepend the "@" + subreportName to indcate
			// to the server that this is a logon request for the subreport.
			return new StringBuffer().append(USERID_TAG).append(index).append(SUBREPORT_SEPARATOR).append(szSubreportName).append("=").append(szUserId).append("&").append(PASSWD_TAG).append(index).append(SUBREPORT_SEPARATOR).append(szSubreportName).append("=").append(szPasswd).toString();
		}
		// Main report form, e.g. index 1 gives "user1=id&password1=pw".
		return new StringBuffer().append(USERID_TAG).append(index).append("=").append(szUserId).append("&").append(PASSWD_TAG).append(index).append("=").append(szPasswd).toString();
	}
}

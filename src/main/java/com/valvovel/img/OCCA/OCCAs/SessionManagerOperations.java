/*
 * Operations a SessionManager offers: a logon returning a status code, and free.
 */
package com.valvovel.img.OCCA.OCCAs;

public interface SessionManagerOperations {
	int UserLogon(String userName, String secondValue, String computer, String fourthValue,
			ClientSecurityHolder security) throws SecAbuseException;

	void free();
}

/*
 * User exception holding an error number, a severity and a reason; every constructor starts the
 * exception message with the repository ID from dts_information_abuseHelper.
 */
package com.valvovel.img.OCA.OCAsa.DTSInformationPackage;

import com.valvovel.img.OCA.severity;

public final class dts_information_abuse
	extends org.omg.CORBA.UserException
{
	public short errNum;
	public severity severity;
	public String reason;

	public dts_information_abuse() {
		super( dts_information_abuseHelper.id() );
	}

	public dts_information_abuse(
		String _reason,
		short errNum,
		severity severity,
		String reason) {

		// Only the message uses the first argument, appended after a space; the reason field takes
		// the last argument.
		super(dts_information_abuseHelper.id() + " " + _reason );

		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public dts_information_abuse(
			short _errNum,
			severity _severity,
			String _reason) {

		super( dts_information_abuseHelper.id() );

		errNum = _errNum;
		severity = _severity;
		reason = _reason;
	}
}

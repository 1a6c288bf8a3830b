/*
 * User exception holding an error number, a severity and a reason; every constructor puts the
 * repository ID from dts_request_abuseHelper at the start of the message.
 */
package com.valvovel.img.OCA.OCAsa.DTSRequestPackage;

import com.valvovel.img.OCA.severity;

public final class dts_request_abuse
	extends org.omg.CORBA.UserException
{
	public short errNum;
	public severity severity;
	public String reason;

	public dts_request_abuse() {
		super( dts_request_abuseHelper.id() );
	}

	public dts_request_abuse(
		String _reason,
		short errNum,
		severity severity,
		String reason) {

		// The first argument goes only into the message, after a space; the reason field comes
		// from the last argument.
		super(dts_request_abuseHelper.id() + " " + _reason );

		this.errNum = errNum;
		this.severity = severity;
		this.reason = reason;
	}

	public dts_request_abuse(
			short _errNum,
			severity _severity,
			String _reason) {

		super( dts_request_abuseHelper.id() );

		errNum = _errNum;
		severity = _severity;
		reason = _reason;
	}
}

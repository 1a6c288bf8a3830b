/*
 * Lets a dts_request_abuse be passed as an out or inout value; _read, _write and _type each
 * delegate to dts_request_abuseHelper, and _read replaces value.
 */
package com.valvovel.img.OCA.OCAsa.DTSRequestPackage;

public final class dts_request_abuseHolder implements org.omg.CORBA.portable.Streamable  {
	public dts_request_abuse value;

	public dts_request_abuseHolder() {
	}

	public dts_request_abuseHolder(dts_request_abuse initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = dts_request_abuseHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		dts_request_abuseHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return dts_request_abuseHelper.type();
	}
}

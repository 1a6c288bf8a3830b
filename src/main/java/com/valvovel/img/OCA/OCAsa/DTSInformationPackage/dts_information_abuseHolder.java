/*
 * Wraps one dts_information_abuse so it can travel as an out or inout value; _read, _write and
 * _type each delegate to dts_information_abuseHelper, and _read replaces value with a newly read
 * instance.
 */
package com.valvovel.img.OCA.OCAsa.DTSInformationPackage;

public final class dts_information_abuseHolder implements org.omg.CORBA.portable.Streamable  {
	public dts_information_abuse value;

	public dts_information_abuseHolder() {
	}

	public dts_information_abuseHolder(dts_information_abuse initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = dts_information_abuseHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		dts_information_abuseHelper.write(out,value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return dts_information_abuseHelper.type();
	}
}

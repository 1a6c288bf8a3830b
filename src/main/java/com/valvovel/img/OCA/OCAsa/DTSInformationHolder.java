/*
 * Streamable wrapper for passing a DTSInformation reference as an out or inout parameter; each
 * method delegates to DTSInformationHelper.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DTSInformationHolder implements Streamable
{
	/**
	 * May be null, since read returns null for a nil reference.
	 */
	public DTSInformation value;

	public DTSInformationHolder ()
	{
	}

	public DTSInformationHolder (DTSInformation initial)
	{
		this.value = initial;
	}

	public void _read (InputStream _ob_is)
	{
		value = DTSInformationHelper.read(_ob_is);
	}

	public TypeCode _type ()
	{
		return DTSInformationHelper.type();
	}

	public void _write (OutputStream _ob_os)
	{
		DTSInformationHelper.write(_ob_os,value);
	}
}

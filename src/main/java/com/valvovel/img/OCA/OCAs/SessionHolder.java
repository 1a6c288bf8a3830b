/*
 * Carries a Session reference as an out or inout parameter, and delegates reading, writing and the
 * TypeCode to SessionHelper, so its wire form matches SessionHelper's.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class SessionHolder implements Streamable
{
	/**
	 * Stays null until set by the constructor or by _read.
	 */
	public com.valvovel.img.OCA.OCAs.Session value;
	public SessionHolder()
	{
	}
	public SessionHolder(com.valvovel.img.OCA.OCAs.Session initialValue)
	{
		value = initialValue;
	}
	public void _read(InputStream in)
	{
		value = com.valvovel.img.OCA.OCAs.SessionHelper.read(in);
	}
	public void _write(OutputStream out)
	{
		com.valvovel.img.OCA.OCAs.SessionHelper.write(out, value);
	}
	public TypeCode _type()
	{
		return com.valvovel.img.OCA.OCAs.SessionHelper.type();
	}
}

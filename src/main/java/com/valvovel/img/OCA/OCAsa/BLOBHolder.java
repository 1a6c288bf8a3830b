/*
 * Streamable wrapper for passing a char array as an out or inout parameter, delegating marshalling
 * and TypeCode lookup to BLOBHelper.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BLOBHolder implements Streamable
{
	/**
	 * Replaced wholesale by _read.
	 */
	public char[] value;

	public BLOBHolder ()
	{
	}

	public BLOBHolder (char[] initial)
	{
		this.value = initial;
	}

	public void _read (InputStream _ob_is)
	{
		value = BLOBHelper.read(_ob_is);
	}

	public TypeCode _type ()
	{
		return BLOBHelper.type();
	}

	public void _write (OutputStream _ob_os)
	{
		BLOBHelper.write(_ob_os,value);
	}
}

/*
 * Streamable wrapper holding a RightInfoOutStruct for out or inout parameter passing; _read
 * replaces value, _write sends it, and _type reports the helper's TypeCode.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RightInfoOutStructHolder implements Streamable
{
	/**
	 * Starts null with the no-arg constructor.
	 */
	public RightInfoOutStruct value;

	public RightInfoOutStructHolder ()
	{
	}

	public RightInfoOutStructHolder (RightInfoOutStruct initial)
	{
		this.value = initial;
	}

	public void _read (InputStream _ob_is)
	{
		value = RightInfoOutStructHelper.read(_ob_is);
	}

	public void _write (OutputStream _ob_os)
	{
		RightInfoOutStructHelper.write(_ob_os,value);
	}

	public TypeCode _type ()
	{
		return RightInfoOutStructHelper.type();
	}

}

/*
 * Carries a PingerEx reference for out and inout parameters. It marshals value through
 * PingerExHelper and reports that helper's type code.
 */
package com.valvovel.img;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL interface "PingerEx"
 */

public final class PingerExHolder implements Streamable
{

	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public PingerEx value;

	public PingerExHolder()
	{
	}

	public PingerExHolder(PingerEx initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = PingerExHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		PingerExHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return PingerExHelper.type();
	}

}

/*
 * Carries a Pinger reference for out and inout parameters. It reads and writes value through
 * PingerHelper and reports that helper's type code.
 */
package com.valvovel.img;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL interface "Pinger"
 */

public final class PingerHolder implements Streamable
{

	public Pinger value;

	public PingerHolder()
	{
	}

	public PingerHolder(Pinger initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = PingerHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		PingerHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return PingerHelper.type();
	}

}

/*
 * Carries a SeqSessionIds value, an array of session id strings, for out and inout parameters. It
 * delegates marshalling and the type code to SeqSessionIdsHelper.
 */
package com.valvovel.img;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL alias "SeqSessionIds"
 */

public final class SeqSessionIdsHolder implements Streamable
{

	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public String[] value;

	public SeqSessionIdsHolder()
	{
	}

	public SeqSessionIdsHolder(String[] initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = SeqSessionIdsHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		SeqSessionIdsHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return SeqSessionIdsHelper.type();
	}

}

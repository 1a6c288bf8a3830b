/*
 * Streamable holder for out and inout OSCAServiceAdmin parameters, handing reading, writing and
 * the TypeCode to OSCAServiceAdminHelper.
 */
package com.valvovel.img.OSCA.OSCAa;

public final class OSCAServiceAdminHolder
	implements org.omg.CORBA.portable.Streamable
{
	public OSCAServiceAdminHolder() {}

	public OSCAServiceAdminHolder(OSCAServiceAdmin initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = OSCAServiceAdminHelper.read(in);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return OSCAServiceAdminHelper.type();
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		OSCAServiceAdminHelper.write(out, value);
	}

	/**
	 * Null after the no-argument constructor until set or read.
	 */
	public OSCAServiceAdmin value;
}

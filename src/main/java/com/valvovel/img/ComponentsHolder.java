/*
 * Carries a Components reference for out and inout parameters. It reads and writes value through
 * ComponentsHelper and reports that helper's type code.
 */
package com.valvovel.img;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL interface "Components"
 */

public final class ComponentsHolder implements Streamable
{

	/**
	 * Null until it is set by the constructor or by _read.
	 */
	public Components value;

	public ComponentsHolder()
	{
	}

	public ComponentsHolder(Components initial)
	{
		value = initial;
	}

	public void _read(InputStream in)
	{
		value = ComponentsHelper.read(in);
	}

	public void _write(OutputStream out)
	{
		ComponentsHelper.write(out, value);
	}

	public TypeCode _type()
	{
		return ComponentsHelper.type();
	}

}

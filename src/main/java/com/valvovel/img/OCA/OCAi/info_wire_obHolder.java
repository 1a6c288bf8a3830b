/*
 * Wraps an info_wire_ob for use as an out or inout parameter, delegating reading, writing and the
 * TypeCode to info_wire_obHelper.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class info_wire_obHolder implements Streamable
{
	public info_wire_ob value = null;
	public info_wire_obHolder ()
	{
	}
	
	public info_wire_obHolder (info_wire_ob initial)
	{
		value = initial;
	}
	
	public void _read (InputStream i)
	{
		value = info_wire_obHelper.read (i);
	}
	
	public void _write (OutputStream o)
	{
		info_wire_obHelper.write (o,value);
	}
	
	public TypeCode _type ()
	{
		return info_wire_obHelper.type ();
	}
}

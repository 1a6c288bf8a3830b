/*
 * Wraps a Batch reference for use as an out or inout parameter, delegating reading, writing and
 * the TypeCode to BatchHelper.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class BatchHolder implements Streamable
{
	public Batch value = null;
	
	public BatchHolder ()
	{
	}
	
	public BatchHolder (Batch initial)
	{
		value = initial;
	}
	
	public void _read (InputStream i)
	{
		value = BatchHelper.read (i);
	}
	
	public void _write (OutputStream o)
	{
		BatchHelper.write (o,value);
	}
	
	public TypeCode _type ()
	{
		return BatchHelper.type ();
	}
}

/*
 * Wraps a BatchError so that it can be passed as an out or inout parameter; reading, writing and
 * the TypeCode all delegate to BatchErrorHelper.
 */
package com.valvovel.img.OCA.OCAi.InfoStorePackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class BatchErrorHolder implements Streamable
{
	public BatchError value = null;
	public BatchErrorHolder ()
	{
	}
	
	public BatchErrorHolder (BatchError initial)
	{
		value = initial;
	}
	
	public void _read (InputStream i)
	{
		value = BatchErrorHelper.read (i);
	}
	
	public void _write (OutputStream o)
	{
		BatchErrorHelper.write (o,value);
	}
	
	public TypeCode _type ()
	{
		return BatchErrorHelper.type ();
	}
}

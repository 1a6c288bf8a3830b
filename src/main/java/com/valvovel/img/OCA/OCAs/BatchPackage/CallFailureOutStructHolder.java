/*
 * Holds a CallFailureOutStruct in a public mutable field so it can be passed as an out or inout
 * CORBA argument. Each Streamable method hands off to CallFailureOutStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CallFailureOutStructHolder implements Streamable
{
	/**
	 * Starts null with the no-argument constructor and is replaced wholesale by _read.
	 */
	public com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct value = null;

	public CallFailureOutStructHolder ()
	{
	}

	public CallFailureOutStructHolder (com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStructHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStructHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStructHelper.type ();
	}
}

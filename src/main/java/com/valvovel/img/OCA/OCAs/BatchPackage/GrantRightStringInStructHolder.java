/*
 * Holds a GrantRightStringInStruct in a public mutable field so it can be an out or inout CORBA
 * argument. Reading, writing and TypeCode lookup are forwarded to GrantRightStringInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GrantRightStringInStructHolder implements Streamable
{
	/**
	 * Null unless it is given to the constructor or filled by _read.
	 */
	public com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct value = null;

	public GrantRightStringInStructHolder ()
	{
	}

	public GrantRightStringInStructHolder (com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStructHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStructHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		// Returns the helper's cached struct TypeCode.
		return com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStructHelper.type ();
	}
}

/*
 * Keeps a GrantRightDWordInStruct in a public mutable field for out and inout CORBA arguments.
 * Every Streamable method delegates to GrantRightDWordInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GrantRightDWordInStructHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor; _write hands this value to the helper unchanged.
	 */
	public com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct value = null;

	public GrantRightDWordInStructHolder ()
	{
	}

	public GrantRightDWordInStructHolder (com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		// Overwrites value with a freshly read struct.
		value = com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStructHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStructHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStructHelper.type ();
	}
}

/*
 * Boxes a GrantRightBoolInStruct in a public field for use as an out or inout CORBA argument.
 * _read, _write and _type all forward to GrantRightBoolInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GrantRightBoolInStructHolder implements Streamable
{
	/**
	 * Null after the no-argument constructor; _write hands it to the helper as it is.
	 */
	public com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct value = null;

	public GrantRightBoolInStructHolder ()
	{
	}

	public GrantRightBoolInStructHolder (com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct initialValue)
	{
		value = initialValue;
	}

	/**
	 * Replaces whatever value held before with the newly decoded struct.
	 */
	public void _read (InputStream i)
	{
		value = com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStructHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStructHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStructHelper.type ();
	}
}

/*
 * Wraps a BatchOutTag in a mutable Streamable box so it can serve as an out or inout CORBA
 * argument, handing reading, writing and TypeCode lookup to BatchOutTagHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class BatchOutTagHolder implements Streamable
{
	/**
	 * Null until it is set by a constructor or by _read; _write passes it unchanged to the helper.
	 */
	public com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag value = null;

	public BatchOutTagHolder ()
	{
	}

	public BatchOutTagHolder (com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTag initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTagHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTagHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return com.valvovel.img.OCA.OCAs.BatchPackage.BatchOutTagHelper.type ();
	}
}

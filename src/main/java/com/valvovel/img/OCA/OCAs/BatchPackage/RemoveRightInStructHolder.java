/*
 * Streamable wrapper that lets a RemoveRightInStruct be passed as an out or inout parameter; each
 * stream and type method delegates to RemoveRightInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class RemoveRightInStructHolder implements Streamable
{
	/**
	 * Null until set or filled by _read.
	 */
	public RemoveRightInStruct value;

	public RemoveRightInStructHolder ()
	{
	}

	public RemoveRightInStructHolder (RemoveRightInStruct initial)
	{
		this.value = initial;
	}

	public void _read (InputStream _ob_is)
	{
		value = RemoveRightInStructHelper.read(_ob_is);
	}

	public void _write (OutputStream _ob_os)
	{
		RemoveRightInStructHelper.write(_ob_os,value);
	}

	public TypeCode _type ()
	{
		return RemoveRightInStructHelper.type();
	}

}

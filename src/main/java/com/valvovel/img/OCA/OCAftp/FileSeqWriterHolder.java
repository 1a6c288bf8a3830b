/*
 * Carries a FileSeqWriter reference in value for use where a Streamable is required; _read, _write
 * and _type all go through FileSeqWriterHelper, and the no-argument constructor leaves value null.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FileSeqWriterHolder implements Streamable
{
	public FileSeqWriter value = null;

	public FileSeqWriterHolder ()
	{
	}

	public FileSeqWriterHolder (FileSeqWriter initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = FileSeqWriterHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		FileSeqWriterHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return FileSeqWriterHelper.type ();
	}
}

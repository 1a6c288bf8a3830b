/*
 * Carries a FileSeqReader reference in value for use where a Streamable is required; _read, _write
 * and _type all go through FileSeqReaderHelper, and the no-argument constructor leaves value null.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FileSeqReaderHolder implements Streamable
{
	public FileSeqReader value = null;

	public FileSeqReaderHolder ()
	{
	}
	
	public FileSeqReaderHolder (FileSeqReader initialValue)
	{
		value = initialValue;
	}

	public void _read (InputStream i)
	{
		value = FileSeqReaderHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		FileSeqReaderHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return FileSeqReaderHelper.type ();
	}
}

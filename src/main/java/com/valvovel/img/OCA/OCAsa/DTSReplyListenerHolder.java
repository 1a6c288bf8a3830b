/*
 * Streamable wrapper for passing a DTSReplyListener reference as an out or inout parameter, with
 * reading, writing and TypeCode delegated to DTSReplyListenerHelper.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DTSReplyListenerHolder implements Streamable
{
	/**
	 * Null until assigned or read from a stream.
	 */
	public DTSReplyListener value;

	public DTSReplyListenerHolder ()
	{
	}

	public DTSReplyListenerHolder (DTSReplyListener initial)
	{
		this.value = initial;
	}

	public void _read (InputStream _ob_is)
	{
		value = DTSReplyListenerHelper.read(_ob_is);
	}

	public TypeCode _type ()
	{
		return DTSReplyListenerHelper.type();
	}

	public void _write (OutputStream _ob_os)
	{
		DTSReplyListenerHelper.write(_ob_os,value);
	}
}

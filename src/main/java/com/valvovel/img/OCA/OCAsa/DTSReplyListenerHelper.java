/*
 * Handles DTSReplyListener references: writes and reads them as object references, wraps them in
 * Any values, and narrows generic CORBA objects. A reference that already is a DTSReplyListener is
 * returned directly. Otherwise narrow and read build a _DTSReplyListenerStub that shares the
 * original object's delegate.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class DTSReplyListenerHelper
{
	/**
	 * Interface TypeCode, built on the first type() call and reused.
	 */
	private static TypeCode typeCode_;

	public static DTSReplyListener extract (Any any)
	{
		if(any.type().equivalent(type()))
			return DTSReplyListenerHelper.read(any.create_input_stream());
		throw new BAD_OPERATION();
	}

	public static String id ()
	{
		return "IDL:img.valvovel.com/OCA/OCAsa/DTSReplyListener:2.0";
	}

	public static void insert (Any any, DTSReplyListener val)
	{
		OutputStream out = any.create_output_stream();
		DTSReplyListenerHelper.write(out,val);
		any.read_value(out.create_input_stream(),type());
	}

	public static DTSReplyListener narrow (org.omg.CORBA.Object val)
	{
		if(val == null)
			return null;
		try
		{
			// A failed cast is swallowed so the code falls through to the repository-id check.
			return (DTSReplyListener)val;
		}
		catch(ClassCastException ex)
		{}

		// _is_a checks support for this interface's id; a null input has already returned null,
		// and a non-match raises BAD_PARAM.
		if(val._is_a(id()))
		{
			_DTSReplyListenerStub _ob_stub = new _DTSReplyListenerStub();
			ObjectImpl _ob_impl = (ObjectImpl)val;
			((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
			return (DTSReplyListener)_ob_stub;
		}

		throw new BAD_PARAM();
	}

	public static DTSReplyListener read (InputStream _ob_is)
	{
		org.omg.CORBA.Object _ob_v = _ob_is.read_Object();
		if(_ob_v == null)
			return null;
		try
		{
			return (DTSReplyListener)_ob_v;
		}
		catch(ClassCastException ex)
		{}

		// read skips the _is_a check that narrow makes and wraps the delegate directly.
		ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
		_DTSReplyListenerStub _ob_stub = new _DTSReplyListenerStub();
		((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
		return (DTSReplyListener)_ob_stub;
	}

	public static TypeCode type ()
	{
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			typeCode_ = orb.create_interface_tc(id(),"DTSReplyListener");
		}
		return typeCode_;
	}

	public static void write (OutputStream _ob_os, DTSReplyListener val)
	{
		_ob_os.write_Object(val);
	}
}

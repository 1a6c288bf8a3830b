/*
 * Converts Pinger object references to and from CORBA streams and Any values, and narrows generic
 * references to Pinger. insert marshals through write, and extract checks the Any's type code
 * against the cached type() before it reads. When a reference is not already a Pinger Java object,
 * read wraps its delegate in a _PingerStub. narrow does the same only after _is_a confirms the
 * Pinger id, and throws BAD_PARAM otherwise.
 */
package com.valvovel.img;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 *	Generated from IDL interface "Pinger"
 */

public final class PingerHelper
{
	/**
	 * Built by the first type() call and reused afterwards.
	 */
	private static TypeCode typeCode_ = null;
	public static void insert(Any any, Pinger val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static Pinger extract(Any any)
	{
		if (any.type().equivalent(type()))
		{
			return read(any.create_input_stream());
		}
		throw(new BAD_OPERATION());
	}

	public static TypeCode type()
	{
		if(typeCode_ == null)
		{
			// Uses the ORB.init() singleton, not the ORB stored by ORBHelper.
			ORB orb = ORB.init();
			typeCode_ = orb.create_interface_tc(id(), "Pinger");
		}
		return(typeCode_);
	}

	public static String id()
	{
		return("IDL:Pinger:1.0");
	}

	public static Pinger read(InputStream _ob_is)
	{
		org.omg.CORBA.Object _ob_v = _ob_is.read_Object();
		if (_ob_v == null) return null;
		try {
			return((Pinger)_ob_v);
		} catch (ClassCastException _ob_ex) {
			ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
			_PingerStub _ob_stub = new _PingerStub();
			((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
			return(_ob_stub);
		}
	}

	public static void write(OutputStream _ob_os, Pinger _ob_v)
	{
		_ob_os.write_Object(_ob_v);
	}

	public static Pinger narrow(org.omg.CORBA.Object _ob_v)
	{
		if (_ob_v == null)
			return null;
		try {
			return((Pinger)_ob_v);
		} catch (ClassCastException _ob_ex) {
			// A PingerEx object also reports this id, so it can be narrowed here too.
			if (_ob_v._is_a(id())) {
				_PingerStub _ob_stub = new _PingerStub();
				ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
				((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
				return(_ob_stub);
			}
		}
		throw(new BAD_PARAM());
	}

}

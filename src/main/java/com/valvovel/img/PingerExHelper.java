/*
 * Converts PingerEx object references to and from CORBA streams and Any values, and narrows
 * generic references to PingerEx. extract compares the Any's type code with type(), which is built
 * once from the default ORB and cached. read and narrow return the object itself when it already
 * implements PingerEx, and otherwise copy its delegate into a new _PingerExStub. narrow builds the
 * stub only when the object reports the PingerEx id and throws BAD_PARAM otherwise. A null
 * reference yields null.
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
 *	Generated from IDL interface "PingerEx"
 */

public final class PingerExHelper
{
	private static TypeCode typeCode_ = null;
	public static void insert(Any any, PingerEx val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		// Marshals into a scratch stream, then loads those bytes into the Any tagged with the
		// PingerEx type code.
		any.read_value(out.create_input_stream(), type());
	}

	public static PingerEx extract(Any any)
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
			// Uses the ORB.init() singleton, not the ORB held by ORBHelper.
			ORB orb = ORB.init();
			typeCode_ = orb.create_interface_tc(id(), "PingerEx");
		}
		return(typeCode_);
	}

	public static String id()
	{
		return("IDL:PingerEx:3.0");
	}

	public static PingerEx read(InputStream _ob_is)
	{
		org.omg.CORBA.Object _ob_v = _ob_is.read_Object();
		if (_ob_v == null) return null;
		try {
			return((PingerEx)_ob_v);
		} catch (ClassCastException _ob_ex) {
			ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
			_PingerExStub _ob_stub = new _PingerExStub();
			((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
			return(_ob_stub);
		}
	}

	public static void write(OutputStream _ob_os, PingerEx _ob_v)
	{
		_ob_os.write_Object(_ob_v);
	}

	public static PingerEx narrow(org.omg.CORBA.Object _ob_v)
	{
		if (_ob_v == null)
			return null;
		try {
			return((PingerEx)_ob_v);
		} catch (ClassCastException _ob_ex) {
			if (_ob_v._is_a(id())) {
				_PingerExStub _ob_stub = new _PingerExStub();
				ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
				((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
				return(_ob_stub);
			}
		}
		throw(new BAD_PARAM());
	}

}

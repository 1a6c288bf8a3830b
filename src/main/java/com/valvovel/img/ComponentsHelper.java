/*
 * Converts Components object references to and from CORBA streams and Any values, and narrows
 * generic references to Components. insert and extract go through write and read. extract first
 * checks the Any's type code against type(), which is built once and then cached. read and narrow
 * return the object itself when it already is a Components, and otherwise wrap its delegate in a
 * _ComponentsStub. narrow first checks _is_a against id() and throws BAD_PARAM on a mismatch.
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
import com.valvovel.helper.ORBHelper;

/**
 *	Generated from IDL interface "Components"
 */

public final class ComponentsHelper
{
	/**
	 * Cached by the first type() call and null until then.
	 */
	private static TypeCode typeCode_ = null;
	public static void insert(Any any, com.valvovel.img.Components val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		// Marshals into a scratch stream, then loads those bytes into the Any tagged with the
		// Components type code.
		any.read_value(out.create_input_stream(), type());
	}

	public static com.valvovel.img.Components extract(Any any)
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
			// Takes the ORB stored by ORBHelper.init(args, props). That call must come first, or
			// orb is null here.
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "Components");
		}
		return(typeCode_);
	}

	public static String id()
	{
		return("IDL:Components:1.0");
	}

	public static com.valvovel.img.Components read(InputStream _ob_is)
	{
		org.omg.CORBA.Object _ob_v = _ob_is.read_Object();
		if (_ob_v == null) return null;
		try {
			return((com.valvovel.img.Components)_ob_v);
		} catch (ClassCastException _ob_ex) {
			// The reference is not a Components Java object, so its delegate is copied into a new
			// stub. The cast assumes the ORB returned an ObjectImpl.
			ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
			com.valvovel.img._ComponentsStub _ob_stub = new com.valvovel.img._ComponentsStub();
			((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
			return(_ob_stub);
		}
	}

	public static void write(OutputStream _ob_os, com.valvovel.img.Components _ob_v)
	{
		_ob_os.write_Object(_ob_v);
	}

	public static com.valvovel.img.Components narrow(org.omg.CORBA.Object _ob_v)
	{
		if (_ob_v == null)
			return null;
		try {
			return((com.valvovel.img.Components)_ob_v);
		} catch (ClassCastException _ob_ex) {
			if (_ob_v._is_a(id())) {
				com.valvovel.img._ComponentsStub _ob_stub = new com.valvovel.img._ComponentsStub();
				ObjectImpl _ob_impl = (ObjectImpl)_ob_v;
				((ObjectImpl)_ob_stub)._set_delegate(_ob_impl._get_delegate());
				return(_ob_stub);
			}
		}
		throw(new BAD_PARAM());
	}

}

package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class SessionHelper
{
	/**
	 * Marshals the reference into a fresh stream and loads that stream into the Any tagged with
	 * the Session TypeCode.
	 */
	public static void insert(Any any, com.valvovel.img.OCA.OCAs.Session val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	/**
	 * Only an Any whose TypeCode is equivalent to Session is accepted; any other type raises
	 * BAD_OPERATION.
	 */
	public static com.valvovel.img.OCA.OCAs.Session extract(Any any)
	{
		if (!any.type().equivalent(type()))
			throw new BAD_OPERATION();
		return read(any.create_input_stream());
	}

	/**
	 * Cached Session TypeCode, filled on the first call to type().
	 */
	private static TypeCode typeCode_;

	public static TypeCode type()
	{
		// The first call creates the TypeCode through ORBHelper.init(); later calls reuse the
		// cached value.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "Session");
		}
		return typeCode_;
	}

	public static String id()
	{
		return "IDL:OCA/OCAs/Session:3.0";
	}

	/**
	 * A null reference in the stream yields null.
	 */
	public static com.valvovel.img.OCA.OCAs.Session read(InputStream inarg)
	{
		org.omg.CORBA.Object obj = inarg.read_Object();
		if (obj == null)
			return null;
		try
		{
			return (com.valvovel.img.OCA.OCAs.Session) obj;
		}
		catch (ClassCastException receive)
		{
			// Unlike narrow, this wraps the delegate in a stub without an _is_a check.
			ObjectImpl _o = (ObjectImpl) obj;
			_SessionStub _bs = new _SessionStub();
			((ObjectImpl) _bs)._set_delegate(_o._get_delegate());
			return _bs;
		}
	}

	public static void write(
		OutputStream out,
		com.valvovel.img.OCA.OCAs.Session val)
	{
		out.write_Object(val);
	}

	/**
	 * Null gives null; a reference that already is a Session is returned as is, and otherwise the
	 * remote _is_a decides between wrapping it in a stub and BAD_PARAM.
	 */
	public static com.valvovel.img.OCA.OCAs.Session narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		try
		{
			return (com.valvovel.img.OCA.OCAs.Session) obj;
		}
		catch (ClassCastException receive)
		{
			if (obj._is_a(id()))
			{
				_SessionStub _bs = new _SessionStub();
				ObjectImpl _o = (ObjectImpl) obj;
				((ObjectImpl) _bs)._set_delegate(_o._get_delegate());
				return _bs;
			}
		}
		throw new BAD_PARAM();
	}

}

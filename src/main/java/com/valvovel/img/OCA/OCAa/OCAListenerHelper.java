/*
 * Marshals OCAListener references through CORBA streams and Any values, and narrows generic
 * references to the listener type. When the incoming reference is not already an OCAListener, read
 * and narrow build an _OCAListenerStub that reuses its delegate, so calls on the stub reach the
 * same remote object.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class OCAListenerHelper
{
	private static TypeCode typeCode_;

	public static void insert(Any a, OCAListener that)
	{
		OutputStream out = a.create_output_stream();
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}
	
	public static OCAListener extract(Any a)
	{
		if (a.type().equivalent(type()))
		{
			return read(a.create_input_stream());
		}
		throw new BAD_OPERATION();
	}
	
	public static TypeCode type()
	{
		// The TypeCode is created once, from id() and the interface name, using the ORB that
		// ORBHelper provides.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "OCAListener");
		}
		return typeCode_;
	}
	
	public static String id() {
		return "IDL:img.valvovel.com/OCA/OCAa/OCAListener:3.0";
	}
	
	public static OCAListener read(InputStream in)
	{
		org.omg.CORBA.Object object = in.read_Object();
		// A nil reference reads as null, and no stub is built.
		if (object == null) return null;
		
		try
		{
			return (OCAListener) object;
		}
		catch (ClassCastException e)
		{
			ObjectImpl objectImpl = (ObjectImpl) object;
			_OCAListenerStub that = new _OCAListenerStub();
			that._set_delegate(objectImpl._get_delegate());
			return that;
		}
	}
	
	public static void write(OutputStream out, OCAListener that)
	{
		out.write_Object(that);
	}
	
	public static OCAListener narrow(org.omg.CORBA.Object that)
	{
		if (that != null)
		{
			try
			{
				return (OCAListener) that;
			}
			catch (ClassCastException e)
			{
				// The reference is wrapped only if a remote _is_a check confirms the listener id;
				// otherwise it is refused with BAD_PARAM.
				if (that._is_a(id()))
				{
					_OCAListenerStub other = new _OCAListenerStub();
					ObjectImpl objectImpl = (ObjectImpl) that;
					other._set_delegate(objectImpl._get_delegate());
					return other;
				}
				throw new BAD_PARAM();
			}
		}
		return null;
	}
}

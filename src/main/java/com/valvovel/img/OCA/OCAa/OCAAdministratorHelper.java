/*
 * Converts OCAAdministrator references to and from CORBA streams and Any values, and turns plain
 * object references into typed ones. Reading and narrowing return the object itself when it
 * already implements the interface; otherwise they wrap it in a new _OCAAdministratorStub that
 * shares the incoming reference's delegate. type() supplies the TypeCode that insert attaches and
 * extract compares against.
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

public final class OCAAdministratorHelper
{
	/**
	 * Built on the first type() call and reused on every later call.
	 */
	private static TypeCode typeCode_;

	public static void insert(Any a, OCAAdministrator that)
	{
		OutputStream out = a.create_output_stream();
		write(out, that);
		// The Any takes its value back from the stream it was just written to, tagged with this
		// interface's TypeCode.
		a.read_value(out.create_input_stream(), type());
	}
	
	public static OCAAdministrator extract(Any a)
	{
		// An Any holding any other type is rejected with BAD_OPERATION and is not read.
		if (a.type().equivalent(type()))
		{
			return read(a.create_input_stream());
		}
		throw new BAD_OPERATION();
	}
	
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "OCAAdministrator");
		}
		return typeCode_;
	}
	
	public static String id() {
		return "IDL:img.valvovel.com/OCA/OCAa/OCAAdministrator:3.0";
	}
	
	public static OCAAdministrator read(InputStream in)
	{
		org.omg.CORBA.Object object = in.read_Object();
		if (object == null) return null;
		
		try
		{
			return (OCAAdministrator) object;
		}
		catch (ClassCastException e)
		{
			ObjectImpl objectImpl = (ObjectImpl) object;
			_OCAAdministratorStub that = new _OCAAdministratorStub();
			that._set_delegate(objectImpl._get_delegate());
			return that;
		}
	}
	
	public static void write(OutputStream out, OCAAdministrator that)
	{
		out.write_Object(that);
	}
	
	public static OCAAdministrator narrow(org.omg.CORBA.Object that)
	{
		if (that != null)
		{
			try
			{
				return (OCAAdministrator) that;
			}
			catch (ClassCastException e)
			{
				if (that._is_a(id()))
				{
					_OCAAdministratorStub other = new _OCAAdministratorStub();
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

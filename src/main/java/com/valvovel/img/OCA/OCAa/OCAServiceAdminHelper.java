/*
 * Moves OCAServiceAdmin references through CORBA streams and Any values, and narrows plain
 * references to this type. read and narrow return the object itself when it already implements
 * OCAServiceAdmin; otherwise they wrap its delegate in a new _OCAServiceAdminStub, so a successful
 * call yields either a typed reference or null.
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

public final class OCAServiceAdminHelper
{
	private static TypeCode typeCode_;

	public static void insert(Any a, OCAServiceAdmin that)
	{
		OutputStream out = a.create_output_stream();
		write(out, that);
		// Writing the reference and then reading it back into the Any fixes the Any's TypeCode to
		// this interface, which extract later requires.
		a.read_value(out.create_input_stream(), type());
	}
	
	public static OCAServiceAdmin extract(Any a)
	{
		if (a.type().equivalent(type()))
		{
			return read(a.create_input_stream());
		}
		throw new BAD_OPERATION();
	}
	
	/**
	 * The TypeCode is created lazily, and the ORB is obtained only on the first call.
	 */
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_interface_tc(id(), "OCAServiceAdmin");
		}
		return typeCode_;
	}
	
	public static String id() {
		return "IDL:img.valvovel.com/OCA/OCAa/OCAServiceAdmin:3.0";
	}
	
	public static OCAServiceAdmin read(InputStream in)
	{
		org.omg.CORBA.Object object = in.read_Object();
		if (object == null) return null;
		
		try
		{
			return (OCAServiceAdmin) object;
		}
		catch (ClassCastException e)
		{
			ObjectImpl objectImpl = (ObjectImpl) object;
			_OCAServiceAdminStub that = new _OCAServiceAdminStub();
			that._set_delegate(objectImpl._get_delegate());
			return that;
		}
	}
	
	public static void write(OutputStream out, OCAServiceAdmin that)
	{
		out.write_Object(that);
	}
	
	public static OCAServiceAdmin narrow(org.omg.CORBA.Object that)
	{
		if (that != null)
		{
			try
			{
				return (OCAServiceAdmin) that;
			}
			catch (ClassCastException e)
			{
				// A failed cast does not end the attempt: the remote object is asked whether it
				// supports this id before BAD_PARAM is thrown.
				if (that._is_a(id()))
				{
					_OCAServiceAdminStub other = new _OCAServiceAdminStub();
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

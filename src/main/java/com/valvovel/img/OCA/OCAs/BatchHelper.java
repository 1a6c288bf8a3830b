/*
 * Moves Batch object references through CORBA streams and Anys, and narrows generic references to
 * Batch. read and narrow both try a plain cast first. Otherwise they wrap the reference's delegate
 * in a _BatchStub. narrow also asks the object, through _is_a, whether it supports the Batch
 * repository id. The interface TypeCode is built once and cached.
 */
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

final public class BatchHelper
{
	private static TypeCode typeCode_ = null;
	public static void insert (Any a, Batch that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static Batch extract (Any a)
	{
		if (!a.type ().equivalent (type ()))
			throw new BAD_OPERATION();
		return read (a.create_input_stream ());
	}
	
	public static TypeCode type ()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init ();
			typeCode_ = orb.create_interface_tc (id (), "Batch");
		}
		return typeCode_;
	}
	
	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch:3.0";
	}
	
	public static Batch read (InputStream istream)
	{
		org.omg.CORBA.Object obj = istream.read_Object ();
		// A nil reference on the stream yields null rather than a stub.
		if (obj == null)
			return null;
		try
		{
		    return (Batch) obj;
		}
		catch (ClassCastException ex)
		{
		    // It's really an ObjectImpl, downcast it to the stub.
		    ObjectImpl obj_impl = (ObjectImpl) obj;
		    _BatchStub stub = new _BatchStub ();
		    // The stub shares the original reference's delegate, so its calls go through the same
		    // ORB binding.
		    stub._set_delegate (obj_impl._get_delegate ());
		    return stub;
		}
	}
	
	public static void write (OutputStream ostream, Batch value)
	{
		ostream.write_Object ( value);
	}

	public static Batch narrow (org.omg.CORBA.Object val)
	{
		if (val == null)
			return null;
		try
		{
			return (Batch) val;
		}
		catch (ClassCastException ex)
		{
			// A reference that does not report the Batch id is refused with BAD_PARAM instead of
			// being wrapped.
			if (val._is_a (id ()))
			{
				_BatchStub stub = new _BatchStub ();
				ObjectImpl obj = (ObjectImpl)val;
				stub._set_delegate (obj._get_delegate ());
				return stub;
			}
			else
			{
				throw new BAD_PARAM();
			}
		}
	}
}

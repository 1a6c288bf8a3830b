/*
 * Supports the ERRCODE alias of err_num. The short value is read and written by err_numHelper, and
 * the alias TypeCode wraps that helper's TypeCode. The TypeCode is built once and cached, and
 * extract rejects any Any whose type is not equivalent.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;
import com.valvovel.img.OCA.err_numHelper;

final public class ERRCODEHelper
{
	private static TypeCode typeCode_ = null;
	public static void insert (Any a, short that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static short extract (Any a)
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
			// Building the alias also builds the err_num TypeCode through its helper if it is not
			// cached yet.
			typeCode_ = orb.create_alias_tc (id (), "ERRCODE", err_numHelper.type());
		}
		return typeCode_;
	}
	
	public static String id ()
	{
		return "IDL:OCA/OCAs/ERRCODE:1.0";
	}
	
	public static short read (InputStream istream)
	{
		short value = err_numHelper.read (istream);
		return value;
	}
	
	public static void write (OutputStream ostream, short value)
	{
		err_numHelper.write (ostream,value);
	}
}

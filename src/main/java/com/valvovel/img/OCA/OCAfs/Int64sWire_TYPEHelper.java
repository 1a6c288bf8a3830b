/*
 * Treats Int64sWire under the alias name Int64sWire_TYPE. The type code is an alias wrapping
 * Int64sWireHelper.type(), while read and write hand straight off to Int64sWireHelper, so a value
 * is encoded exactly as a plain Int64sWire.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class Int64sWire_TYPEHelper
{

	public static void insert (Any any, Int64sWire val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		// Reading the just-written bytes back with type() stores both the encoded value and the
		// alias type code in the Any.
		any.read_value (out.create_input_stream (), type ());
	}

	public static Int64sWire extract (Any any)
	{
		// An Any whose type code is not equivalent to the alias raises BAD_OPERATION instead of
		// being decoded.
		if (any.type ().equivalent (type ()))
			return read (any.create_input_stream ());
		else
			throw new BAD_OPERATION ();
	}

	private static TypeCode typeCode_ = null;

	public static TypeCode type ()
	{
		// Built on the first call from the ORB returned by ORBHelper.init() and kept in typeCode_
		// for later calls.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_alias_tc (id (), "Int64sWire_TYPE", Int64sWireHelper.type ());
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAfs/Int64sWire_TYPE:1.0";
	}

	public static Int64sWire read (InputStream in)
	{
		final Int64sWire val = Int64sWireHelper.read (in);


		return val;
	}

	public static void write (OutputStream out, Int64sWire val)
	{
		Int64sWireHelper.write (out, val);
	}
}

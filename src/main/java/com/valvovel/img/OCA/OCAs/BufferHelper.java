/*
 * Supports the Buffer alias of an octet sequence. Its TypeCode aliases SeqOctetHelper's, and read
 * and write delegate to SeqOctetHelper, so a Buffer travels as a plain byte array. The alias
 * TypeCode is built once and cached, and extract rejects any Any whose type is not equivalent.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;
import com.valvovel.img.OCA.SeqOctetHelper;

final public class BufferHelper
{
	private static TypeCode typeCode_ = null;
	public static void insert (Any a, byte[] that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static byte[] extract (Any a)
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
			// Building the alias also builds the underlying octet sequence TypeCode if it is not
			// cached yet.
			typeCode_ = orb.create_alias_tc (id (), "Buffer", SeqOctetHelper.type());
		}
		return typeCode_;
	}
	
	public static String id ()
	{
		return "IDL:OCA/OCAs/Buffer:1.0";
	}
	
	public static byte[] read (InputStream istream)
	{
		byte[] value = SeqOctetHelper.read (istream);
		return value;
	}
	
	public static void write (OutputStream ostream, byte[] value)
	{
		SeqOctetHelper.write (ostream,value);
	}
}

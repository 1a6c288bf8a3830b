/*
 * Supports the info_wire_ob_TYPE alias. Its TypeCode wraps the info_wire_ob struct TypeCode, and
 * read and write delegate to info_wire_obHelper, so the alias and the struct share one wire
 * format.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

final public class info_wire_ob_TYPEHelper
{
	private static TypeCode typeCode_ = null;
	public static void insert (Any a, info_wire_ob that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static info_wire_ob extract (Any a)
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
			// Built once and cached; building it also builds and caches the struct TypeCode if
			// that is not cached yet.
			typeCode_ = orb.create_alias_tc (id (), "info_wire_ob_TYPE", info_wire_obHelper.type());
		}
		return typeCode_;
	}
	
	public static String id ()
	{
		return "IDL:OCA/OCAi/info_wire_ob_TYPE:1.0";
	}
	
	public static info_wire_ob read (InputStream istream)
	{
		info_wire_ob value = info_wire_obHelper.read (istream);
		return value;
	}
	
	public static void write (OutputStream ostream, info_wire_ob value)
	{
		info_wire_obHelper.write (ostream,value);
	}
}

/*
 * Converts file_write_mode values to and from the wire and Any values: write sends the mode's
 * integer as an unsigned long, read maps it back through file_write_mode.from_int, and type()
 * builds and caches an enum type code whose member order fwm_none, fwm_create, fwm_append matches
 * the integers 0, 1, 2.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

//
// IDL:OCA/OCAftp/file_write_mode:1.0
//
/**
 	Helper for the file write mode type
 */
public final class file_write_modeHelper
{
	private static TypeCode typeCode_;


	public static void insert(Any any, file_write_mode val)
	{
		OutputStream _os = any.create_output_stream();
		write(_os, val);
		any.read_value(_os.create_input_stream(), type());
	}
	public static file_write_mode extract(Any any)
	{
		// An Any holding any other type, such as a plain unsigned long, is rejected with
		// BAD_OPERATION before any bytes are read.
		if (!any.type().equivalent(type()))
			throw new BAD_OPERATION();
		InputStream _is = any.create_input_stream();
		return read(_is);
	}
	public static TypeCode type()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			typeCode_ = orb.create_enum_tc(id(), "file_write_mode", new String[] {"fwm_none","fwm_create","fwm_append"});
		}
		return typeCode_;
	}

	public static String id()
	{
		return "IDL:OCA/OCAftp/file_write_mode:1.0";
	}

	public static file_write_mode read(InputStream _is)
	{
		file_write_mode _value;
		// A received value outside 0 to 2 has no entry in from_int's three-slot table and raises
		// ArrayIndexOutOfBoundsException.
		_value = file_write_mode.from_int(_is.read_ulong());
		return _value;
	}
	public static void write(OutputStream _os, file_write_mode val)
	{
		_os.write_ulong(val.value());
	}
}

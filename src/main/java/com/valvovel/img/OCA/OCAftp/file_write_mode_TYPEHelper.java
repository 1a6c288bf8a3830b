/*
 * Supplies the TypeCode and marshalling for file_write_mode_TYPE, an alias of file_write_mode.
 * Reading and writing go straight to file_write_modeHelper, so the alias has the same wire form as
 * the type it names. Only the TypeCode differs: it is an alias wrapping the file_write_mode
 * TypeCode.
 */
package com.valvovel.img.OCA.OCAftp;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
*  Helper for the file_write_mode_TYPE alias of file_write_mode.
*
**/

public final class file_write_mode_TYPEHelper {

	/**
	 * Created by the first type() call and then reused.
	 */
	private static TypeCode typeCode;

	public static void insert(Any any, file_write_mode val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static file_write_mode extract(Any any)
	{
		// TypeCode.equivalent looks through aliases, so an Any typed as plain file_write_mode also
		// passes this check.
		if (any.type().equivalent(type()))
		{
			return read(any.create_input_stream());
		}
		else
		{
			throw new BAD_OPERATION();
		}
	}

	public static TypeCode type()
	{
		if (typeCode == null)
		{
			ORB orb = ORBHelper.init();
			typeCode = orb.create_alias_tc(
				file_write_mode_TYPEHelper.id(), 
				"file_write_mode_TYPE", 
				com.valvovel.img.OCA.OCAftp.file_write_modeHelper.type());
		}

		return typeCode;
	}

	public static String id()
	{
		return "IDL:OCA/OCAftp/file_write_mode_TYPE:1.0";
	}

	public static file_write_mode read(InputStream _is)
	{
		file_write_mode _r = com.valvovel.img.OCA.OCAftp.file_write_modeHelper.read(_is);
		return _r;
	}

	public static void write(OutputStream _os, file_write_mode _v)
	{
		com.valvovel.img.OCA.OCAftp.file_write_modeHelper.write(_os, _v);
	}
}

/*
 * Supplies the TypeCode and stream marshalling for the severity enumeration, which goes on the
 * wire as an unsigned long holding its code.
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
*  Helper for the severity enumeration.
*
**/

public final class severityHelper {

	private static TypeCode typeCode;

	public static void insert(Any any, severity val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static severity extract(Any any)
	{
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
			// The names must stay in code order, since an enum TypeCode matches its members to the
			// codes 0 to 4 by position.
			typeCode = orb.create_enum_tc(id(), "severity",
				new String[] {
				"sev_none",
				"sev_info",
				"sev_warning",
				"sev_error",
				"sev_fatal"
			});
		}

		return typeCode;
	}

	public static String id()
	{
		return "IDL:OCA/OCAftp/severity:1.0";
	}

	public static severity read(InputStream _is)
	{
		severity _r =
			severity.from_int(_is.read_ulong());
		return _r;
	}

	public static void write(OutputStream _os, severity _v)
	{
		_os.write_ulong(_v.value());
	}
}

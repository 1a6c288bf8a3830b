/*
 * Supplies the TypeCode and marshalling for severity_TYPE, an alias of severity that the abuse
 * exceptions use for their severity member. Reads and writes delegate to severityHelper, so the
 * wire form is the same unsigned long code. Only the TypeCode differs: it is an alias wrapping the
 * severity enum TypeCode.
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
*  Helper for the severity_TYPE alias of severity.
*
**/

public final class severity_TYPEHelper {

	private static TypeCode typeCode;

	public static void insert(Any any, severity val)
	{
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static severity extract(Any any)
	{
		// TypeCode.equivalent ignores aliases, so an Any holding a plain severity is accepted too.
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
				severity_TYPEHelper.id(), 
				"severity_TYPE", 
				com.valvovel.img.OCA.OCAftp.severityHelper.type());
		}

		return typeCode;
	}

	public static String id()
	{
		return "IDL:OCA/OCAftp/severity_TYPE:1.0";
	}

	public static severity read(InputStream _is)
	{
		severity _r = com.valvovel.img.OCA.OCAftp.severityHelper.read(_is);
		return _r;
	}

	public static void write(OutputStream _os, severity _v)
	{
		com.valvovel.img.OCA.OCAftp.severityHelper.write(_os, _v);
	}
}

/*
 * Marshals a char array as an unbounded IDL sequence of char: a ulong length prefix, then that
 * many characters.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class BLOBHelper
{
	private static TypeCode typeCode_;

	public static char[] extract (Any any)
	{
		if(any.type().equivalent(type()))
			return BLOBHelper.read(any.create_input_stream());
		throw new BAD_OPERATION();
	}

	public static String id ()
	{
		return "IDL:img.valvovel.com/OCA/OCAsa/BLOB:1.0";
	}

	public static void insert (Any any, char[] val)
	{
		OutputStream out = any.create_output_stream();
		BLOBHelper.write(out,val);
		any.read_value(out.create_input_stream(),type());
	}

	public static char[] read (InputStream _ob_is)
	{
		// The stream's length prefix sizes the array directly; a prefix of 3 allocates three chars
		// and reads exactly three.
		int len0 = _ob_is.read_ulong();
		char[] _ob_v = new char[len0];
		_ob_is.read_char_array(_ob_v,0,len0);
		return _ob_v;
	}

	public static TypeCode type ()
	{
		if(typeCode_ == null)
		{
			ORB orb = ORB.init();
			// Bound 0 marks the sequence as unbounded.
			typeCode_ = orb.create_sequence_tc(0,orb.get_primitive_tc(TCKind.tk_char));
		}
		return typeCode_;
	}

	public static void write (OutputStream _ob_os, char[] val)
	{
		// val.length becomes the prefix, so a null array throws NullPointerException here.
		int len0 = val.length;
		_ob_os.write_ulong(len0);
		_ob_os.write_char_array(val,0,len0);
	}
}

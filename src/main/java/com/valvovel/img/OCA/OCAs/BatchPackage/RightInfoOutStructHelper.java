/*
 * Converts RightInfoOutStruct between CORBA streams and Any values, and builds its one-member
 * struct TypeCode lazily, caching it in typeCode_.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class RightInfoOutStructHelper
{

	private static TypeCode typeCode_;

	public static void insert (Any any, RightInfoOutStruct val)
	{
		OutputStream out = any.create_output_stream();
		RightInfoOutStructHelper.write(out,val);
		any.read_value(out.create_input_stream(),type());
	}

	public static RightInfoOutStruct extract (Any any)
	{
		// Only an Any whose TypeCode is equivalent to type() is decoded; any other raises
		// BAD_OPERATION.
		if(any.type().equivalent(type()))
			return RightInfoOutStructHelper.read(any.create_input_stream());
		throw new BAD_OPERATION();
	}

	public static TypeCode type ()
	{
		if(typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			StructMember members[] = new StructMember[1];

			members[0] = new StructMember();
			members[0].name = "Reason";
			members[0].type = orb.get_primitive_tc(TCKind.tk_ulong);

			typeCode_ = orb.create_struct_tc(RightInfoOutStructHelper.id(),"RightInfoOutStruct",members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch/RightInfoOutStruct:1.0";
	}

	public static RightInfoOutStruct read (InputStream _ob_is)
	{
		RightInfoOutStruct _ob_v = new RightInfoOutStruct();
		// The unsigned long lands in a signed Java int, so wire values above 2147483647 come back
		// negative; for example 4294967295 reads as -1.
		_ob_v.Reason = _ob_is.read_ulong();
		return _ob_v;
	}

	public static void write (OutputStream _ob_os, RightInfoOutStruct val)
	{
		// A negative Reason is written with the same bits, so -1 goes out as 4294967295.
		_ob_os.write_ulong(val.Reason);
	}

}

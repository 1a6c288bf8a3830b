/*
 * Marshals CallFailureOutStruct to and from CORBA streams and Any values. write emits CallType
 * through BatchInTagHelper, then Index and Reason as unsigned longs. read consumes the same three
 * fields in the same order, so the two methods must change together. type() builds the struct
 * TypeCode once, reusing BatchInTagHelper's TypeCode for the first member, and caches it.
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

final public class CallFailureOutStructHelper
{
	/**
	 * Cached struct TypeCode, filled on the first type() call.
	 */
	private static TypeCode typeCode_ = null;
	public CallFailureOutStructHelper() { }
	public static void insert (Any any, com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		// Re-reading the marshalled bytes stores the value in the Any under this struct's
		// TypeCode.
		any.read_value (out.create_input_stream (), type ());
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct extract (Any any)
	{
		// Only an Any whose TypeCode is equivalent to this struct's is read; any other throws
		// BAD_OPERATION.
		if (any.type ().equivalent (type ()))
			return read (any.create_input_stream ());
		else
			throw new BAD_OPERATION ();
	}

	public static TypeCode type ()
	{
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init ();
			// Member names, types and order here must match the field order used by read and
			// write.
			StructMember[] members = new StructMember[3];
			members[0] = new StructMember ();
			members[0].name = "CallType";
			members[0].type = BatchInTagHelper.type ();
			members[1] = new StructMember ();
			members[1].name = "Index";
			members[1].type = orb.get_primitive_tc (TCKind.tk_ulong);
			members[2] = new StructMember ();
			members[2].name = "Reason";
			members[2].type = orb.get_primitive_tc (TCKind.tk_ulong);
			typeCode_ = orb.create_struct_tc (id (), "CallFailureOutStruct", members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch/CallFailureOutStruct:1.0";
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct read (InputStream in)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct _ob_v = new com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct ();
		_ob_v.CallType = BatchInTagHelper.read (in);
		_ob_v.Index = in.read_ulong ();
		_ob_v.Reason = in.read_ulong ();
		return _ob_v;
	}

	public static void write (OutputStream out, com.valvovel.img.OCA.OCAs.BatchPackage.CallFailureOutStruct val)
	{
		BatchInTagHelper.write (out, val.CallType);
		out.write_ulong (val.Index);
		out.write_ulong (val.Reason);
	}

}

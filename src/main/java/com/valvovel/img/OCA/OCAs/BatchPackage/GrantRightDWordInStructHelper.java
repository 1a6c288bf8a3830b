/*
 * Marshals GrantRightDWordInStruct to and from CORBA streams and Any values. write and read walk
 * the fields in one fixed order: RightID via RIGHTHelper, three wide strings, then RightValue as
 * an unsigned long. type() describes the same order in a struct TypeCode that it builds once and
 * caches.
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
import com.valvovel.img.OCA.OCAs.RIGHTHelper;

final public class GrantRightDWordInStructHelper
{
	/**
	 * Null until the first type() call builds it; insert, extract and the holder's _type all share
	 * it.
	 */
	private static TypeCode typeCode_ = null;
	public GrantRightDWordInStructHelper() { }
	public static void insert (Any any, com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		// Reading the written bytes back into the Any stores the value along with this struct's
		// TypeCode.
		any.read_value (out.create_input_stream (), type ());
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct extract (Any any)
	{
		// A TypeCode that does not match ends in BAD_OPERATION instead of a read.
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
			StructMember[] members = new StructMember[5];
			members[0] = new StructMember ();
			members[0].name = "RightID";
			members[0].type = RIGHTHelper.type ();
			members[1] = new StructMember ();
			members[1].name = "GroupID";
			members[1].type = orb.get_primitive_tc (TCKind.tk_wstring);
			members[2] = new StructMember ();
			members[2].name = "ObjectID";
			members[2].type = orb.get_primitive_tc (TCKind.tk_wstring);
			members[3] = new StructMember ();
			members[3].name = "ObjectType";
			members[3].type = orb.get_primitive_tc (TCKind.tk_wstring);
			members[4] = new StructMember ();
			members[4].name = "RightValue";
			// RightValue is declared unsigned long, matching the write_ulong and read_ulong calls
			// below.
			members[4].type = orb.get_primitive_tc (TCKind.tk_ulong);
			typeCode_ = orb.create_struct_tc (id (), "GrantRightDWordInStruct", members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch/GrantRightDWordInStruct:1.0";
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct read (InputStream in)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct _ob_v = new com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct ();
		_ob_v.RightID = RIGHTHelper.read (in);
		_ob_v.GroupID = in.read_wstring ();
		_ob_v.ObjectID = in.read_wstring ();
		_ob_v.ObjectType = in.read_wstring ();
		// An int keeps the unsigned long's bits, so a wire value of 4294967295 reads back as -1.
		_ob_v.RightValue = in.read_ulong ();
		return _ob_v;
	}

	public static void write (OutputStream out, com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightDWordInStruct val)
	{
		RIGHTHelper.write (out, val.RightID);
		out.write_wstring (val.GroupID);
		out.write_wstring (val.ObjectID);
		out.write_wstring (val.ObjectType);
		out.write_ulong (val.RightValue);
	}

}

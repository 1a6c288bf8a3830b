/*
 * Marshals GrantRightStringInStruct to and from CORBA streams and Any values. write emits RightID
 * through RIGHTHelper followed by four wide strings, and read consumes them in the same order. The
 * member list in type() records that order in a TypeCode built once and cached. insert and extract
 * both rely on that TypeCode to label and check Any contents.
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

final public class GrantRightStringInStructHelper
{
	/**
	 * Built lazily by type() and reused afterwards.
	 */
	private static TypeCode typeCode_ = null;
	public GrantRightStringInStructHelper() { }
	public static void insert (Any any, com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		// Feeding the written bytes back into the Any stores the value under this struct's
		// TypeCode.
		any.read_value (out.create_input_stream (), type ());
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct extract (Any any)
	{
		// Any other content type makes extract throw BAD_OPERATION.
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
			members[4].name = "RightString";
			// All four string members are wstring, so RightString must be written and read with
			// the wide-string calls like the others.
			members[4].type = orb.get_primitive_tc (TCKind.tk_wstring);
			typeCode_ = orb.create_struct_tc (id (), "GrantRightStringInStruct", members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch/GrantRightStringInStruct:1.0";
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct read (InputStream in)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct _ob_v = new com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct ();
		// RightID is read first because write puts it first; fields are positional on the wire,
		// with no names or tags.
		_ob_v.RightID = RIGHTHelper.read (in);
		_ob_v.GroupID = in.read_wstring ();
		_ob_v.ObjectID = in.read_wstring ();
		_ob_v.ObjectType = in.read_wstring ();
		_ob_v.RightString = in.read_wstring ();
		return _ob_v;
	}

	public static void write (OutputStream out, com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightStringInStruct val)
	{
		RIGHTHelper.write (out, val.RightID);
		out.write_wstring (val.GroupID);
		out.write_wstring (val.ObjectID);
		out.write_wstring (val.ObjectType);
		out.write_wstring (val.RightString);
	}

}

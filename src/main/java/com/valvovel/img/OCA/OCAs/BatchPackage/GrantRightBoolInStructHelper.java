/*
 * Marshals GrantRightBoolInStruct to and from CORBA streams and Any values. write sends RightID
 * through RIGHTHelper, then the three string fields as wide strings, then Grant as a boolean. read
 * takes them back in exactly that order. A change to one method must be mirrored in the other and
 * in the member list built by type(). The struct TypeCode is created once and cached in typeCode_.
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

final public class GrantRightBoolInStructHelper
{
	/**
	 * Stays null until type() first runs; later calls return the same instance.
	 */
	private static TypeCode typeCode_ = null;
	public GrantRightBoolInStructHelper() { }
	public static void insert (Any any, com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct val)
	{
		OutputStream out = any.create_output_stream ();
		write (out, val);
		// Round-trips the written bytes into the Any so it stores the value together with this
		// struct's TypeCode.
		any.read_value (out.create_input_stream (), type ());
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct extract (Any any)
	{
		// Rejects an Any of any other type with BAD_OPERATION rather than misreading its bytes.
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
			// The string members are declared wstring, which is why read and write use the
			// wide-string calls.
			members[1].type = orb.get_primitive_tc (TCKind.tk_wstring);
			members[2] = new StructMember ();
			members[2].name = "ObjectID";
			members[2].type = orb.get_primitive_tc (TCKind.tk_wstring);
			members[3] = new StructMember ();
			members[3].name = "ObjectType";
			members[3].type = orb.get_primitive_tc (TCKind.tk_wstring);
			members[4] = new StructMember ();
			members[4].name = "Grant";
			members[4].type = orb.get_primitive_tc (TCKind.tk_boolean);
			typeCode_ = orb.create_struct_tc (id (), "GrantRightBoolInStruct", members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch/GrantRightBoolInStruct:1.0";
	}

	public static com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct read (InputStream in)
	{
		com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct _ob_v = new com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct ();
		_ob_v.RightID = RIGHTHelper.read (in);
		_ob_v.GroupID = in.read_wstring ();
		_ob_v.ObjectID = in.read_wstring ();
		_ob_v.ObjectType = in.read_wstring ();
		_ob_v.Grant = in.read_boolean ();
		return _ob_v;
	}

	public static void write (OutputStream out, com.valvovel.img.OCA.OCAs.BatchPackage.GrantRightBoolInStruct val)
	{
		RIGHTHelper.write (out, val.RightID);
		out.write_wstring (val.GroupID);
		out.write_wstring (val.ObjectID);
		out.write_wstring (val.ObjectType);
		out.write_boolean (val.Grant);
	}

}

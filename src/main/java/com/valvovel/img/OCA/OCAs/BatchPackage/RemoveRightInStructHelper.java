/*
 * Converts RemoveRightInStruct to and from CORBA streams and Any values. write and read handle the
 * members in one fixed order: RightID through RIGHTHelper, then GroupID, ObjectID and ObjectType
 * as wide strings. That order must match the member list that type() builds. insert and extract go
 * through the same two methods, and extract checks the Any's TypeCode first.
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

public final class RemoveRightInStructHelper
{
	/**
	 * Built on the first type() call and reused; the null check is unsynchronized, so simultaneous
	 * first calls may each build one.
	 */
	private static TypeCode typeCode_;

	public static void insert (Any any, RemoveRightInStruct val)
	{
		OutputStream out = any.create_output_stream();
		RemoveRightInStructHelper.write(out,val);
		// Reads the just-written bytes back into the Any together with the struct TypeCode,
		// replacing its previous contents.
		any.read_value(out.create_input_stream(),type());
	}

	public static RemoveRightInStruct extract (Any any)
	{
		if(any.type().equivalent(type()))
			return RemoveRightInStructHelper.read(any.create_input_stream());
		// Reached when the Any holds some other type.
		throw new BAD_OPERATION();
	}

	public static TypeCode type ()
	{
		if(typeCode_ == null)
		{
			ORB orb = ORBHelper.init();
			StructMember members[] = new StructMember[4];

			members[0] = new StructMember();
			members[0].name = "RightID";
			members[0].type = RIGHTHelper.type();

			members[1] = new StructMember();
			members[1].name = "GroupID";
			members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);

			members[2] = new StructMember();
			members[2].name = "ObjectID";
			members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);

			members[3] = new StructMember();
			members[3].name = "ObjectType";
			members[3].type = orb.get_primitive_tc(TCKind.tk_wstring);

			typeCode_ = orb.create_struct_tc(RemoveRightInStructHelper.id(),"RemoveRightInStruct",members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAs/Batch/RemoveRightInStruct:1.0";
	}

	public static RemoveRightInStruct read (InputStream _ob_is)
	{
		RemoveRightInStruct _ob_v = new RemoveRightInStruct();
		_ob_v.RightID = RIGHTHelper.read(_ob_is);
		_ob_v.GroupID = _ob_is.read_wstring();
		_ob_v.ObjectID = _ob_is.read_wstring();
		_ob_v.ObjectType = _ob_is.read_wstring();
		return _ob_v;
	}

	public static void write (OutputStream _ob_os, RemoveRightInStruct val)
	{
		RIGHTHelper.write(_ob_os,val.RightID);
		_ob_os.write_wstring(val.GroupID);
		_ob_os.write_wstring(val.ObjectID);
		_ob_os.write_wstring(val.ObjectType);
	}

}

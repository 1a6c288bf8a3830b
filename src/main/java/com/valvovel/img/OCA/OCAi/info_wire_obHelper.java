/*
 * Marshals info_wire_ob records as a nine-member CORBA struct and builds their TypeCode. write
 * emits uid, parentId, name, objType, options and lastTimeStamp, then three property sequences
 * through SeqPropertyHelper. read fills a fresh object in exactly that order, so write, read and
 * the member list in type must be kept in step. insert passes a value through a scratch stream
 * into an Any, and extract checks type equivalence before reading.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;

final public class info_wire_obHelper
{
	private static TypeCode typeCode_ = null;
	public static void insert (Any a, info_wire_ob that)
	{
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}
	
	public static info_wire_ob extract (Any a)
	{
		if (!a.type ().equivalent (type ()))
			throw new BAD_OPERATION();
		return read (a.create_input_stream ());
	}
	
	public static TypeCode type ()
	{
		// Built on the first call and cached; later calls reuse it.
		if (typeCode_ == null)
		{
			ORB orb = ORBHelper.init ();
			int _memberCount = 9;
			StructMember [] _members = null;			
			_members = new StructMember [_memberCount];
			
			_members [0] = new StructMember ();
			_members [0].name = "uid";
			// Unsigned CORBA ulong and ushort map to signed Java int and short, so values above
			// the signed range show up negative in Java.
			_members [0].type = orb.get_primitive_tc (TCKind.tk_ulong);
			_members [1] = new StructMember ();
			_members [1].name = "parentId";
			_members [1].type = orb.get_primitive_tc (TCKind.tk_ulong);
			_members [2] = new StructMember ();
			_members [2].name = "name";
			_members [2].type = orb.get_primitive_tc (TCKind.tk_wstring);
			_members [3] = new StructMember ();
			_members [3].name = "objType";
			_members [3].type = orb.get_primitive_tc (TCKind.tk_ushort);
			_members [4] = new StructMember ();
			_members [4].name = "options";
			_members [4].type = orb.get_primitive_tc (TCKind.tk_ulong);
			_members [5] = new StructMember ();
			_members [5].name = "lastTimeStamp";
			_members [5].type = orb.get_primitive_tc (TCKind.tk_ulong);
			_members [6] = new StructMember ();
			_members [6].name = "propBag";
			// All three property members share SeqPropertyHelper's TypeCode, so their wire form is
			// defined by that helper.
			_members [6].type = SeqPropertyHelper.type ();
			_members [7] = new StructMember ();
			_members [7].name = "scheduleInfo";
			_members [7].type = SeqPropertyHelper.type ();
			_members [8] = new StructMember ();
			_members [8].name = "processingInfo";
			_members [8].type = SeqPropertyHelper.type ();
			typeCode_ = orb.create_struct_tc (id (), "info_wire_ob", _members);
		}
		return typeCode_;
	}

	public static String id ()
	{
		return "IDL:OCA/OCAi/info_wire_ob:1.0";
	}

	public static info_wire_ob read (InputStream istream)
	{
		info_wire_ob value = new info_wire_ob ();
		// Must match write's order. uid, parentId, options and lastTimeStamp share one wire type,
		// so swapping two of them would silently misassign values rather than fail.
		value.uid = istream.read_ulong ();
		value.parentId = istream.read_ulong ();
		value.name = istream.read_wstring ();
		value.objType = istream.read_ushort ();
		value.options = istream.read_ulong ();
		value.lastTimeStamp = istream.read_ulong ();
		value.propBag = SeqPropertyHelper.read (istream);
		value.scheduleInfo = SeqPropertyHelper.read (istream);
		value.processingInfo = SeqPropertyHelper.read (istream);
		return value;
	}
	
	public static void write (OutputStream ostream, info_wire_ob value)
	{
		ostream.write_ulong (value.uid);
		ostream.write_ulong (value.parentId);
		ostream.write_wstring (value.name);
		ostream.write_ushort (value.objType);
		ostream.write_ulong (value.options);
		ostream.write_ulong (value.lastTimeStamp);
		 SeqPropertyHelper.write (ostream,value.propBag);
		 SeqPropertyHelper.write (ostream,value.scheduleInfo);
		 SeqPropertyHelper.write (ostream,value.processingInfo);
	}
}

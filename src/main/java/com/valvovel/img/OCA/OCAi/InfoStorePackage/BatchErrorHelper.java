/*
 * Converts BatchError to and from CORBA streams and Any values, and builds its struct TypeCode
 * once. write emits each array as a ulong count followed by that many longs, in the order
 * failedItems, failureCodes, untriedItems. read consumes the same order, so the two methods and
 * the TypeCode member list must change together. insert writes into a scratch stream and loads the
 * Any from it with the struct TypeCode. extract rejects any Any whose type is not equivalent.
 */
package com.valvovel.img.OCA.OCAi.InfoStorePackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

final public class BatchErrorHelper  {
	private static TypeCode typeCode_ = null;

	public static void insert (Any a, BatchError that){
		OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}	
	
	public static BatchError extract (Any a){
		if (!a.type ().equivalent (type ()))
			throw new BAD_OPERATION();
		return read (a.create_input_stream ());
	}
	
	public static TypeCode type () {
		// Built on the first call and cached in the static field; later calls return the same
		// instance.
		if (typeCode_ == null){
			ORB orb = ORBHelper.init ();
			int _memberCount = 3;
			StructMember [] _members = null;			
			_members = new StructMember [_memberCount];
			_members [0] = new StructMember ();
			_members [0].name = "failedItems";
			// Bound 0 makes the sequence unbounded; the CORBA long is 32 bits, matching Java int.
			_members [0].type = orb.create_sequence_tc (0,orb.get_primitive_tc (TCKind.tk_long));
			_members [1] = new StructMember ();
			_members [1].name = "failureCodes";
			_members [1].type = orb.create_sequence_tc (0,orb.get_primitive_tc (TCKind.tk_long));
			_members [2] = new StructMember ();
			_members [2].name = "untriedItems";
			_members [2].type = orb.create_sequence_tc (0,orb.get_primitive_tc (TCKind.tk_long));
			typeCode_ = orb.create_struct_tc (id (), "BatchError", _members);
		}
		return typeCode_;
	}

	public static String id ()
		{return "IDL:OCA/OCAi/InfoStore/BatchError:1.0";}

	public static BatchError read (InputStream istream){
		BatchError value = new BatchError ();
		// Each array is preceded by its length. For example, failedItems {4, 9} is read as count
		// 2, then the longs 4 and 9.
		int int_len = istream.read_ulong ();
		value.failedItems = new int [int_len];
		istream.read_long_array (value.failedItems,0,int_len);
		int_len = istream.read_ulong ();
		value.failureCodes = new int [int_len];
		istream.read_long_array (value.failureCodes,0,int_len);
		int_len = istream.read_ulong ();
		value.untriedItems = new int [int_len];
		istream.read_long_array (value.untriedItems,0,int_len);
		return value;
	}
	
	public static void write (OutputStream ostream, BatchError value){
		// Each array's length is read directly, so a null array throws here before anything is
		// written for that member.
		int int_len = value.failedItems.length;
		ostream.write_ulong (int_len);
		ostream.write_long_array (value.failedItems,0,int_len);
		int_len = value.failureCodes.length;
		ostream.write_ulong (int_len);
		ostream.write_long_array (value.failureCodes,0,int_len);
		int_len = value.untriedItems.length;
		ostream.write_ulong (int_len);
		ostream.write_long_array (value.untriedItems,0,int_len);
	}
}

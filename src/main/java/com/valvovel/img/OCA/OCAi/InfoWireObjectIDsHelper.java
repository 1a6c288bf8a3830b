/*
 * Converts InfoWireObjectIDs, an unbounded sequence of IDL unsigned longs held as int[], to and
 * from CORBA streams and Any values; write emits the element count and then the elements, read
 * takes them back in that order, and insert and extract both go through those two.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class InfoWireObjectIDsHelper {
	// type
	private static TypeCode typeCode_ = null;

	// Insert into an Any
	public static void insert(Any any, int[] val) {
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}
	// Extract from an Any
	public static int[] extract (Any any) {
		if (any.type().equivalent(type()))
			return read(any.create_input_stream());
		throw new BAD_OPERATION();
	}
	// TypeCode type method
	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORBHelper.init();
			// Built on the first call and cached; the bound of 0 passed to create_sequence_tc
			// makes the sequence unbounded.
			typeCode_ = orb.create_alias_tc(id(),"InfoWireObjectIDs", orb.create_sequence_tc(0,orb.get_primitive_tc(TCKind.tk_ulong)));
		}
		return typeCode_;
	}
	public static String id() {
		return "IDL:OCA/OCAi/InfoWireObjectIDs:1.0";
	}
	public static int[] read(InputStream in) {
		int[] val = new int[in.read_ulong()];
		in.read_ulong_array(val, 0, val.length);
		return val;
	}
	public static void write(OutputStream out, int[] val) {
		out.write_ulong(val.length);
		out.write_ulong_array(val,0,val.length);
	}
}

/*
 * Converts InfoWireObjects, an unbounded sequence of info_wire_ob values, to and from CORBA
 * streams and Any values; write emits the element count and then each element through
 * info_wire_ob_TYPEHelper, read rebuilds the array in that same order, and insert and extract rely
 * on that pair.
 */
package com.valvovel.img.OCA.OCAi;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class InfoWireObjectsHelper {
	// type
	private static TypeCode typeCode_ = null;

	// Insert into an Any
	public static void insert(Any any, info_wire_ob[] val) {
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}
	// Extract from an Any
	public static info_wire_ob[] extract (Any any) {
		if (any.type().equivalent(type()))
			return read(any.create_input_stream());
		throw new BAD_OPERATION();
	}
	// TypeCode type method
	public static TypeCode type() {
		if (typeCode_ == null) {
			ORB orb = ORBHelper.init();
			// Built on the first call and cached; the element TypeCode comes from
			// info_wire_ob_TYPEHelper, and a bound of 0 makes the sequence unbounded.
			typeCode_ = orb.create_alias_tc(id(),"InfoWireObjects", orb.create_sequence_tc(0,info_wire_ob_TYPEHelper.type()));
		}
		return typeCode_;
	}
	public static String id() {
		return "IDL:OCA/OCAi/InfoWireObjects:1.0";
	}
	public static info_wire_ob[] read(InputStream in) {
		info_wire_ob[] val = new info_wire_ob[in.read_ulong()];
		for (int i = 0; i < val.length; i++)
			val[i] = info_wire_ob_TYPEHelper.read(in);
		return val;
	}
	public static void write(OutputStream out, info_wire_ob[] val) {
		out.write_ulong(val.length);
		for (int i = 0; i < val.length; i++)
			info_wire_ob_TYPEHelper.write(out,val[i]);
	}
}

/*
 * Converts LoadCacheDWordOutStruct, two unsigned 32-bit members MinRight and MaxRight, to and from
 * CORBA streams and Any values. write and read put the two fields on the wire in a fixed order,
 * and insert and extract wrap them around an Any. type() lazily builds and caches the struct type
 * code, which extract checks and insert attaches, and LoadCacheDWordOutStructHolder reuses all of
 * it.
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

public final class LoadCacheDWordOutStructHelper
{
  /**
   * Cached struct type code, built on the first call to type() that finds it null.
   */
  private static TypeCode typeCode_ = null;
  public static void insert(Any any, LoadCacheDWordOutStruct that) {
	OutputStream out = any.create_output_stream();
	write(out, that);
	any.read_value(out.create_input_stream(), type());
  }
  public static LoadCacheDWordOutStruct extract(Any any) {
	if (any.type().equivalent(type()))
		return read(any.create_input_stream());
	throw new BAD_OPERATION();
  }
  public static TypeCode type() {
	if (typeCode_ == null) {
		ORB orb = ORBHelper.init();
		StructMember[] members = new StructMember[2];
		StructMember[] membersRef = members;
		StructMember member0 = new StructMember();
		membersRef[0] = member0;
		StructMember member1 = new StructMember();
		membersRef[1] = member1;
		members[0].name = "MinRight";
		// IDL unsigned long maps to Java int, so a wire value above 2147483647 shows up as
		// negative: 4294967295 reads back as -1. Callers comparing these fields must treat them as
		// unsigned.
		members[0].type = orb.get_primitive_tc(TCKind.tk_ulong);
		members[1].name = "MaxRight";
		members[1].type = orb.get_primitive_tc(TCKind.tk_ulong);
		typeCode_ = orb.create_struct_tc(id(), "LoadCacheDWordOutStruct", members);
	}
	return typeCode_;
  }
  public static String id() {
	return "IDL:OCA/OCAs/Batch/LoadCacheDWordOutStruct:1.0";
  }
  /**
   * Reads MinRight before MaxRight, the same order write uses; changing only one side would
   * silently swap the two values.
   */
  public static LoadCacheDWordOutStruct read(InputStream istream) {
	LoadCacheDWordOutStruct value = new LoadCacheDWordOutStruct();
	value.MinRight = istream.read_ulong();
	value.MaxRight = istream.read_ulong();
	return value;
  }
  public static void write(OutputStream ostream, LoadCacheDWordOutStruct value) {
	ostream.write_ulong(value.MinRight);
	ostream.write_ulong(value.MaxRight);
  }
}

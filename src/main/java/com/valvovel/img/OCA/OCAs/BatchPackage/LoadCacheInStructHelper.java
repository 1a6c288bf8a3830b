/*
 * Converts LoadCacheInStruct to and from CORBA streams and Any values. RightID goes through
 * RIGHTHelper, and ObjectID and ObjectType go through as wide strings. write and read fix the
 * field order, insert and extract wrap them around an Any, and LoadCacheInStructHolder delegates
 * to the same methods. type() builds the struct type code lazily, embedding RIGHTHelper's type
 * code, and caches it in typeCode_.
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

public final class LoadCacheInStructHelper {
  /**
   * Cached struct type code: null until type() first runs, and reused after that.
   */
  private static TypeCode typeCode_ = null;

  public static void insert(Any any, LoadCacheInStruct that) {
	OutputStream out = any.create_output_stream();
	write(out, that);
	any.read_value(out.create_input_stream(), type());
  }
  public static LoadCacheInStruct extract(Any any) {
	if (any.type().equivalent(type()))
		return read(any.create_input_stream());
	throw new BAD_OPERATION();
  }
  public static TypeCode type() {
	if (typeCode_ == null) {
		ORB orb = ORBHelper.init();
		StructMember[] members = new StructMember[3];
		StructMember[] membersRef = members;
		StructMember member0 = new StructMember();
		membersRef[0] = member0;
		StructMember member1 = new StructMember();
		membersRef[1] = member1;
		StructMember member2 = new StructMember();
		membersRef[2] = member2;
		members[0].name = "RightID";
		// Takes this member's type code from RIGHTHelper rather than a primitive, so it must match
		// what RIGHTHelper.read and write put on the wire below.
		members[0].type = RIGHTHelper.type();
		members[1].name = "ObjectID";
		// Both strings are IDL wstring, so they are marshalled with write_wstring and
		// read_wstring, not the narrow string calls.
		members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
		members[2].name = "ObjectType";
		members[2].type = orb.get_primitive_tc(TCKind.tk_wstring);
		typeCode_ = orb.create_struct_tc(id(), "LoadCacheInStruct", members);
	}
	return typeCode_;
  }
  public static String id() {
	return "IDL:OCA/OCAs/Batch/LoadCacheInStruct:1.0";
  }
  /**
   * Field order here must match write exactly: RightID, then ObjectID, then ObjectType. A mismatch
   * would misread every following byte.
   */
  public static LoadCacheInStruct read(InputStream istream) {
	LoadCacheInStruct value = new LoadCacheInStruct();
	value.RightID = RIGHTHelper.read(istream);
	value.ObjectID = istream.read_wstring();
	value.ObjectType = istream.read_wstring();
	return value;
  }
  public static void write(OutputStream ostream, LoadCacheInStruct value) {
	RIGHTHelper.write(ostream, value.RightID);
	ostream.write_wstring(value.ObjectID);
	ostream.write_wstring(value.ObjectType);
  }
}

/*
 * Converts LoadCacheBoolOutStruct, whose only member is the boolean Right, to and from CORBA
 * streams and Any values. read and write are the core, insert and extract wrap them around an Any,
 * and LoadCacheBoolOutStructHolder delegates to them. type() builds the struct type code lazily
 * through the ORB from ORBHelper.init() and caches it in typeCode_, which both Any methods rely
 * on.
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

public final class LoadCacheBoolOutStructHelper
{
  /**
   * Cached struct type code: null until the first call to type(), then reused by every later call.
   */
  private static TypeCode typeCode_ = null;
  /**
   * Writes the value into a stream created by the Any, then has the Any read it back tagged with
   * type(), so the Any holds both the value and its type code.
   */
  public static void insert(Any any, LoadCacheBoolOutStruct that) {
	OutputStream out = any.create_output_stream();
	write(out, that);
	any.read_value(out.create_input_stream(), type());
  }
  /**
   * Decodes only when the Any's type code is equivalent to this struct's; any other content raises
   * BAD_OPERATION instead of being misread.
   */
  public static LoadCacheBoolOutStruct extract(Any any) {
	if (any.type().equivalent(type()))
		return read(any.create_input_stream());
	throw new BAD_OPERATION();
  }
  public static TypeCode type() {
	if (typeCode_ == null) {
		ORB orb = ORBHelper.init();
		StructMember[] members = new StructMember[1];
		StructMember[] membersRef = members;
		StructMember member0 = new StructMember();
		membersRef[0] = member0;
		members[0].name = "Right";
		members[0].type = orb.get_primitive_tc(TCKind.tk_boolean);
		typeCode_ = orb.create_struct_tc(id(), "LoadCacheBoolOutStruct", members);
	}
	return typeCode_;
  }
  public static String id() {
	return "IDL:OCA/OCAs/Batch/LoadCacheBoolOutStruct:1.0";
  }
  public static LoadCacheBoolOutStruct read(InputStream istream) {
	LoadCacheBoolOutStruct value = new LoadCacheBoolOutStruct();
	value.Right = istream.read_boolean();
	return value;
  }
  public static void write(OutputStream ostream, LoadCacheBoolOutStruct value) {
	ostream.write_boolean(value.Right);
  }
}

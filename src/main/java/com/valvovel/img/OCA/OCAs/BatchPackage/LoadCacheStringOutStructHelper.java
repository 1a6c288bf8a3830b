/*
 * Converts LoadCacheStringOutStruct, a struct whose only member is a string array, to and from
 * CORBA streams and Any values. The array itself is encoded by SeqNamesHelper, so this helper only
 * frames it as a struct. insert and extract use the lazily cached type code from type(), which
 * embeds SeqNamesHelper's type code, and LoadCacheStringOutStructHolder delegates here.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;
import com.valvovel.img.OCA.SeqNamesHelper;

public final class LoadCacheStringOutStructHelper
{
  /**
   * Cached struct type code: stays null until type() first builds it.
   */
  private static TypeCode typeCode_ = null;
  public static void insert(Any any, LoadCacheStringOutStruct that) {
	OutputStream out = any.create_output_stream();
	write(out, that);
	any.read_value(out.create_input_stream(), type());
  }
  /**
   * Reads only when the Any's type code is equivalent to this struct's, otherwise throws
   * BAD_OPERATION.
   */
  public static LoadCacheStringOutStruct extract(Any any) {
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
		// The member type code comes from SeqNamesHelper, so it must agree with
		// SeqNamesHelper.read and write used for the same field.
		members[0].type = SeqNamesHelper.type();
		typeCode_ = orb.create_struct_tc(id(), "LoadCacheStringOutStruct", members);
	}
	return typeCode_;
  }
  public static String id() {
	return "IDL:OCA/OCAs/Batch/LoadCacheStringOutStruct:1.0";
  }
  public static LoadCacheStringOutStruct read(InputStream istream) {
	LoadCacheStringOutStruct value = new LoadCacheStringOutStruct();
	value.Right = SeqNamesHelper.read(istream);
	return value;
  }
  public static void write(OutputStream ostream, LoadCacheStringOutStruct value) {
	SeqNamesHelper.write(ostream, value.Right);
  }
}

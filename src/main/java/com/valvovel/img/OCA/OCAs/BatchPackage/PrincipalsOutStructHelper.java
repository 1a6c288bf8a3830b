/*
 * Converts PrincipalsOutStruct, a struct whose only member is an array of nameValuePair, to and
 * from CORBA streams and Any values. Encoding of the array is left entirely to SeqNVPairHelper,
 * and this helper frames it as a struct. type() lazily builds and caches a struct type code that
 * embeds SeqNVPairHelper's; insert attaches it and extract checks it. PrincipalsOutStructHolder
 * delegates here.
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
import com.valvovel.img.OCA.SeqNVPairHelper;

public final class PrincipalsOutStructHelper
{
  /**
   * Cached struct type code: null until type() first runs.
   */
  private static TypeCode typeCode_ = null;
  public static void insert(Any any, PrincipalsOutStruct that) {
	OutputStream out = any.create_output_stream();
	write(out, that);
	any.read_value(out.create_input_stream(), type());
  }
  public static PrincipalsOutStruct extract(Any any) {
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
		members[0].name = "Principals";
		// The member type code comes from SeqNVPairHelper and must stay consistent with the
		// SeqNVPairHelper read and write calls used for the same field.
		members[0].type = SeqNVPairHelper.type();
		typeCode_ = orb.create_struct_tc(id(), "PrincipalsOutStruct", members);
	}
	return typeCode_;
  }
  public static String id() {
	return "IDL:OCA/OCAs/Batch/PrincipalsOutStruct:1.0";
  }
  public static PrincipalsOutStruct read(InputStream istream) {
	PrincipalsOutStruct value = new PrincipalsOutStruct();
	value.Principals = SeqNVPairHelper.read(istream);
	return value;
  }
  public static void write(OutputStream ostream, PrincipalsOutStruct value) {
	SeqNVPairHelper.write(ostream, value.Principals);
  }
}

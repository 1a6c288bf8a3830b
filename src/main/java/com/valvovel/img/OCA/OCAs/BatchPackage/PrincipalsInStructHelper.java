/*
 * Converts PrincipalsInStruct, two wide-string members, to and from CORBA streams and Any values.
 * write emits ObjectID then ObjectType and read consumes them in the same order. insert and
 * extract wrap that pair around an Any using the struct type code that type() builds lazily and
 * caches in typeCode_. PrincipalsInStructHolder delegates to these methods.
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

public final class PrincipalsInStructHelper
{
  /**
   * Cached struct type code, built on the first call to type() that finds it null.
   */
  private static TypeCode typeCode_ = null;
  public static void insert(Any any, PrincipalsInStruct that) {
	OutputStream out = any.create_output_stream();
	write(out, that);
	any.read_value(out.create_input_stream(), type());
  }
  public static PrincipalsInStruct extract(Any any) {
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
		members[0].name = "ObjectID";
		// Declared as wstring, so the values use write_wstring and read_wstring on the stream, not
		// the narrow string calls.
		members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
		members[1].name = "ObjectType";
		members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
		typeCode_ = orb.create_struct_tc(id(), "PrincipalsInStruct", members);
	}
	return typeCode_;
  }
  public static String id() {
	return "IDL:OCA/OCAs/Batch/PrincipalsInStruct:1.0";
  }
  /**
   * Order must mirror write: ObjectID first, then ObjectType; swapping one side would exchange the
   * two strings.
   */
  public static PrincipalsInStruct read(InputStream istream) {
	PrincipalsInStruct value = new PrincipalsInStruct();
	value.ObjectID = istream.read_wstring();
	value.ObjectType = istream.read_wstring();
	return value;
  }
  public static void write(OutputStream ostream, PrincipalsInStruct value) {
	ostream.write_wstring(value.ObjectID);
	ostream.write_wstring(value.ObjectType);
  }
}

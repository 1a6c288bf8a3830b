/*
 * Marshals the two-field topic_verbosity struct to and from CORBA streams and Any values. write
 * puts the topic as a wide string, then the verbosity as a short, and read takes them back in that
 * same order, so the two must change together and must match the member list in type(). insert and
 * extract both go through write and read, with type() supplying the struct TypeCode that is built
 * once and then reused.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class topic_verbosityHelper
{
  /**
   * Built lazily by type() on its first call and returned as is on every later call.
   */
  private static TypeCode typeCode_;

  public static void insert(final Any any, final topic_verbosity val)
  {
    final OutputStream out = any.create_output_stream();
    write(out, val);
    // The Any copies back the bytes just written and tags them with the struct TypeCode, which
    // extract later checks.
    any.read_value(out.create_input_stream(), type());
  }

  public static topic_verbosity extract(final Any any)
  {
    // An Any whose TypeCode is not equivalent to this struct's is refused with BAD_OPERATION
    // rather than read with the wrong layout.
    if (any.type().equivalent(type()) == true)
      return read(any.create_input_stream());
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      final ORB orb = ORBHelper.init();
      // Member order here must match the order that read and write use on the stream.
      final StructMember[] members = new StructMember[2];
      members[0] = new StructMember();
      members[0].name = "topic";
      members[0].type = orb.get_primitive_tc(TCKind.tk_wstring);
      members[1] = new StructMember();
      members[1].name = "verbosity";
      members[1].type = orb.get_primitive_tc(TCKind.tk_short);
      typeCode_ = orb.create_struct_tc(id(), "topic_verbosity", members);
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:img.valvovel.com/OCA/OCAdiag/topic_verbosity:1.0";
  }

  public static topic_verbosity read(final InputStream in)
  {
    final topic_verbosity _ob_v = new topic_verbosity();
    _ob_v.topic = in.read_wstring();
    _ob_v.verbosity = in.read_short();
    return _ob_v;
  }

  public static void write(final OutputStream out, final topic_verbosity val)
  {
    out.write_wstring(val.topic);
    out.write_short(val.verbosity);
  }

}

/*
 * Marshals connection_failure exceptions to and from streams and Any values, and describes them
 * with an exception TypeCode. On the wire the repository ID comes first, then errNum, severity and
 * reason in that fixed order. read checks the ID before decoding any field, and the member list in
 * type() follows the same order, so Any contents and stream layout agree.
 */
package com.valvovel.img.ImplServ.OSCAFactoryPackage;


public final class connection_failureHelper
{

  // -------------------------------------
  // begin type inserter utilities
  // -------------------------------------

  public static void insert (org.omg.CORBA.Any any, connection_failure val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
  }

  public static connection_failure extract (org.omg.CORBA.Any any)
  {
    if (any.type().equivalent (type ()))
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_OPERATION ();
  }

  private static org.omg.CORBA.TypeCode typeCode_ = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (typeCode_ == null)
    {
      org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init ();
      // The three members must stay in the order write and read use, because a TypeCode-driven
      // decoder of an Any walks them by position.
      org.omg.CORBA.StructMember[] _ob_members = new org.omg.CORBA.StructMember[3];
      _ob_members[0] = new org.omg.CORBA.StructMember();
      _ob_members[0].name = "errNum";
      _ob_members[0].type = com.valvovel.img.OCA.err_numHelper.type ();
      _ob_members[1] = new org.omg.CORBA.StructMember();
      _ob_members[1].name = "severity";
      _ob_members[1].type = com.valvovel.img.OCA.severity_TYPEHelper.type ();
      _ob_members[2] = new org.omg.CORBA.StructMember();
      _ob_members[2].name = "reason";
      // reason is a wide string, matching write_wstring and read_wstring below.
      _ob_members[2].type = orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_wstring);
      typeCode_ = orb.create_exception_tc (id (), "connection_failure", _ob_members);
    } //if
    return typeCode_;
  }
  // --------------------------------------
  // end type inserter utilities
  // --------------------------------------

  public static String id ()
  {
    return "IDL:img.valvovel.com/ImplServ/OSCAFactory/connection_failure:1.0";
  }

  public static connection_failure read (org.omg.CORBA.portable.InputStream istream)
  {
    connection_failure value = new connection_failure ();
    // the repository ID must match this exception's
    if (!id ().equals (istream.read_string ()))
      throw new org.omg.CORBA.MARSHAL ();
    // Decoding reaches this point only after the ID matched, and each field is read in the order
    // write produced it, so reordering either side breaks the other.
    value.errNum = com.valvovel.img.OCA.err_numHelper.read (istream);
    value.severity = com.valvovel.img.OCA.severity_TYPEHelper.read (istream);
    value.reason = istream.read_wstring ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, connection_failure value)
  {
    // write the repository ID
    ostream.write_string (id ());
    com.valvovel.img.OCA.err_numHelper.write (ostream, value.errNum);
    com.valvovel.img.OCA.severity_TYPEHelper.write (ostream, value.severity);
    ostream.write_wstring (value.reason);
  }

}

/*
 * Converts message_type enum values to and from CDR streams and Any values and builds the enum
 * TypeCode. On the wire a constant is its integer value sent as an unsigned long. read maps that
 * integer back through message_type.from_int. The TypeCode is created on first use and cached in
 * _tc.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper class for : message_type
 */
public final class message_typeHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, message_type that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static message_type extract (Any a)
  {
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      // Label order must match the numeric values, since a CORBA enum is sent as its ordinal:
      // mt_id is position 0 and mt_string position 1.
      String _members[] = new String [] {
                               "mt_id",
                               "mt_string"
            };
      _tc = orb.create_enum_tc(id(),"message_type",_members);
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/message_type:1.0";
  }

  public static message_type read (InputStream istream)
  {
    message_type value = null;
    // The ulong is mapped back through from_int, so a stream value of 1 yields the shared
    // mt_string instance.
    value = com.valvovel.img.OCA.message_type.from_int(istream.read_ulong());
    return value;
  }

  public static void write (OutputStream ostream, message_type value)
  {
    // value must be non-null; its value() result is written as the unsigned long.
    ostream.write_ulong(value.value());
  }

}

/*
 * Handles hQUERY, an alias over the CORBA 32-bit long, which Java carries as int. insert
 * serializes the value into an Any with the alias TypeCode, extract checks that TypeCode before
 * reading it back, and read and write move the raw long. The TypeCode is created on first type()
 * call.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper class for : hQUERY
 */
public final class hQUERYHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, int that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static int extract (Any a)
  {
    // A mismatched TypeCode throws BAD_OPERATION, so extract never reinterprets bytes written for
    // another type.
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      // The tk_long base matches the read_long and write_long calls; both sides must change
      // together.
      _tc = orb.create_alias_tc(id(),"hQUERY",orb.get_primitive_tc(TCKind.tk_long));
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/hQUERY:1.0";
  }

  public static int read (InputStream istream)
  {
    int value = 0;
    value = istream.read_long ();
    return value;
  }

  public static void write (OutputStream ostream, int value)
  {
    ostream.write_long (value);
  }

}

/*
 * Handles err_msgid, an alias for the CORBA 32-bit long, held in Java as int. read and write move
 * one long through a stream, insert and extract wrap them for Any with a TypeCode check, and
 * type() builds the alias TypeCode once and keeps it in _tc.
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
 * Helper class for : err_msgid
 */
public final class err_msgidHelper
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
    // Any TypeCode not equivalent to the alias raises BAD_OPERATION, for example an Any holding
    // the dateTime struct.
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      // message_idHelper reuses this TypeCode for its msgId member, so changing the base kind here
      // changes that struct's TypeCode too.
      _tc = orb.create_alias_tc(id(),"err_msgid",orb.get_primitive_tc(TCKind.tk_long));
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/err_msgid:1.0";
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

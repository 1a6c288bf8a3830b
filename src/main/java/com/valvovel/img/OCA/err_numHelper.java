/*
 * Handles err_num, an alias for the CORBA 16-bit short, held in Java as short. read and write move
 * one short through a stream; insert and extract wrap them for Any values after a TypeCode check.
 * type() creates the alias TypeCode on first use and stores it in _tc.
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
 * Helper class for : err_num
 */
public final class err_numHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, short that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static short extract (Any a)
  {
    // The TypeCode check runs before any read, so a mismatched Any throws BAD_OPERATION without
    // consuming its contents.
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      // The tk_short base must agree with read_short and write_short below; a long base would
      // describe four bytes while the stream moves two.
      _tc = orb.create_alias_tc(id(),"err_num",orb.get_primitive_tc(TCKind.tk_short));
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/err_num:1.0";
  }

  public static short read (InputStream istream)
  {
    short value = (short)0;
    value = istream.read_short ();
    return value;
  }

  public static void write (OutputStream ostream, short value)
  {
    ostream.write_short (value);
  }

}

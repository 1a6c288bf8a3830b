package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper class for : STATUS
 */
public final class STATUSHelper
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
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      _tc = orb.create_alias_tc(id(),"STATUS",orb.get_primitive_tc(TCKind.tk_ulong));
    }
    return _tc;
  }

  public static String id() {
    return "IDL:OCA/OCAs/STATUS:1.0";
  }

  public static int read (InputStream istream)
  {
    int value = (int)0;
    value = istream.read_ulong ();
    return value;
  }

  public static void write (OutputStream ostream, int value)
  {
    ostream.write_ulong (value);
  }

}

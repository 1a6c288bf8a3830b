/*
 * Handles dateTime_TYPE, an alias TypeCode laid over the dateTime struct. read and write hand off
 * to dateTimeHelper, so the bytes on the wire are identical to a plain dateTime; only the TypeCode
 * that insert stores in an Any differs. The alias TypeCode is created on the first type() call.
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
 * Helper class for : dateTime_TYPE
 */
public final class dateTime_TYPEHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, dateTime that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static dateTime extract (Any a)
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
      // Building the alias calls dateTimeHelper.type(), which first creates the struct TypeCode if
      // it does not yet exist.
      _tc = orb.create_alias_tc(id(),"dateTime_TYPE",dateTimeHelper.type());
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/dateTime_TYPE:1.0";
  }

  public static dateTime read (InputStream istream)
  {
    dateTime value = null;
    value = dateTimeHelper.read (istream);
    return value;
  }

  public static void write (OutputStream ostream, dateTime value)
  {
    dateTimeHelper.write (ostream, value);
  }

}

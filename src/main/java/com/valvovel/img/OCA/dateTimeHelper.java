/*
 * Converts dateTime values to and from CDR streams and CORBA Any values, and builds the struct
 * TypeCode that describes them. read and write walk the fields in one fixed order, and that order
 * must match the member order in type(). insert and extract wrap read and write with a TypeCode
 * check. The TypeCode is built on the first type() call and kept in _tc.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper class for : dateTime
 */
public final class dateTimeHelper
{
  /**
   * Stays null until the first type() call; insert, extract and dateTimeHolder all reach it only
   * through type().
   */
  private static TypeCode _tc = null;

  public static void insert (Any a, dateTime that)
  {
    // Writes the struct into a scratch stream, then loads those bytes back into the Any together
    // with the struct TypeCode, so the Any carries both value and type.
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static dateTime extract (Any a)
  {
    // Refuses an Any whose TypeCode is not equivalent to this struct's, throwing BAD_OPERATION
    // before any bytes are read.
    if (!a.type ().equivalent (type ()))
      throw new BAD_OPERATION ();
    return read (a.create_input_stream ());
  }

  public static TypeCode type ()
  {
    if (_tc == null)
 {
      ORB orb = ORBHelper.init ();
      StructMember _members[] = null;
        // Member names, order and kinds must mirror read and write: three 16-bit shorts followed
        // by one 32-bit long.
        _members = new StructMember [4];
        _members[0] = new StructMember();
        _members[0].name = "year";
        _members[0].type = orb.get_primitive_tc(TCKind.tk_short);
        _members[1] = new StructMember();
        _members[1].name = "month";
        _members[1].type = orb.get_primitive_tc(TCKind.tk_short);
        _members[2] = new StructMember();
        _members[2].name = "day";
        _members[2].type = orb.get_primitive_tc(TCKind.tk_short);
        _members[3] = new StructMember();
        _members[3].name = "msInDay";
        _members[3].type = orb.get_primitive_tc(TCKind.tk_long);
      _tc = orb.create_struct_tc(id(),"dateTime",_members);
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/dateTime:1.0";
  }

  public static dateTime read (InputStream istream)
  {
    dateTime value = new dateTime ();
    // Fields are read in the same order write emits them; swapping two reads would misassign
    // values, so month would land in year.
    value.year = istream.read_short ();
    value.month = istream.read_short ();
    value.day = istream.read_short ();
    value.msInDay = istream.read_long ();
    return value;
  }

  public static void write (OutputStream ostream, dateTime value)
  {
    ostream.write_short (value.year);
    ostream.write_short (value.month);
    ostream.write_short (value.day);
    ostream.write_long (value.msInDay);
  }

}

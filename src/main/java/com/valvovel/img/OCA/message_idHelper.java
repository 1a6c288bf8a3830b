/*
 * Converts message_id structs to and from CDR streams and Any values and builds their struct
 * TypeCode. The msgId field goes through err_msgidHelper in the TypeCode, in read and in write, so
 * the struct nests that alias. The num_strings field is handled as a raw short. The TypeCode is
 * built on first type() call and cached in _tc.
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
 * Helper class for : message_id
 */
public final class message_idHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, message_id that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static message_id extract (Any a)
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
      StructMember _members[] = null;
        _members = new StructMember [2];
        _members[0] = new StructMember();
        _members[0].name = "msgId";
        // msgId is typed as the err_msgid alias rather than a bare long, so this struct's TypeCode
        // nests err_msgidHelper's alias.
        _members[0].type = err_msgidHelper.type();
        _members[1] = new StructMember();
        _members[1].name = "num_strings";
        _members[1].type = orb.get_primitive_tc(TCKind.tk_short);
      _tc = orb.create_struct_tc(id(),"message_id",_members);
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/message_id:1.0";
  }

  public static message_id read (InputStream istream)
  {
    message_id value = new message_id ();
    // Reads a 32-bit long, then a 16-bit short, in the same order write uses, giving six bytes of
    // field data per message_id.
    value.msgId = err_msgidHelper.read (istream);
    value.num_strings = istream.read_short ();
    return value;
  }

  public static void write (OutputStream ostream, message_id value)
  {
    // The field order must match read and the members array in type(); otherwise a reader would
    // take num_strings bytes as part of msgId.
    err_msgidHelper.write (ostream, value.msgId);
    ostream.write_short (value.num_strings);
  }

}

/*
 * Converts message_union values to and from CDR streams and Any values and builds the union
 * TypeCode. On the wire a union is its message_type discriminator followed by the chosen branch. A
 * msgId branch is written as a message_id struct and a msgString branch as a wide string. type()
 * links both branch TypeCodes to their enum labels and caches the result in _tc.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.UnionMember;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

/**
 * Helper class for : message_union
 */
public final class message_unionHelper
{
  private static TypeCode _tc = null;

  public static void insert (Any a, message_union that)
  {
    OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static message_union extract (Any a)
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
      UnionMember _members[] = null;
        _members = new UnionMember [2];
        _members[0] = new UnionMember();
        _members[0].name = "msgId";
        _members[0].type = message_idHelper.type();
        // Each branch label is an Any holding the enum constant that selects it, so label mt_id
        // maps to msgId.
        _members[0].label = orb.create_any();
        message_typeHelper.insert(_members[0].label,com.valvovel.img.OCA.message_type.from_int(0));
        _members[1] = new UnionMember();
        _members[1].name = "msgString";
        // msgString is a wide string, which matches the read_wstring and write_wstring calls
        // below.
        _members[1].type = orb.get_primitive_tc(TCKind.tk_wstring);
        _members[1].label = orb.create_any();
        message_typeHelper.insert(_members[1].label,com.valvovel.img.OCA.message_type.from_int(1));
        // The discriminator TypeCode is the message_type enum, so labels and the wire
        // discriminator share the same ulong encoding.
        TypeCode _disTypeCode = message_typeHelper.type();
      _tc = orb.create_union_tc(id(),"message_union",_disTypeCode,_members);
    }
    return _tc;
  }

  public static String id() {
    return "IDL:img.valvovel.com/OCA/message_union:1.0";
  }
  public static message_union read (InputStream istream)
  {
    message_union value = new message_union ();
    message_type _ob_d = message_typeHelper.read(istream);
    // Only 0 or 1 can reach this switch, because from_int throws for anything else, so each
    // discriminator has a case.
    switch (_ob_d.value())
    {
    case (int)0:
      {
        message_id _ob_m = message_idHelper.read(istream);
        value.msgId(_ob_m);
        break;
      }
    case (int)1:
      {
        java.lang.String _ob_m = istream.read_wstring();
        value.msgString(_ob_m);
        break;
      }
    }
    return value;
  }
  public static void write (OutputStream ostream, message_union value)
  {
    // discriminator() throws BAD_OPERATION for a union with no branch set, before anything reaches
    // the stream.
    message_type _ob_d = value.discriminator();
    message_typeHelper.write(ostream,_ob_d);
    // For a msgId branch this writes the ulong 0, then the err_msgid long and the num_strings
    // short.
    switch (_ob_d.value())
    {
    case (int)0:
      {
        com.valvovel.img.OCA.message_id _ob_m = value.msgId();
        message_idHelper.write(ostream,_ob_m);
        break;
      }
    case (int)1:
      {
        java.lang.String _ob_m = value.msgString();
        ostream.write_wstring(_ob_m);
        break;
      }
    }
  }
}

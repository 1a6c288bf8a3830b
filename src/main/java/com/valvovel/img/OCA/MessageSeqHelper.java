/*
 * Converts arrays of message_union to and from an unbounded sequence on streams and inside Any
 * values. message_unionHelper writes and reads each element, so this class adds only the unsigned
 * length prefix and the alias TypeCode. insert and extract reuse write and read, which keeps the
 * Any layout identical to the stream layout.
 */
package com.valvovel.img.OCA;


//	a typed sequence of message_unions
public final class MessageSeqHelper
{

  // -------------------------------------
  // begin type inserter utilities
  // -------------------------------------

  public static void insert (org.omg.CORBA.Any any, message_union[] val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
    }

  public static message_union[] extract (org.omg.CORBA.Any any)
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
        // The element TypeCode comes from message_unionHelper, and bound 0 means no length limit;
        // the result is cached after the first call.
        typeCode_ = orb.create_alias_tc (com.valvovel.img.OCA.MessageSeqHelper.id (), "MessageSeq", orb.create_sequence_tc (0, com.valvovel.img.OCA.message_unionHelper.type ()));
      } //if
    return typeCode_;
    }

  // --------------------------------------
  // end type inserter utilities
  // --------------------------------------

  public static String id ()
  {
    return "IDL:img.valvovel.com/OCA/MessageSeq:1.0";
  }

  public static message_union[] read (org.omg.CORBA.portable.InputStream istream)
  {
    message_union value[] = null;
    // The prefix sets the array size, so an empty sequence yields a zero-length array rather than
    // null.
    int _ob_l4 = istream.read_ulong ();
    value = new message_union[_ob_l4];
    for (int _ob_i4 = 0; _ob_i4 < _ob_l4; ++_ob_i4)
      value[_ob_i4] = com.valvovel.img.OCA.message_unionHelper.read (istream);
      return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, message_union[] value)
  {
    ostream.write_ulong (value.length);
    for (int _ob_i4 = 0; _ob_i4 < value.length; ++_ob_i4)
      com.valvovel.img.OCA.message_unionHelper.write (ostream, value[_ob_i4]);
    }

  }

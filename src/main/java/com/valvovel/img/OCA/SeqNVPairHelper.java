/*
 * Converts arrays of nameValuePair to and from an unbounded sequence on streams and in Any values.
 * nameValuePair_TYPEHelper marshals the elements one at a time, while this class adds the unsigned
 * length prefix and an alias TypeCode naming the sequence. extract checks that TypeCode before
 * reading and raises BAD_OPERATION for any type that is not equivalent.
 */
package com.valvovel.img.OCA;


//	a sequence of nameValuePairs
public final class SeqNVPairHelper
{

  // -------------------------------------
  // begin type inserter utilities
  // -------------------------------------

  public static void insert (org.omg.CORBA.Any any, com.valvovel.img.OCA.nameValuePair[] val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
    }

  public static com.valvovel.img.OCA.nameValuePair[] extract (org.omg.CORBA.Any any)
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
        // Elements are described by the TypeCode from nameValuePair_TYPEHelper, so that
        // description and the element read and write calls below must describe the same struct.
        typeCode_ = orb.create_alias_tc (com.valvovel.img.OCA.SeqNVPairHelper.id (), "SeqNVPair", orb.create_sequence_tc (0, com.valvovel.img.OCA.nameValuePair_TYPEHelper.type ()));
      } //if
    return typeCode_;
    }

  // --------------------------------------
  // end type inserter utilities
  // --------------------------------------

  public static String id ()
  {
    return "IDL:img.valvovel.com/OCA/SeqNVPair:1.0";
  }

  public static com.valvovel.img.OCA.nameValuePair[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.valvovel.img.OCA.nameValuePair value[] = null;
    // Example: a count of 2 allocates a two-slot array and reads two pairs in wire order.
    int _ob_l3 = istream.read_ulong ();
    value = new com.valvovel.img.OCA.nameValuePair[_ob_l3];
    for (int _ob_i3 = 0; _ob_i3 < _ob_l3; ++_ob_i3)
      value[_ob_i3] = com.valvovel.img.OCA.nameValuePair_TYPEHelper.read (istream);
      return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.valvovel.img.OCA.nameValuePair[] value)
  {
    // The count goes first so read can size its array before decoding elements; a null array fails
    // on value.length.
    ostream.write_ulong (value.length);
    for (int _ob_i3 = 0; _ob_i3 < value.length; ++_ob_i3)
      com.valvovel.img.OCA.nameValuePair_TYPEHelper.write (ostream, value[_ob_i3]);
    }

  }

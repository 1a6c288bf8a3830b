/*
 * Converts arrays of Any values to and from an unbounded sequence, with each element carrying its
 * own TypeCode so elements may differ in type. write sends an unsigned count and then each Any;
 * read rebuilds the array in the same order. insert and extract wrap those calls, so an Any
 * holding the whole sequence uses the same layout.
 */
package com.valvovel.img.OCA;


//	a typed sequence of CORBA::Anys, possibly containing mixed types
public final class SeqAnyHelper
{

  // -------------------------------------
  // begin type inserter utilities
  // -------------------------------------

  public static void insert (org.omg.CORBA.Any any, org.omg.CORBA.Any[] val)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
    }

  public static org.omg.CORBA.Any[] extract (org.omg.CORBA.Any any)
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
        // The element type is the primitive any kind, which lets mixed element types share one
        // sequence; the TypeCode is cached after the first build.
        typeCode_ = orb.create_alias_tc (com.valvovel.img.OCA.SeqAnyHelper.id (), "SeqAny", orb.create_sequence_tc (0, orb.get_primitive_tc (org.omg.CORBA.TCKind.tk_any)));
      } //if
    return typeCode_;
    }

  // --------------------------------------
  // end type inserter utilities
  // --------------------------------------

  public static String id ()
  {
    return "IDL:img.valvovel.com/OCA/SeqAny:1.0";
  }

  public static org.omg.CORBA.Any[] read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Any value[] = null;
    int _ob_l7 = istream.read_ulong ();
    value = new org.omg.CORBA.Any[_ob_l7];
    for (int _ob_i7 = 0; _ob_i7 < _ob_l7; ++_ob_i7)
      value[_ob_i7] = istream.read_any ();
      return value;
    }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.CORBA.Any[] value)
  {
    // A null array fails here on value.length before anything is written.
    ostream.write_ulong (value.length);
    for (int _ob_i7 = 0; _ob_i7 < value.length; ++_ob_i7)
      ostream.write_any (value[_ob_i7]);
    }

  }

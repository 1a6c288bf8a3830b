/*
 * Converts arrays of CORBA object references to and from the sequence wire form and Any values,
 * and builds the matching TypeCode once. insert and extract go through write and read, so an Any
 * and a stream carry the same layout: an unsigned count followed by each reference. The layout
 * described by type() must match that, because extract checks it before reading.
 */
package com.valvovel.img.ImplServ.OSCAFactoryPackage;


//	a typed sequence of CORBA::Object references
public final class SeqObjectsHelper
{

  // -------------------------------------
  // begin type inserter utilities
  // -------------------------------------

  public static void insert (org.omg.CORBA.Any any, org.omg.CORBA.Object[] val)
  {
    // The array is marshalled into a scratch stream, then read back into the Any tagged with this
    // sequence's TypeCode.
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, val);
    any.read_value (out.create_input_stream (), type ());
  }

  public static org.omg.CORBA.Object[] extract (org.omg.CORBA.Any any)
  {
    // Any whose type is not equivalent raises BAD_OPERATION without reading anything.
    if (any.type().equivalent (type ()))
      return read (any.create_input_stream ());
    else
      throw new org.omg.CORBA.BAD_OPERATION ();
  }

  private static org.omg.CORBA.TypeCode typeCode_ = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    // Built on first use and reused afterwards; the bound of 0 makes the sequence unbounded.
    if (typeCode_ == null)
    {
      org.omg.CORBA.ORB orb = com.valvovel.helper.ORBHelper.init ();
      typeCode_ = orb.create_alias_tc (id (), "SeqObjects", orb.create_sequence_tc (0, orb.create_interface_tc ("IDL:omg.org/CORBA/Object:1.0", "Object")));
    } //if
    return typeCode_;
  }
  // --------------------------------------
  // end type inserter utilities
  // --------------------------------------

  public static String id ()
  {
    return "IDL:img.valvovel.com/ImplServ/OSCAFactory/SeqObjects:1.0";
  }

  public static org.omg.CORBA.Object[] read (org.omg.CORBA.portable.InputStream istream)
  {
    org.omg.CORBA.Object value[] = null;
    int _ob_l10 = istream.read_ulong ();
    value = new org.omg.CORBA.Object[_ob_l10];
    for (int _ob_i10 = 0; _ob_i10 < _ob_l10; ++_ob_i10)
      value[_ob_i10] = istream.read_Object ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, org.omg.CORBA.Object[] value)
  {
    // The length prefix comes first so read knows how many references follow; a null array fails
    // on value.length.
    ostream.write_ulong (value.length);
    for (int _ob_i10 = 0; _ob_i10 < value.length; ++_ob_i10)
      ostream.write_Object (value[_ob_i10]);
  }

}

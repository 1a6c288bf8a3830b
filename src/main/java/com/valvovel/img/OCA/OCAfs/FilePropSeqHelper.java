/*
 * Marshals arrays of FileProp as an unbounded CORBA sequence named FilePropSeq. write sends the
 * element count as an unsigned long and then each element through FileProp_TYPEHelper. read
 * allocates an array of that count and fills it in order. type() wraps a sequence of the
 * FileProp_TYPE alias in its own alias TypeCode, built once and cached.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class FilePropSeqHelper
{
  private static TypeCode typeCode_;

  public static void insert(final Any any, final FileProp[] val)
  {
    final OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static FileProp[] extract(final Any any)
  {
    if (any.type().equivalent(type()) == true)
      return read(any.create_input_stream());
    throw new BAD_OPERATION();
  }

  public static TypeCode type()
  {
    if (typeCode_ == null)
    {
      final ORB orb = ORBHelper.init();
      // A bound of 0 makes the sequence unbounded.
      typeCode_ = orb.create_alias_tc(id(), "FilePropSeq", orb.create_sequence_tc(0, FileProp_TYPEHelper.type()));
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:OCA/OCAfs/FilePropSeq:1.0";
  }

  public static FileProp[] read(final InputStream in)
  {
    // Example: a stream that starts with a count of 2 yields a two-element array, and a count of 0
    // yields an empty array with no elements read.
    final int len0 = in.read_ulong();
    final FileProp[] _ob_v = new FileProp[len0];
    for(int i0 = 0; i0 < len0; i0++)
      _ob_v[i0] = FileProp_TYPEHelper.read(in);
    return _ob_v;
  }

  public static void write(final OutputStream out, final FileProp[] val)
  {
    final int len0 = val.length;
    out.write_ulong(len0);
    for(int i0 = 0; i0 < len0; i0++)
      FileProp_TYPEHelper.write(out, val[i0]);
  }

}

/*
 * Marshals the SeqTopicVerbosity sequence as an element count followed by each topic_verbosity in
 * order. It also wraps the sequence in Any values under an alias type code, built on first use.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class SeqTopicVerbosityHelper
{

  public SeqTopicVerbosityHelper()
  {
  }

  public static void insert(Any any, topic_verbosity val[])
  {
    OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static topic_verbosity[] extract(Any any)
  {
    if(any.type().equivalent(type()))
      return read(any.create_input_stream());
    else
      throw new BAD_OPERATION();
  }

  private static TypeCode typeCode_;

  public static TypeCode type()
  {
    if(typeCode_ == null)
    {
      ORB orb = ORBHelper.init();
      // A sequence bound of 0 means unbounded in CORBA, so any length is accepted.
      typeCode_ = orb.create_alias_tc(id(), "SeqTopicVerbosity", orb.create_sequence_tc(0, topic_verbosity_TYPEHelper.type()));
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:img.valvovel.com/OCA/OCAdiag/SeqTopicVerbosity:1.0";
  }

  public static topic_verbosity[] read(InputStream in)
  {
    int length;
    // read_ulong yields a Java int, so a count above Integer.MAX_VALUE arrives negative and array
    // creation throws NegativeArraySizeException; a count of 0 gives an empty array, and a count
    // of 2 reads exactly two elements after the prefix.
    length = in.read_ulong();
    topic_verbosity value[] = new topic_verbosity[length];
    for(int i = 0; i < length; i++)
      value[i] = topic_verbosity_TYPEHelper.read(in);

    return value;
  }

  public static void write(OutputStream out, topic_verbosity val[])
  {
    // A null array fails at val.length; an empty one writes only the count 0.
    int length = val.length;
    out.write_ulong(length);
    for(int i = 0; i < length; i++)
      topic_verbosity_TYPEHelper.write(out, val[i]);

  }
}

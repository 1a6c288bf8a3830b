/*
 * Gives the topic_verbosity struct a second named type, topic_verbosity_TYPE, as an alias
 * TypeCode. The wire format does not change: read and write hand straight to
 * topic_verbosityHelper, so only type() and id() differ from that helper. insert tags an Any with
 * the alias TypeCode, and extract accepts any Any whose type is equivalent to it.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import com.valvovel.helper.ORBHelper;

public final class topic_verbosity_TYPEHelper
{
  private static TypeCode typeCode_;

  public static void insert(final Any any, final topic_verbosity val)
  {
    final OutputStream out = any.create_output_stream();
    write(out, val);
    any.read_value(out.create_input_stream(), type());
  }

  public static topic_verbosity extract(final Any any)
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
      // Built on top of the struct TypeCode, so this call also makes topic_verbosityHelper build
      // and cache its own TypeCode if it has none yet.
      typeCode_ = orb.create_alias_tc(id(), "topic_verbosity_TYPE", topic_verbosityHelper.type());
    }
    return typeCode_;
  }

  public static String id()
  {
    return "IDL:img.valvovel.com/OCA/OCAdiag/topic_verbosity_TYPE:1.0";
  }

  public static topic_verbosity read(final InputStream in)
  {
    final topic_verbosity _ob_v = topic_verbosityHelper.read(in);
    return _ob_v;
  }

  public static void write(final OutputStream out, final topic_verbosity val)
  {
    topic_verbosityHelper.write(out, val);
  }

}

/*
 * Wraps one message_type as a Streamable parameter, passing reads, writes and the TypeCode to
 * message_typeHelper.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : message_type
 */
public final class message_typeHolder
    implements Streamable
{
  public message_type value = null;
  public  message_typeHolder () {}

  public message_typeHolder(message_type val) {
    value = val;
  }
  public void _read(InputStream in) {
    value = message_typeHelper.read(in);
  }
  /**
   * value must be non-null before writing, because the helper calls value() on it.
   */
  public void _write (final OutputStream out) {
    message_typeHelper.write(out,value);
  }
  public TypeCode _type()
  { return message_typeHelper.type(); }

}

/*
 * Wraps one message_union as a Streamable parameter, handing reads, writes and the TypeCode to
 * message_unionHelper.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : message_union
 */
public final class message_unionHolder
    implements Streamable
{
  public message_union value = null;
  public  message_unionHolder () {}

  public message_unionHolder(message_union val) {
    value = val;
  }
  public void _read(InputStream in) {
    value = message_unionHelper.read(in);
  }
  /**
   * value must hold a union with a branch set, or the helper throws BAD_OPERATION before writing.
   */
  public void _write (final OutputStream out) {
    message_unionHelper.write(out,value);
  }
  public TypeCode _type()
  { return message_unionHelper.type(); }
}

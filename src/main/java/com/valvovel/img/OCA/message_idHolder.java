/*
 * Wraps one message_id as a Streamable parameter, routing reads, writes and the TypeCode through
 * message_idHelper.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : message_id
 */
public final class message_idHolder
    implements Streamable
{
  public message_id value = null;
  public  message_idHolder () {}

  public message_idHolder(message_id val) {
    value = val;
  }
  public void _read(InputStream in) {
    value = message_idHelper.read(in);
  }
  /**
   * value must be set first, because message_idHelper.write reads both of its fields.
   */
  public void _write (final OutputStream out) {
    message_idHelper.write(out,value);
  }
  public TypeCode _type()
  { return message_idHelper.type(); }
}

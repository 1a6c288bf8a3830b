/*
 * Wraps one dateTime so it can be passed as a Streamable parameter, handing stream reads, writes
 * and the TypeCode to dateTimeHelper.
 */
package com.valvovel.img.OCA;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Holder class for : dateTime
 */
public final class dateTimeHolder
    implements Streamable
{
  public dateTime value = null;
  public  dateTimeHolder () {}

  public dateTimeHolder(dateTime val) {
    value = val;
  }
  public void _read(InputStream in) {
    value = dateTimeHelper.read(in);
  }
  /**
   * value must be non-null first, because the helper reads each of its fields.
   */
  public void _write (final OutputStream out) {
    dateTimeHelper.write(out,value);
  }
  public TypeCode _type()
  { return dateTimeHelper.type(); }
}

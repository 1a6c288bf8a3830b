/*
 * Holds one topic_verbosity as an out or inout parameter slot. _read, _write and _type all
 * delegate to topic_verbosityHelper, so the wire format and TypeCode stay identical to that
 * helper's.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class topic_verbosityHolder
  implements Streamable
{
  /**
   * Null until it is set by the constructor or by _read, and _write passes it to the helper as is.
   */
  public topic_verbosity value;

  public topic_verbosityHolder()
  {
  }

  public topic_verbosityHolder(final topic_verbosity initial)
  {
    value = initial;
  }

  public void _read(final InputStream in)
  {
    value = topic_verbosityHelper.read(in);
  }

  public void _write(final OutputStream out)
  {
    topic_verbosityHelper.write(out, value);
  }

  public TypeCode _type()
  {
    return topic_verbosityHelper.type();
  }
}

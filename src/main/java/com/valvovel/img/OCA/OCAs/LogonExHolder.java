/*
 * Carries a LogonEx reference as an out or inout argument, reading, writing and typing it through
 * LogonExHelper.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogonExHolder
  implements Streamable
{
  /**
   * Stays null until set or read, and _write passes whatever it holds to LogonExHelper.write.
   */
  public LogonEx value;

  public LogonExHolder()
  {
  }

  public LogonExHolder(LogonEx initial)
  {
    this.value = initial;
  }

  public void _read(InputStream i)
  {
    value = LogonExHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    LogonExHelper.write(o, value);
  }

  public TypeCode _type() {
    return LogonExHelper.type();
  }
}

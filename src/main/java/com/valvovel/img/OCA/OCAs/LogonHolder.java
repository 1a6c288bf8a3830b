/*
 * Carries a Logon reference as an out or inout argument, delegating reading, writing and typing to
 * LogonHelper.
 */
package com.valvovel.img.OCA.OCAs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LogonHolder
  implements Streamable
{
  /**
   * Null unless given to the constructor or filled by _read.
   */
  public Logon value;

  public LogonHolder()
  {
  }

  public LogonHolder(Logon initial)
  {
    this.value = initial;
  }

  public void _read(InputStream i)
  {
    value = LogonHelper.read(i);
  }

  public void _write(OutputStream o)
  {
    LogonHelper.write(o, value);
  }

  public TypeCode _type() {
    return LogonHelper.type();
  }
}

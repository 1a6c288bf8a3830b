/*
 * Wraps a connection_failure in a mutable holder for out and inout use, delegating stream reads,
 * writes and TypeCode lookup to connection_failureHelper.
 */
package com.valvovel.img.ImplServ.OSCAFactoryPackage;


public final class connection_failureHolder implements org.omg.CORBA.portable.Streamable
{
  public connection_failure value = null;

  public connection_failureHolder ()
  {
  }

  public connection_failureHolder (connection_failure initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = connection_failureHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    connection_failureHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return connection_failureHelper.type ();
  }

}

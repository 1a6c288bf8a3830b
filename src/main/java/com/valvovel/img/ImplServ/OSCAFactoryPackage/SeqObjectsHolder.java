/*
 * Wraps an object-reference array in a mutable holder so it can be passed as an out or inout
 * argument, delegating marshalling and type lookup to SeqObjectsHelper.
 */
package com.valvovel.img.ImplServ.OSCAFactoryPackage;


//	a typed sequence of CORBA::Object references
public final class SeqObjectsHolder implements org.omg.CORBA.portable.Streamable
{
  public org.omg.CORBA.Object value[] = null;

  public SeqObjectsHolder ()
  {
  }

  public SeqObjectsHolder (org.omg.CORBA.Object[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = SeqObjectsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SeqObjectsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SeqObjectsHelper.type ();
  }

}

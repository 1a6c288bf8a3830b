/*
 * Holds an OCAEvent reference for out and inout parameters, delegating marshalling and the
 * TypeCode to OCAEventHelper.
 */
package com.valvovel.img.OCA;


public final class OCAEventHolder implements org.omg.CORBA.portable.Streamable
{
  public com.valvovel.img.OCA.OCAEvent value = null;

  public OCAEventHolder ()
  {
  }

  public OCAEventHolder (com.valvovel.img.OCA.OCAEvent initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.valvovel.img.OCA.OCAEventHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.valvovel.img.OCA.OCAEventHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.valvovel.img.OCA.OCAEventHelper.type ();
  }

}

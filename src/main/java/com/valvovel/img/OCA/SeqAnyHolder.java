/*
 * Holds an array of Any values for out and inout parameters; reading, writing and the TypeCode all
 * come from SeqAnyHelper.
 */
package com.valvovel.img.OCA;


//	a typed sequence of CORBA::Anys, possibly containing mixed types
public final class SeqAnyHolder implements org.omg.CORBA.portable.Streamable
{
  public org.omg.CORBA.Any value[] = null;

  public SeqAnyHolder ()
  {
  }

  public SeqAnyHolder (org.omg.CORBA.Any[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.valvovel.img.OCA.SeqAnyHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.valvovel.img.OCA.SeqAnyHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.valvovel.img.OCA.SeqAnyHelper.type ();
  }

}

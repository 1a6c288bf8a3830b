/*
 * Box for an InfoCollectionListener reference used as an out or inout parameter; _read replaces
 * value with whatever the helper reads, null included.
 */
package com.valvovel.img.OCA.OCAi;

public final class InfoCollectionListenerHolder implements org.omg.CORBA.portable.Streamable
{
  public InfoCollectionListener value = null;

  public InfoCollectionListenerHolder ()
  {
  }

  public InfoCollectionListenerHolder (InfoCollectionListener initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = InfoCollectionListenerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    InfoCollectionListenerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InfoCollectionListenerHelper.type ();
  }

}

/*
 * Box for an InfoObjectWireIterator reference used as an out or inout parameter; marshalling goes
 * through InfoObjectWireIteratorHelper.
 */
package com.valvovel.img.OCA.OCAi;

public final class InfoObjectWireIteratorHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until a constructor or _read sets it.
   */
  public InfoObjectWireIterator value = null;

  public InfoObjectWireIteratorHolder ()
  {
  }

  public InfoObjectWireIteratorHolder (InfoObjectWireIterator initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = InfoObjectWireIteratorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    InfoObjectWireIteratorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return InfoObjectWireIteratorHelper.type ();
  }

}

/*
 * Holds a message_union array so it can be passed as an out or inout argument; reading, writing
 * and the TypeCode all come from MessageSeqHelper.
 */
package com.valvovel.img.OCA;


//	a typed sequence of message_unions
public final class MessageSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public message_union value[] = null;

  public MessageSeqHolder ()
  {
  }

  public MessageSeqHolder (message_union[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = com.valvovel.img.OCA.MessageSeqHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    com.valvovel.img.OCA.MessageSeqHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return com.valvovel.img.OCA.MessageSeqHelper.type ();
  }

}

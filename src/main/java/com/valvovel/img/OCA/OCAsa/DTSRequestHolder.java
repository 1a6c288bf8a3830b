/*
 * Mutable container for a DTSRequest reference that lets it be passed as a streamable value;
 * reading, writing and the type all delegate to DTSRequestHelper.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class DTSRequestHolder
  implements Streamable
{
  public DTSRequest value = null;

  public DTSRequestHolder ()
  {
  }

  public DTSRequestHolder (DTSRequest initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = DTSRequestHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    DTSRequestHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return DTSRequestHelper.type ();
  }

}

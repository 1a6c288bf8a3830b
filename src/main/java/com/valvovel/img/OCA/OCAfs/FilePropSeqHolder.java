/*
 * Out or inout parameter slot for a FileProp array, handing all marshalling and its TypeCode to
 * FilePropSeqHelper.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FilePropSeqHolder
  implements Streamable
{
  /**
   * Null until it is assigned, and _read replaces it with a newly allocated array.
   */
  public FileProp[] value;

  public FilePropSeqHolder()
  {
  }

  public FilePropSeqHolder(final FileProp[] initial)
  {
    value = initial;
  }

  public void _read(final InputStream in)
  {
    value = FilePropSeqHelper.read(in);
  }

  public void _write(final OutputStream out)
  {
    FilePropSeqHelper.write(out, value);
  }

  public TypeCode _type()
  {
    return FilePropSeqHelper.type();
  }
}

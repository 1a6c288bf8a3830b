/*
 * Out or inout parameter slot for one FileProp. Reading, writing and the TypeCode all come from
 * FilePropHelper, so the holder has no format of its own.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FilePropHolder
  implements Streamable
{
  public FileProp value;

  public FilePropHolder()
  {
  }

  public FilePropHolder(final FileProp initial)
  {
    value = initial;
  }

  public void _read(final InputStream in)
  {
    value = FilePropHelper.read(in);
  }

  public void _write(final OutputStream out)
  {
    FilePropHelper.write(out, value);
  }

  public TypeCode _type()
  {
    return FilePropHelper.type();
  }
}

/*
 * Out or inout parameter slot for a FileStore reference. _read goes through FileStoreHelper.read,
 * so the slot may end up holding a _FileStoreStub rather than the object's own class.
 */
package com.valvovel.img.OCA.OCAfs;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FileStoreHolder
  implements Streamable
{
  public FileStore value;

  public FileStoreHolder()
  {
  }

  public FileStoreHolder(final FileStore initial)
  {
    value = initial;
  }

  public void _read(final InputStream in)
  {
    value = FileStoreHelper.read(in);
  }

  public void _write(final OutputStream out)
  {
    FileStoreHelper.write(out, value);
  }

  public TypeCode _type()
  {
    return FileStoreHelper.type();
  }
}

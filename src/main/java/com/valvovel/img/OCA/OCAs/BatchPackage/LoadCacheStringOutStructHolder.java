/*
 * Wraps a LoadCacheStringOutStruct so it can be returned through a CORBA out or inout parameter;
 * every Streamable method delegates to LoadCacheStringOutStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LoadCacheStringOutStructHolder implements Streamable
{
  /**
   * Null until assigned or read; _write needs it set, because the helper dereferences it to reach
   * the array.
   */
  public LoadCacheStringOutStruct value = null;

  public LoadCacheStringOutStructHolder() {}
  public LoadCacheStringOutStructHolder(LoadCacheStringOutStruct initial) {
	value = initial;
  }
  public void _read(InputStream i) {
	value = LoadCacheStringOutStructHelper.read(i);
  }
  public void _write(OutputStream o) {
	LoadCacheStringOutStructHelper.write(o, value);
  }
  public TypeCode _type() {
	return LoadCacheStringOutStructHelper.type();
  }
}

/*
 * Wraps a LoadCacheDWordOutStruct for use as a CORBA out or inout parameter, delegating _read,
 * _write and _type to LoadCacheDWordOutStructHelper so the holder and the helper always share one
 * wire format.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LoadCacheDWordOutStructHolder implements Streamable
{
  /**
   * Null until assigned or read; _write needs it set, because the helper reads both fields
   * directly.
   */
  public LoadCacheDWordOutStruct value = null;

  public LoadCacheDWordOutStructHolder() {}
  public LoadCacheDWordOutStructHolder(LoadCacheDWordOutStruct initial) {
	value = initial;
  }
  public void _read(InputStream i) {
	value = LoadCacheDWordOutStructHelper.read(i);
  }
  public void _write(OutputStream o) {
	LoadCacheDWordOutStructHelper.write(o, value);
  }
  public TypeCode _type() {
	return LoadCacheDWordOutStructHelper.type();
  }
}

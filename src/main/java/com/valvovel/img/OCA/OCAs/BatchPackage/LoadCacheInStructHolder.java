/*
 * Wraps a LoadCacheInStruct as a Streamable for CORBA out or inout parameters, passing _read,
 * _write and _type straight to LoadCacheInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LoadCacheInStructHolder implements Streamable
{
  /**
   * Null until assigned or read; _write requires it set, since the helper reads its fields
   * directly.
   */
  public LoadCacheInStruct value = null;

  public LoadCacheInStructHolder() {
	}
  public LoadCacheInStructHolder(LoadCacheInStruct initial) {
	value = initial;
  }
  public void _read(InputStream i) {
	value = LoadCacheInStructHelper.read(i);
  }
  public void _write(OutputStream o) {
	LoadCacheInStructHelper.write(o, value);
  }
  public TypeCode _type() {
	return LoadCacheInStructHelper.type();
  }
}

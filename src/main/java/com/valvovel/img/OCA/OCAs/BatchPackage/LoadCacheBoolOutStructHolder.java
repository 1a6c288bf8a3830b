/*
 * Wraps a LoadCacheBoolOutStruct so it can travel as a CORBA out or inout parameter; _read, _write
 * and _type all delegate to LoadCacheBoolOutStructHelper, so wire format and type code live in one
 * place.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LoadCacheBoolOutStructHolder implements Streamable
{
  /**
   * Null until assigned or read; _write needs it set, because the helper reads its field directly.
   */
  public LoadCacheBoolOutStruct value = null;

  public LoadCacheBoolOutStructHolder() {}
  public LoadCacheBoolOutStructHolder(LoadCacheBoolOutStruct initial) {
	value = initial;
  }
  public void _read(InputStream i) {
	value = LoadCacheBoolOutStructHelper.read(i);
  }
  public void _write(OutputStream o) {
	LoadCacheBoolOutStructHelper.write(o, value);
  }
  public TypeCode _type() {
	return LoadCacheBoolOutStructHelper.type();
  }
}

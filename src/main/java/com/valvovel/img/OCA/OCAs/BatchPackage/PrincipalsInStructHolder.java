/*
 * Wraps a PrincipalsInStruct as a Streamable for CORBA out or inout parameters, routing _read,
 * _write and _type through PrincipalsInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PrincipalsInStructHolder implements Streamable
{
  /**
   * Null until assigned or read; _write requires it set, since the helper reads both fields
   * directly.
   */
  public PrincipalsInStruct value = null;

  public PrincipalsInStructHolder() {}
  public PrincipalsInStructHolder(PrincipalsInStruct initial) {
	value = initial;
  }
  public void _read(InputStream i) {
	value = PrincipalsInStructHelper.read(i);
  }
  public void _write(OutputStream o) {
	PrincipalsInStructHelper.write(o, value);
  }
  public TypeCode _type() {
	return PrincipalsInStructHelper.type();
  }
}

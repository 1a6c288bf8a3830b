/*
 * Wraps a PrincipalsOutStruct for use as a CORBA out or inout parameter; each Streamable method
 * forwards to PrincipalsOutStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PrincipalsOutStructHolder implements Streamable
{
  /**
   * Null until assigned or read; _write needs it set, because the helper dereferences it to reach
   * the array.
   */
  public PrincipalsOutStruct value = null;

  public PrincipalsOutStructHolder() {}
  public PrincipalsOutStructHolder(PrincipalsOutStruct initial) {
	value = initial;
  }
  public void _read(InputStream i) {
	value = PrincipalsOutStructHelper.read(i);
  }
  public void _write(OutputStream o) {
	PrincipalsOutStructHelper.write(o, value);
  }
  public TypeCode _type() {
	return PrincipalsOutStructHelper.type();
  }
}

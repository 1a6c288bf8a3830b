/*
 * Holds two IDL unsigned 32-bit values in Java ints, which LoadCacheDWordOutStructHelper marshals
 * in MinRight, then MaxRight order.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheDWordOutStruct implements IDLEntity
{
  public int MinRight;
  public int MaxRight;

  public LoadCacheDWordOutStruct() {}
  public LoadCacheDWordOutStruct(int _MinRight, int _MaxRight) {
    this.MinRight = _MinRight;
    this.MaxRight = _MaxRight;
  }
}

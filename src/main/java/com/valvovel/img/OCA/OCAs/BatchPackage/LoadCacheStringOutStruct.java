/*
 * Carries a single array field, Right, which LoadCacheStringOutStructHelper marshals as a SeqNames
 * sequence.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheStringOutStruct implements IDLEntity {
  public String[] Right;

  public LoadCacheStringOutStruct() { }
  public LoadCacheStringOutStruct(String[] _Right) {
	this.Right = _Right;
	}
}

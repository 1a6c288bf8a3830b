/*
 * Carries a single array of nameValuePair entries, which PrincipalsOutStructHelper encodes through
 * SeqNVPairHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;
import com.valvovel.img.OCA.nameValuePair;

public final class PrincipalsOutStruct implements IDLEntity {
  public nameValuePair[] Principals;

  public PrincipalsOutStruct() { }
  public PrincipalsOutStruct(nameValuePair[] _Principals) {
	this.Principals = _Principals;
	}
}

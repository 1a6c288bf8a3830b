/*
 * Data carrier for an object identifier and object type, both marshalled as wide strings in this
 * order by PrincipalsInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class PrincipalsInStruct implements IDLEntity {
  public String ObjectID;
  public String ObjectType;

  public PrincipalsInStruct() { }
  public PrincipalsInStruct(String _ObjectID, String _ObjectType) {
	this.ObjectID = _ObjectID;
	this.ObjectType = _ObjectType;
  }
}

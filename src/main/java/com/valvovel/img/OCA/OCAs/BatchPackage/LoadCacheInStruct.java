/*
 * Data carrier for a right identifier and two strings naming an object and its type.
 * LoadCacheInStructHelper marshals the fields in this declaration order.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheInStruct implements IDLEntity {
  public int RightID;
  public String ObjectID;
  public String ObjectType;

  public LoadCacheInStruct() { }
  public LoadCacheInStruct(int _RightID, String _ObjectID, String _ObjectType) {
	this.RightID = _RightID;
	this.ObjectID = _ObjectID;
	this.ObjectType = _ObjectType;
  }
}

/*
 * Data holder for an int RightID, three strings GroupID, ObjectID and ObjectType, and a boolean
 * Grant flag, marshalled by GrantRightBoolInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class GrantRightBoolInStruct implements IDLEntity
{
	public int RightID;
	public String GroupID;
	public String ObjectID;
	public String ObjectType;
	public boolean Grant;

	public GrantRightBoolInStruct()
	{
	}

	public GrantRightBoolInStruct(int RightID, String GroupID, String ObjectID, String ObjectType, boolean Grant)
	{
		this.RightID = RightID;
		this.GroupID = GroupID;
		this.ObjectID = ObjectID;
		this.ObjectType = ObjectType;
		this.Grant = Grant;
	}
}

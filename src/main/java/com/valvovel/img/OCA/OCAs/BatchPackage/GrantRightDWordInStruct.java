/*
 * Data holder for an int RightID, the strings GroupID, ObjectID and ObjectType, and an int
 * RightValue, marshalled by GrantRightDWordInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class GrantRightDWordInStruct implements IDLEntity
{
	public int RightID;
	public String GroupID;
	public String ObjectID;
	public String ObjectType;
	/**
	 * Travels as an unsigned long, so values above 2147483647 show up here as negative.
	 */
	public int RightValue;

	public GrantRightDWordInStruct()
	{
	}

	public GrantRightDWordInStruct(int RightID, String GroupID, String ObjectID, String ObjectType, int RightValue)
	{
		this.RightID = RightID;
		this.GroupID = GroupID;
		this.ObjectID = ObjectID;
		this.ObjectType = ObjectType;
		this.RightValue = RightValue;
	}
}

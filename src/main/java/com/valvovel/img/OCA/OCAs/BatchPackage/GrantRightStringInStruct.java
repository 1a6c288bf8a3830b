/*
 * Data holder for an int RightID and four strings, GroupID, ObjectID, ObjectType and RightString,
 * marshalled by GrantRightStringInStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class GrantRightStringInStruct implements IDLEntity
{
	public int RightID;
	public String GroupID;
	public String ObjectID;
	public String ObjectType;
	/**
	 * Sent as a wide string, like the other three string fields.
	 */
	public String RightString;

	public GrantRightStringInStruct()
	{
	}

	public GrantRightStringInStruct(int RightID, String GroupID, String ObjectID, String ObjectType, String RightString)
	{
		this.RightID = RightID;
		this.GroupID = GroupID;
		this.ObjectID = ObjectID;
		this.ObjectType = ObjectType;
		this.RightString = RightString;
	}
}

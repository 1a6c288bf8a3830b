/*
 * Plain data carrier of an int RightID and three strings, all public; the no-arg constructor
 * leaves the strings null and RightID zero.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class RemoveRightInStruct implements IDLEntity
{

	public int    RightID   = 0;
	public String GroupID   = null;
	public String ObjectID  = null;
	public String ObjectType = null;

	public RemoveRightInStruct ()
	{
	}

	public RemoveRightInStruct (int RightID, String GroupID, String ObjectID, String ObjectType)
	{
		this.RightID = RightID;
		this.GroupID = GroupID;
		this.ObjectID = ObjectID;
		this.ObjectType = ObjectType;
	}

}

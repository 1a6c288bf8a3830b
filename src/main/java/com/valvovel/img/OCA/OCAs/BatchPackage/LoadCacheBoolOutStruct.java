/*
 * Data holder with a single boolean field, Right, set directly or through the one-argument
 * constructor.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class LoadCacheBoolOutStruct implements IDLEntity
{
	public boolean Right;

	public LoadCacheBoolOutStruct()
	{
	}

	public LoadCacheBoolOutStruct(boolean Right)
	{
		this.Right = Right;
	}
}

/*
 * Plain data holder with a BatchInTag and two int fields, carried over CORBA by
 * CallFailureOutStructHelper.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class CallFailureOutStruct implements IDLEntity
{
	public com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag CallType;
	/**
	 * Sent as an unsigned long, so wire values above 2147483647 appear here as negative ints.
	 */
	public int Index;
	public int Reason;

	public CallFailureOutStruct()
	{
	}

	public CallFailureOutStruct(com.valvovel.img.OCA.OCAs.BatchPackage.BatchInTag CallType, int Index, int Reason)
	{
		this.CallType = CallType;
		this.Index = Index;
		this.Reason = Reason;
	}
}

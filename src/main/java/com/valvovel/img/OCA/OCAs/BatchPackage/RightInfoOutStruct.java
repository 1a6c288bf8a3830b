/*
 * Single-field data carrier; its helper marshals Reason as an unsigned 32-bit value.
 */
package com.valvovel.img.OCA.OCAs.BatchPackage;

import org.omg.CORBA.portable.IDLEntity;

public final class RightInfoOutStruct implements IDLEntity
{

	public int    Reason   = 0;

	public RightInfoOutStruct ()
	{
	}

	public RightInfoOutStruct (int Reason)
	{
		this.Reason = Reason;
	}

}

package org.omg.CosEventComm;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class PullSupplierHelper
{

/** Returns the repository id */

	public static String id()
	{
		return "IDL:omg.org/CosEventComm/PullSupplier:1.0";
	}

/** Method used to narrow reference to this type */

	public static PullSupplier narrow(org.omg.CORBA.Object p) throws BAD_PARAM
	{
		// Returns p itself if it already implements the type. Returns a new stub bound to p's
		// string form if p reports this id, and null otherwise. Any failure, including a null p,
		// becomes BAD_PARAM.
		try
		{
			if(p instanceof PullSupplier)
				return (PullSupplier) p;
			else if(p._is_a(id()))
			{
				PullSupplierStub stub = new PullSupplierStub();
				stub.bind(((Stub)p).toString());
				return (PullSupplier) stub;
			}
			else
				return null;
		}
		catch(Exception e)
		{   
			throw new BAD_PARAM(0,completion_status.COMPLETED_NO);
		}
	}

	/** Method from interface TypeHelper
 	 * @return The TypeCode of the Helper type
 	 */

	public static TypeCode type()
	{
		// Returns null if the class cannot be loaded or its TypeCode cannot be built.
		try
		{
			return TypeCodes.getTypeCode(Class.forName("org.omg.CosEventComm.PullSupplier"),null);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}

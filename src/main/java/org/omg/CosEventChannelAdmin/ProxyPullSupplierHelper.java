/*
 * Static helpers for ProxyPullSupplier: its repository id, narrowing a generic reference to the
 * typed interface, and TypeCode lookup.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class ProxyPullSupplierHelper
{
	public static String id()
	{
		return "IDL:omg.org/CosEventChannelAdmin/ProxyPullSupplier:1.0";
	}

	public static ProxyPullSupplier narrow(org.omg.CORBA.Object obj)  throws BAD_PARAM
	{
		try
		{
			if( obj instanceof ProxyPullSupplier)
				return (ProxyPullSupplier)obj;

			// Otherwise ask the object itself; on a match a new stub is bound to its string form,
			// and a mismatch yields null.
			if( obj._is_a( id()))
			{
				ProxyPullSupplierStub stub;
				stub = new ProxyPullSupplierStub();
				stub.bind(((Stub)obj).toString());
				return (ProxyPullSupplier)stub;
			}
			return null;
		}
		catch( Exception ex)
		{
			// Any failure, including a null obj or a reference that is not a Stub, becomes
			// BAD_PARAM with minor code 0.
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
		try{ return TypeCodes.getTypeCode( Class.forName("org.omg.CosEventChannelAdmin.ProxyPullSupplier"),null ); }		
		catch( Exception e){ return null; }
	}

}

/*
 * Static helpers for ProxyPushConsumer: its repository id, narrowing a generic reference to the
 * typed interface, and TypeCode lookup.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class ProxyPushConsumerHelper
{
	public static String id()
	{
		return "IDL:omg.org/CosEventChannelAdmin/ProxyPushConsumer:1.0";
	}

	public static ProxyPushConsumer narrow(org.omg.CORBA.Object obj)  throws BAD_PARAM
	{
		try
		{
			if( obj instanceof ProxyPushConsumer)
				return (ProxyPushConsumer)obj;

			// Not a local implementation, so ask the object; a match builds a new stub bound to
			// its string form, while a mismatch returns null.
			if( obj._is_a( id()))
			{
				ProxyPushConsumerStub stub;
				stub = new ProxyPushConsumerStub();
				stub.bind(((Stub)obj).toString());
				return (ProxyPushConsumer)stub;
			}
			return null;
		}
		catch( Exception ex)
		{
			// Any failure, such as a null obj or a reference that is not a Stub, surfaces as
			// BAD_PARAM with minor code 0.
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
		try{ return TypeCodes.getTypeCode( Class.forName("org.omg.CosEventChannelAdmin.ProxyPushConsumer"),null ); }		
		catch( Exception e){ return null; }
	}

}

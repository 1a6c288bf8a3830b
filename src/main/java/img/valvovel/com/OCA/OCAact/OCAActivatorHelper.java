/*
 * Static helpers for the activator interface: its repository id, a narrow that turns a generic
 * object reference into a typed one, and a reflective type-code lookup.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCAActivatorHelper
{
	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAact/OCAActivator:3.0";
	}

	public static OCAActivator narrow(org.omg.CORBA.Object r) throws BAD_PARAM
	{
		try
		{
			if (r instanceof OCAActivator)
			{
				return (OCAActivator)r;
			} 
			else
			{
				// A null r fails at this call and a non-Stub r fails on the cast below, and both
				// surface as BAD_PARAM. A reference of another type just yields null.
				if ( r._is_a( id() ) )
				{
					OCAActivatorStub s = new OCAActivatorStub();
					s.bind( ((Stub)r).toString() );				
					return (OCAActivator)s;
				}
				else
				{
					return null;
				}
			}
		}
		catch (Exception e)
		{
			throw new BAD_PARAM(
				0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
	  try
	  {
		  return TypeCodes.getTypeCode( 
			  Class.forName( 
				  "img.valvovel.com.OCA.OCAact.OCAActivator" ),
			  null);
	  }
	  catch (Exception e)
	  {
		  return null;
	  }
	}
}

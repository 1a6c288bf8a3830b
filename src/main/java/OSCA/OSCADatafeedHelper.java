/*
 * Static support for OSCADatafeed: id gives its repository id, narrow turns a generic CORBA
 * reference into the typed interface, and type looks up its TypeCode from the loaded interface
 * class.
 */
package OSCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCADatafeedHelper
{
	public static String id()
	{
		return "IDL:OSCA/OSCADatafeed:1.0";
	}

	public static OSCA.OSCADatafeed narrow(org.omg.CORBA.Object obj) throws BAD_PARAM
	{
		try
		{
			if (obj instanceof OSCA.OSCADatafeed)
				return (OSCA.OSCADatafeed)obj;

			// Otherwise a new OSCADatafeedStub is bound to the original stub's string form, and
			// null is returned when the id does not match.
			if (obj._is_a(id()))
			{
				// rebind a fresh stub to the remote object's reference
				OSCADatafeedStub stub = new OSCADatafeedStub();
				stub.bind(((Stub)obj).toString());
				return stub;
			}
			return null;
		}
		catch (Exception e)
		{
			// Any failure, including obj not being a Stub, surfaces as BAD_PARAM.
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
		try
		{
			return TypeCodes.getTypeCode(Class.forName("OSCA.OSCADatafeed"), null);
		}
		catch (Exception e)
		{
			// Returns null if the class cannot be loaded or no TypeCode is found.
			return null;
		}
	}

} // class OSCADatafeedHelper

/*
 * Static helpers for OCADatafeed: its repository id, a narrow() that turns a generic object
 * reference into the interface, and a TypeCode looked up by reflection.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCADatafeedHelper
{

	public OCADatafeedHelper()
	{
	}

	public static String id()
	{
		return "IDL:OCA/OCADatafeed:1.0";
	}

	/**
	 * Returns the object itself if it already implements the interface. Otherwise, if the remote
	 * object says it matches id(), it returns a new stub bound to the object's string form; if
	 * not, it returns null. A null or non-Stub argument throws inside the try and surfaces as
	 * BAD_PARAM.
	 */
	public static OCADatafeed narrow(org.omg.CORBA.Object obj)
		throws BAD_PARAM
	{
		try
		{
			if (obj instanceof OCADatafeed)
				return (OCADatafeed)obj;
			else if (obj._is_a(id()))
			{
				OCADatafeedStub stub = new OCADatafeedStub();
				stub.bind(((Stub)obj).toString());
				return (OCADatafeed)stub;
			}
			return null;
		}
		catch (Exception e)
		{
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	/**
	 * Returns null if the class lookup or the TypeCode creation fails.
	 */
	public static TypeCode type()
	{
		try
		{
			return TypeCodes.getTypeCode(Class.forName("OCA.OCADatafeed"), null);
		}
		catch (Exception e)
		{
		}
		return null;
	}

}

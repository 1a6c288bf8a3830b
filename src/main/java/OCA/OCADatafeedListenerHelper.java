/*
 * Static helpers for OCADatafeedListener: a repository id, a narrow() and a reflective TypeCode
 * lookup, built the same way as the datafeed helper.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCADatafeedListenerHelper
{

	public OCADatafeedListenerHelper()
	{
	}

	public static String id()
	{
		return "IDL:OCA/OCADatafeedListener:1.0";
	}

	/**
	 * Returns the object as is if it already implements the interface, a bound stub if the remote
	 * object matches id(), and null otherwise. Any exception, including one from a null or
	 * non-Stub argument, becomes BAD_PARAM.
	 */
	public static OCADatafeedListener narrow(org.omg.CORBA.Object obj)
		throws BAD_PARAM
	{
		try
		{
			if (obj instanceof OCADatafeedListener)
				return (OCADatafeedListener)obj;
			else if (obj._is_a(id()))
			{
				OCADatafeedListenerStub stub = new OCADatafeedListenerStub();
				stub.bind(((Stub)obj).toString());
				return (OCADatafeedListener)stub;
			}
			return null;
		}
		catch (Exception e)
		{
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
		try
		{
			return TypeCodes.getTypeCode(Class.forName("OCA.OCADatafeedListener"), null);
		}
		catch (Exception e)
		{
		}
		return null;
	}

}

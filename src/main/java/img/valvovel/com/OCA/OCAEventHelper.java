/*
 * Static utilities for OCAEvent: a type code built from the interface class, the IDL repository
 * id, and narrowing of generic object references.
 */
package img.valvovel.com.OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCAEventHelper
{
	public static TypeCode type()
	{
		try
		{
			return
			TypeCodes.getTypeCode(	Class.forName("img.valvovel.com.OCA.OCAEvent"),
			null);
		}
		catch (java.lang.Exception e)
		{
			return null;
		}
	}

	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAEvent:3.0";
	}

	public static OCAEvent narrow(org.omg.CORBA.Object obj)
	throws BAD_PARAM
	{

		try
		{
			if (obj instanceof OCAEvent)

				return (OCAEvent)obj;
			else
				if (obj._is_a(id()))
			{
				OCAEventStub stub = new OCAEventStub();

				stub.bind(((Stub)obj).toString());

				return stub;
			}
			else
				return null;
		}
		catch (Exception e)
		{
			// A null obj, or a non-Stub reference that passes _is_a, ends up here as BAD_PARAM.
			throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
		}
	}
}

/*
 * Static helpers for OCADimensionIterator references: id gives the IDL repository id, narrow
 * converts a generic CORBA object, and type looks up the TypeCode or returns null on failure.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;

public class OCADimensionIteratorHelper
{
	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAo/OCADimensionIterator:3.0";
	}

	public static img.valvovel.com.OCA.OCAo.OCADimensionIterator narrow(org.omg.CORBA.Object r)
		throws BAD_PARAM
	{
		try
		{
			if (r instanceof img.valvovel.com.OCA.OCAo.OCADimensionIterator)
			{
				return (img.valvovel.com.OCA.OCAo.OCADimensionIterator) r;
			}
			else if (r._is_a(id()))
			{
				OCADimensionIteratorStub stub = new OCADimensionIteratorStub();
				// The new stub is bound from r's string form, which requires r to be a Stub.
				stub.bind(((Stub)r).toString());
				return stub;
			}
			else
			{
				return null;
			}
		}
		catch (Exception e)
		{
			// Any failure, including a null r or a non-Stub r, is reported as BAD_PARAM with minor
			// code 0 and COMPLETED_NO.
			throw new BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}

	}

	public static org.omg.CORBA.TypeCode type()
	{
		try
		{
			return TypeCodes.getTypeCode(java.lang.Class.forName("img.valvovel.com.OCA.OCAo.OCADimensionIterator"), null);
		}
		catch (Exception e)
		{
			return null;
		}
	}

}

/*
 * Static helpers for OCADimension references: id gives the IDL repository id, narrow turns a
 * generic CORBA object into an OCADimension, and type looks up its TypeCode.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;

public class OCADimensionHelper
{
	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAo/OCADimension:3.0";
	}

	public static img.valvovel.com.OCA.OCAo.OCADimension narrow(org.omg.CORBA.Object r)
		throws BAD_PARAM
	{
		try
		{
			if (r instanceof img.valvovel.com.OCA.OCAo.OCADimension)
			{
				return (img.valvovel.com.OCA.OCAo.OCADimension) r;
			}
			else if (r._is_a(id()))
			{
				OCADimensionStub stub = new OCADimensionStub();
				stub.bind(((Stub)r).toString());
				return stub;
			}
			else
			{
				// An object that neither implements the interface nor answers _is_a with true
				// yields null, not an exception.
				return null;
			}
		}
		catch (Exception e)
		{
			// Any failure, such as NullPointerException for a null r or ClassCastException when r
			// is not a Stub, becomes BAD_PARAM with minor code 0 and COMPLETED_NO.
			throw new BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}

	}

	public static org.omg.CORBA.TypeCode type()
	{
		try
		{
			return TypeCodes.getTypeCode(java.lang.Class.forName("img.valvovel.com.OCA.OCAo.OCADimension"), null);
		}
		catch (Exception e)
		{
			// Returns null instead of throwing when the class lookup or TypeCode lookup fails.
			return null;
		}
	}

}

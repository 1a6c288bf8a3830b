/*
 * Follows the same helper pattern as OCAOlapEventHelper, for OCAStructure: type() returns its
 * TypeCode or null on failure, id() gives the repository id, and narrow() returns a typed
 * reference.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAStructureHelper
{
	public static org.omg.CORBA.TypeCode type()
	{
		try
		{
			return jacorb.Orb.TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAo.OCAStructure"), null);
		}
		catch(Exception except)
		{
			return null;
		}
	}

	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAo/OCAStructure:3.0";
	}

	public static OCAStructure narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try
		{
			if(obj instanceof OCAStructure)
				return (OCAStructure)obj;
			else
				if(obj._is_a(id()))
				{
					// A remote reference that passes _is_a is rebound into a fresh
					// OCAStructureStub through its string form, so obj must be a jacorb.Orb.Stub
					// or BAD_PARAM results.
					OCAStructureStub stub = new OCAStructureStub();
					stub.bind(((jacorb.Orb.Stub)obj).toString());
					return stub;
				} else
				{
					return null;
				}
		}
		catch(Exception except)
		{
			throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}
	}
}

/*
 * Static helpers for OCAOlapEvent: type() looks up its TypeCode and returns null on any exception,
 * id() gives the repository id, and narrow() converts a generic reference.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAOlapEventHelper
{
	public static org.omg.CORBA.TypeCode type()
	{
		try
		{
			return jacorb.Orb.TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAo.OCAOlapEvent"), null);
		}
		catch(Exception except)
		{
			return null;
		}
	}

	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAo/OCAOlapEvent:3.0";
	}

	public static OCAOlapEvent narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try
		{
			// A local OCAOlapEvent is returned as is; a null obj or a remote object that is not a
			// jacorb.Orb.Stub ends in BAD_PARAM, and one that rejects the id gives null.
			if(obj instanceof OCAOlapEvent)
				return (OCAOlapEvent)obj;
			else
				if(obj._is_a(id()))
				{
					OCAOlapEventStub stub = new OCAOlapEventStub();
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

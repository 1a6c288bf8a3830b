/*
 * Static helpers for OCAConnection: its repository id, narrowing a generic reference to this
 * interface, and its TypeCode.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAConnectionHelper
{
	public static String id(){
		return "IDL:img.valvovel.com/OCA/OCAo/OCAConnection:3.0";
	}

	/**
	 * Casts obj if it already implements the interface; otherwise, if _is_a accepts the id, it
	 * binds a new stub to obj's string form. Other types give null, and any exception, including
	 * one caused by a null obj, becomes BAD_PARAM.
	 */
	public static img.valvovel.com.OCA.OCAo.OCAConnection narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try
		{
			if(obj instanceof img.valvovel.com.OCA.OCAo.OCAConnection)
				return(img.valvovel.com.OCA.OCAo.OCAConnection)obj;
			if(obj._is_a(id()))
			{
				img.valvovel.com.OCA.OCAo.OCAConnectionStub stub = new img.valvovel.com.OCA.OCAo.OCAConnectionStub();
				stub.bind(((jacorb.Orb.Stub)obj).toString());
				return stub;
			}
		}
		catch(Exception e)
		{
			throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}
		return null;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		try
		{
			// Returns null if the class cannot be loaded or the lookup throws.
			return jacorb.Orb.TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAo.OCAConnection"), null);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}

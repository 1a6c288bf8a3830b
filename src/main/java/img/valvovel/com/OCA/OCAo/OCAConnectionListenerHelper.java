/*
 * Static helpers for OCAConnectionListener: the repository id, narrowing a generic reference to
 * the listener type, and its TypeCode looked up by class name.
 */
package img.valvovel.com.OCA.OCAo;

public class OCAConnectionListenerHelper
{
	public static String id(){
		return "IDL:img.valvovel.com/OCA/OCAo/OCAConnectionListener:3.0";
	}

	/**
	 * Objects that already implement the listener are cast; others that pass _is_a get a bound
	 * stub; any other type gives null. Any exception thrown, including one from a null obj,
	 * becomes BAD_PARAM with COMPLETED_NO.
	 */
	public static img.valvovel.com.OCA.OCAo.OCAConnectionListener narrow(org.omg.CORBA.Object obj)
		throws org.omg.CORBA.BAD_PARAM
	{
		try
		{
			if(obj instanceof img.valvovel.com.OCA.OCAo.OCAConnectionListener)
				return(img.valvovel.com.OCA.OCAo.OCAConnectionListener)obj;
			if(obj._is_a(id()))
			{
				img.valvovel.com.OCA.OCAo.OCAConnectionListenerStub stub = new img.valvovel.com.OCA.OCAo.OCAConnectionListenerStub();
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
			return jacorb.Orb.TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAo.OCAConnectionListener"), null);
		}
		catch(Exception e)
		{
			return null;
		}
	}
}

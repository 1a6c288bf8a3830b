/*
 * Turns generic CORBA references into OCAProcEvent. narrow casts an object that already implements
 * the interface, builds a stub bound to the reference's string form when the remote side confirms
 * the repository id, and returns null for anything else.
 */
package img.valvovel.com.OCA.OCAp;

public class OCAProcEventHelper
{

	static private String _id = "IDL:img.valvovel.com/OCA/OCAp/OCAProcEvent:3.0";

	public static String
	id()
	{
		return _id;
	}

	public static OCAProcEvent
	narrow(org.omg.CORBA.Object o)
		throws org.omg.CORBA.BAD_PARAM
	{
		try
		{
			if ( o instanceof OCAProcEvent )
				return (OCAProcEvent)o;
			else if(o._is_a(id()))
			{
				OCAProcEventStub stub = new OCAProcEventStub();
				jacorb.Orb.Stub s = (jacorb.Orb.Stub)o;
				stub.bind(s.toString());
				return stub;
			}
			else
				return null;
		}
		catch(Exception e)
		{
			// A null reference fails at _is_a, and a non-Stub reference fails the cast; both
			// surface as BAD_PARAM.
			throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
		}
	}

	public static org.omg.CORBA.TypeCode
	type()
	{
		try
		{
			Class c = Class.forName("img.valvovel.com.OCA.OCAp.OCAProcEvent");
			org.omg.CORBA.TypeCode tc;
			tc = jacorb.Orb.TypeCodes.getTypeCode(c, null);
			return tc;
		}
		catch(Exception ex)
		{
			// A failure to load the class or to build its TypeCode gives null rather than an
			// exception.
			return null;
		}
	}

}

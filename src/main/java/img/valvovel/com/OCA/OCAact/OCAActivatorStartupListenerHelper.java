/*
 * Static helpers for the startup listener interface: its repository id, narrowing of a generic
 * reference, and a type-code lookup that loads the interface class by name.
 */
package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCAActivatorStartupListenerHelper
{
	public static String id()
	{
		return "IDL:img.valvovel.com/OCA/OCAact/OCAActivatorStartupListener:3.0";
	}

	public static OCAActivatorStartupListener narrow(
		org.omg.CORBA.Object r)
		throws
			BAD_PARAM
	{
		try
		{
			// Objects that already implement the interface are returned as they are. Others are
			// checked remotely with _is_a and rebound through a new stub built from the
			// reference's string form.
			if (r instanceof OCAActivatorStartupListener)
			{
				return (OCAActivatorStartupListener)r;
			} 
			else
			{
				if ( r._is_a ( id() ) )
				{
					OCAActivatorStartupListenerStub s =
						new OCAActivatorStartupListenerStub();
					s.bind( ((Stub)r).toString() );				
					return (OCAActivatorStartupListener)s;
				}
				else
				{
					return null;
				}
			}
		}
		catch (Exception e)
		{
			// A null r, or an r that is not a Stub, ends up here, whereas a reference of another
			// type returns null without error.
			throw 
				new BAD_PARAM(
					0, completion_status.COMPLETED_NO);
		}
	}

	public static TypeCode type()
	{
	  try
	  {
		  return TypeCodes.getTypeCode(
			  Class.forName(
				  "img.valvovel.com.OCA.OCAact.OCAActivatorStartupListener" ),
			  null);
	  }
	  catch (Exception e)
	  {
		  // Any failure to load the class or build the type code yields null.
		  return null;
	  }
	}
}

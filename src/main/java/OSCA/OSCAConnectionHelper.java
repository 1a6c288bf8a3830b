/*
 * Static helpers for OSCAConnection: its repository id, a narrow that turns a generic CORBA
 * reference into an OSCAConnection, and its TypeCode.
 */
package OSCA;

public class OSCAConnectionHelper
 {
  public static String id ()
  {
	 return "IDL:OSCA/OSCAConnection:1.0";
  }
  public static OSCA.OSCAConnection narrow (org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
	try
	{
		if (obj instanceof OSCA.OSCAConnection)
			return (OSCA.OSCAConnection)obj;
        // A remote object that reports this id gets a fresh stub bound to its string form; any
        // other object gives null.
        if (obj._is_a (id ()))
		{
			OSCA.OSCAConnectionStub stub = new OSCAConnectionStub ();
			stub.bind (((jacorb.Orb.Stub)obj).toString());
			return stub;
        }
		else
			return null;
	}
	catch (java.lang.Exception ex)
	{
		// Any failure, such as a null obj or a matching object that is not a jacorb.Orb.Stub,
		// becomes BAD_PARAM with COMPLETED_NO.
		throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
	}
  }
  public static org.omg.CORBA.TypeCode type ()
  {
    try
	{
		return jacorb.Orb.TypeCodes.getTypeCode(Class.forName("OSCA.OSCAConnection"), null);
	}
	catch (java.lang.Exception e)
	{
		// Null signals that the TypeCode could not be built.
		return null;
	}
  }
 }

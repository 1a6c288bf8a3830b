/*
 * Static helpers for OSCAActivatorStartupListener: id gives the repository string, narrow turns a
 * generic object reference into the interface, and type fetches its TypeCode, yielding null if the
 * lookup throws.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCAActivatorStartupListenerHelper
{
  public static String id()
  {
    return "IDL:img.valvovel.com/OSCA/OSCAact/OSCAActivatorStartupListener:3.0";
  }

  public static OSCAActivatorStartupListener narrow(org.omg.CORBA.Object obj)
   throws BAD_PARAM
  { 
    try
    {
      // An object that already implements the interface is returned unchanged; otherwise _is_a
      // checks the reference against id().
      if (obj instanceof OSCAActivatorStartupListener)
        return (OSCAActivatorStartupListener)obj;
      else       if ( obj._is_a(id()))
      {
        OSCAActivatorStartupListenerStub stub = new OSCAActivatorStartupListenerStub();
        stub.bind(((Stub)obj).toString());
        return stub;
      }
    } catch (Exception e2) {
        // Exceptions from _is_a, the Stub cast or bind all become BAD_PARAM, and a null obj ends
        // up here too.
        throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
    }
    // Reached when _is_a reports some other type.
    return null;
  }

  public static TypeCode type()
  {
    try
    {
       return TypeCodes.getTypeCode( Class.forName( "img.valvovel.com.OSCA.OSCAact.OSCAActivatorStartupListener"), null);
    }
    catch( Exception ex)
    {
      return null;
    }
  }
}

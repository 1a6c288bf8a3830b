/*
 * Static helpers for OSCAActivator: id returns its repository string, narrow converts a generic
 * object reference to the interface, and type looks up its TypeCode by class name, returning null
 * on any failure.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCAActivatorHelper
{
  public static String id()
  {
    return "IDL:img.valvovel.com/OSCA/OSCAact/OSCAActivator:3.0";
  }

  public static OSCAActivator narrow(org.omg.CORBA.Object obj)
   throws BAD_PARAM
  { 
    try
    {
      if (obj instanceof OSCAActivator)
        return (OSCAActivator)obj;
      else       if ( obj._is_a(id()))
      {
        OSCAActivatorStub stub = new OSCAActivatorStub();
        // A reference whose remote type matches is rebound by its string form into a new stub.
        stub.bind(((Stub)obj).toString());
        return stub;
      }
    } catch (Exception e2) {
        // Any failure, including a null obj or a reference that is not a Stub, becomes BAD_PARAM.
        throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
    }
    // Reached when _is_a reports some other type.
    return null;
  }

  public static TypeCode type()
  {
    try
    {
       return TypeCodes.getTypeCode( Class.forName( "img.valvovel.com.OSCA.OSCAact.OSCAActivator"), null);
    }
    catch( Exception ex)
    {
      return null;
    }
  }
}

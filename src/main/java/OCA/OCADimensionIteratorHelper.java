/*
 * Converts a generic CORBA reference into an OCADimensionIterator: an object already of that type
 * is returned as is, one whose remote side reports the IDL id gets a newly bound stub, and any
 * other yields null.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCADimensionIteratorHelper
{
  public static String id ()
  {
    return "IDL:OCA/OCADimensionIterator:1.0";
  }

  public static OCADimensionIterator narrow (org.omg.CORBA.Object obj) throws BAD_PARAM
  {
    try {
      if (obj instanceof OCADimensionIterator)
        return (OCADimensionIterator) obj;
      if (obj._is_a (id ()))
        {
          OCADimensionIteratorStub stub = new OCADimensionIteratorStub ();
          stub.bind (((Stub) obj).toString ());
          return stub;
        }
      return null;
    } catch (Exception e) {
      throw new BAD_PARAM (0, completion_status.COMPLETED_NO);
    }
  }

  public static TypeCode type ()
  {
    try {
      return TypeCodes.getTypeCode (Class.forName ("OCA.OCADimensionIterator"), null);
    } catch (Exception e) {
      // Any failure to load the class or build the type code yields null rather than an exception.
      return null;
    }
  }

} // class OCADimensionIteratorHelper

/*
 * Turns a generic CORBA reference into an OCADimension and supplies its IDL repository id and type
 * code; narrow binds a new stub by the reference's string form when needed.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCADimensionHelper
{
  public static String id ()
  {
    return "IDL:OCA/OCADimension:1.0";
  }

  public static OCADimension narrow (org.omg.CORBA.Object obj) throws BAD_PARAM
  {
    try {
      if (obj instanceof OCADimension)
        return (OCADimension) obj;
      if (obj._is_a (id ()))
        {
          OCADimensionStub stub = new OCADimensionStub ();
          stub.bind (((Stub) obj).toString ());
          return stub;
        }
      return null;
    } catch (Exception e) {
      // A null obj, a non-Stub reference or a failed bind all end here as BAD_PARAM with
      // COMPLETED_NO.
      throw new BAD_PARAM (0, completion_status.COMPLETED_NO);
    }
  }

  public static TypeCode type ()
  {
    try {
      return TypeCodes.getTypeCode (Class.forName ("OCA.OCADimension"), null);
    } catch (Exception e) {
      return null;
    }
  }

} // class OCADimensionHelper

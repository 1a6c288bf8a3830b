/*
 * Static support for OCAStructure references. narrow returns the object unchanged if it already
 * implements OCAStructure. Otherwise, when _is_a confirms the repository id, it binds a new
 * OCAStructureStub from the object's string form, and it returns null if neither applies. Any
 * exception on the way becomes BAD_PARAM. type returns null on failure.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCAStructureHelper {

  public static String id () {
    return "IDL:OCA/OCAStructure:1.0";
  }

  public static OCAStructure narrow (org.omg.CORBA.Object o) throws BAD_PARAM {

    try {
      if (o instanceof OCAStructure)
        return (OCAStructure) o;
      else if (o._is_a(id())) {
        OCAStructureStub s = new OCAStructureStub();
        s.bind(((Stub)o).toString());
        return s;

      } else
        return null;
    }

    catch (Exception e) {
        throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
    }
  }

  public static TypeCode type () {
    try
    {
       return TypeCodes.getTypeCode(Class.forName("OCA.OCAStructure"), null);
    }
    catch (Exception e)
    {
      return null;
    }
  }
}

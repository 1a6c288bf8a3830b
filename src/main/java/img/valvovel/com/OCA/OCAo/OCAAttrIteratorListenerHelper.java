/*
 * Supplies the repository id and type code for OCAAttrIteratorListener and turns a generic
 * reference into a typed one.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.TypeCodes;

public class OCAAttrIteratorListenerHelper {
  public OCAAttrIteratorListenerHelper() {}
  
  public static String id()
  {
    return "IDL:img.valvovel.com/OCA/OCAo/OCAAttrIteratorListener:3.0";
  }
  
  public static OCAAttrIteratorListener narrow(org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
    try
      {
        // A local implementation or an existing stub is returned unchanged. Otherwise, an object
        // that passes _is_a gets a new stub bound to its string form.
        if (obj instanceof OCAAttrIteratorListener)
          {
            return (OCAAttrIteratorListener)obj;
          }
        else
        if (obj._is_a(id()))
          {
            OCAAttrIteratorListenerStub stub = new OCAAttrIteratorListenerStub();
            ((jacorb.Orb.Stub)stub).bind(((jacorb.Orb.Stub)obj).toString());
            return stub;
          }
      }
    catch (Exception e){
      throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
    }
    // Reached only for an object of another type.
    return null;
  }
  
  public static org.omg.CORBA.TypeCode type()
  {
    try{
      // Returns null if the class or its type code can't be resolved.
      return TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAo.OCAAttrIteratorListener"), null);
    }
    catch (Exception e) {return null;}
  }
}

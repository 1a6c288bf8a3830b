/*
 * Supplies the repository id and type code for ConnectionBrowser and turns a generic object
 * reference into a typed one.
 */
package img.valvovel.com.OCA.OCAo;

import jacorb.Orb.TypeCodes;

public class ConnectionBrowserHelper {
  public ConnectionBrowserHelper() {}
  
  public static String id()
  {
    return "IDL:img.valvovel.com/OCA/OCAo/ConnectionBrowser:3.0";
  }
  
  public static ConnectionBrowser narrow(org.omg.CORBA.Object obj)
    throws org.omg.CORBA.BAD_PARAM
  {
    try
      {
        // A local implementation or an existing stub is returned unchanged. Otherwise, a remote
        // object that answers true to _is_a gets a new stub bound to its string form.
        if (obj instanceof ConnectionBrowser)
          {
            return (ConnectionBrowser)obj;
          }
        else
        if (obj != null && obj._is_a(id()))
          {
            ConnectionBrowserStub stub = new ConnectionBrowserStub();
            ((jacorb.Orb.Stub)stub).bind(((jacorb.Orb.Stub)obj).toString());
            return stub;
          }
      }
    catch (Exception e){
      // Any failure in the type check or the bind becomes BAD_PARAM with COMPLETED_NO.
      throw new org.omg.CORBA.BAD_PARAM(0, org.omg.CORBA.completion_status.COMPLETED_NO);
    }
    // Reached for null or for an object of another type.
    return null;
  }
  
  public static org.omg.CORBA.TypeCode type()
  {
    try{
      // Returns null if the class can't be loaded or its type code can't be built.
      return TypeCodes.getTypeCode(Class.forName("img.valvovel.com.OCA.OCAo.ConnectionBrowser"), null);
    }
    catch (Exception e) {return null;}
  }
}

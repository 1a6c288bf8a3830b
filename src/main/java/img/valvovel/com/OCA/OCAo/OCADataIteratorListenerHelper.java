/*
 * Static helpers for the listener interface: id gives its repository id, narrow turns a generic
 * CORBA reference into the interface, and type looks up its TypeCode.
 */
package img.valvovel.com.OCA.OCAo;

public class OCADataIteratorListenerHelper 
{

   public static String id() {
       return "IDL:img.valvovel.com/OCA/OCAo/OCADataIteratorListener:3.0";
   }
    
   public static OCADataIteratorListener narrow( org.omg.CORBA.Object obj )
        throws org.omg.CORBA.BAD_PARAM
   { 
        try {
            if (obj instanceof img.valvovel.com.OCA.OCAo.OCADataIteratorListener)
                 return (img.valvovel.com.OCA.OCAo.OCADataIteratorListener) obj;
            // A reference that reports this type is rebound through a new stub from its string
            // form, and one that does not gives null. Any exception, including one from a null
            // obj, becomes BAD_PARAM.
            if (obj._is_a(id()))
            {
                 OCADataIteratorListenerStub stub = new OCADataIteratorListenerStub();
                 stub.bind(((jacorb.Orb.Stub) obj).toString());
                 return stub;
            }
            return null;
        } catch (Exception ex) {
                throw new org.omg.CORBA.BAD_PARAM(0,org.omg.CORBA.completion_status.COMPLETED_NO);
        }
    }
   
   public static org.omg.CORBA.TypeCode type() {
      try {
         return jacorb.Orb.TypeCodes.getTypeCode(
             Class.forName("img.valvovel.com.OCA.OCAo.OCADataIteratorListener"),null);
      } catch (Exception ex)
      {
         // Any failure to load the class or build the TypeCode yields null instead of an
         // exception.
         return null;
      }
   }
}

/*
 * Static helpers for OCADataIteratorListener: its repository id, narrowing a generic CORBA object
 * to the interface, and its TypeCode.
 */
package OCA;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OCADataIteratorListenerHelper
{
    public static String id()
    {
        return "IDL:OCA/OCADataIteratorListener:1.0";
    }

    public static OCADataIteratorListener narrow(org.omg.CORBA.Object obj) throws BAD_PARAM
    {
        // An object already implementing the interface is returned as is. One whose _is_a accepts
        // id() gets a new stub bound to its string form, and anything else returns null. Any
        // exception, such as a non-Stub reference, becomes BAD_PARAM.
        try
       {
            if (obj instanceof OCADataIteratorListener)
            {
                return (OCADataIteratorListener) obj;
            }
            else if (obj._is_a(id()))
            {
                OCADataIteratorListenerStub stub = new OCADataIteratorListenerStub();
                stub.bind (((Stub)obj).toString());
                return stub;
            }
            return null;
        }
        catch (Exception e)
        {
            throw new BAD_PARAM(0, completion_status.COMPLETED_NO);
        }
    }

    public static TypeCode type()
    {
        // Returns null if the lookup throws.
        try
        {
            return TypeCodes.getTypeCode(Class.forName("OCA.OCADataIteratorListener"), null);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}

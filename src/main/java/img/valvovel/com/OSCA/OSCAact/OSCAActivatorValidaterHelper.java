/*
 * Static utilities for the validator type: narrow turns a generic object reference into the typed
 * interface, type looks up its TypeCode by reflection, and id gives the repository id that narrow
 * checks through _is_a.
 */
package img.valvovel.com.OSCA.OSCAact;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

public class OSCAActivatorValidaterHelper
{
    public static OSCAActivatorValidater narrow( org.omg.CORBA.Object r)
        throws BAD_PARAM
    {
        try
        {
            // A local object that already implements the interface is returned as is; a reference
            // that reports this id is rebound into a new stub from its string form; anything else
            // yields null.
            if (r instanceof OSCAActivatorValidater)
                return (OSCAActivatorValidater) r;
            else if (r._is_a( id()))
	    {
                OSCAActivatorValidaterStub stub = new OSCAActivatorValidaterStub();
                stub.bind (((Stub)r).toString());
                return stub;
            }
            return null;
        }
        catch (Exception e)
        {
            // Any failure, such as a null r or a reference that is not a Stub, becomes BAD_PARAM
            // with COMPLETED_NO.
            throw new BAD_PARAM (0, completion_status.COMPLETED_NO);
        }
    }
    
    public static TypeCode type()
    {
        try
        {
            return TypeCodes.getTypeCode( Class.forName("img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidater"),null);
        }
        catch (Exception e)
        {
            // A failed lookup yields null rather than an exception.
            return null;
        }
    }
    
    public static String id()
    {
        return "IDL:img.valvovel.com/OSCA/OSCAact/OSCAActivatorValidater:3.0";
    }
}

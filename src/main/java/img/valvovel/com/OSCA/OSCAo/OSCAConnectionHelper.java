/*
 * Converts generic CORBA references to OSCAConnection and supplies the type's repository id and
 * TypeCode. narrow returns the reference unchanged if it already implements the interface.
 * Otherwise it asks the remote object through _is_a and, on a match, binds a fresh
 * OSCAConnectionStub to the reference's string form.
 */
package img.valvovel.com.OSCA.OSCAo;

import org.omg.CORBA.completion_status;

public class OSCAConnectionHelper
{

    /**
     * returns the RepositoryID string
     */
    public static String id()
    {
        return "IDL:img.valvovel.com/OSCA/OSCAo/OSCAConnection:3.0";
    }

    /**
     * narrows a org.omg.CORBA.Object to a OSCAConnection
     */
    public static OSCAConnection narrow(org.omg.CORBA.Object obj)
            throws org.omg.CORBA.BAD_PARAM
    {
        // Any exception in here becomes BAD_PARAM with COMPLETED_NO. That includes a null obj
        // failing at _is_a, or an obj that is not a jacorb.Orb.Stub failing the cast.
        try
        {
            if (obj instanceof OSCAConnection)
            {
                return (OSCAConnection) obj;
            }
            else
            {
                if (obj._is_a(id()))
                {
                    OSCAConnectionStub stub = new OSCAConnectionStub();

                    stub.bind(((jacorb.Orb.Stub) obj).toString());

                    return stub;
                }
            }

            // Reached only when _is_a reports a different type, so the caller gets null rather
            // than an exception.
            return null;
        }
        catch(Exception e){ throw new org.omg.CORBA.BAD_PARAM(0, completion_status.COMPLETED_NO); }
    }

    /**
     * returns the TypeCode
     */
    public static org.omg.CORBA.TypeCode type()
    {
        // Any failure, such as the class not loading, makes type() return null instead of
        // throwing.
        try
        {
            Class c = 
                Class.forName("img.valvovel.com.OSCA.OSCAo.OSCAConnection");

            return jacorb.Orb.TypeCodes.getTypeCode(c, (jacorb.Orb.Orb) 
                                                    null);
        }
        catch(Exception e){ return null; }
    }
}

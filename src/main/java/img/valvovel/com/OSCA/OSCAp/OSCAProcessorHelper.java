/*
 * Maps OSCAProcessor between its repository id, its type code and typed references. narrow keeps a
 * reference that already implements the interface, wraps one the remote side confirms through
 * _is_a in a new stub bound to its string form, and otherwise returns null.
 */
package img.valvovel.com.OSCA.OSCAp;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

/**
* OSCAProcessorHelper.java
*  
* Helper for narrowing references to OSCAProcessor and looking up its type code.
*/

public class OSCAProcessorHelper
{
    public static String id () { return "IDL:img.valvovel.com/OSCA/OSCAp/OSCAProcessor:3.0"; }

    public OSCAProcessorHelper () { }    

    public static TypeCode type ()
    {
        try
        {
            // Loads the interface class by name to build its type code; any failure returns null
            // instead of throwing.
            return
            TypeCodes.getTypeCode( Class.forName( "img.valvovel.com.OSCA.OSCAp.OSCAProcessor" ), null );
        } 
        catch( Exception e ) { return null; }
    }

    public static OSCAProcessor narrow (org.omg.CORBA.Object source)
        throws BAD_PARAM
    {
        // A null source fails instanceof and then throws on _is_a, so it ends up as BAD_PARAM from
        // the catch.
        try
        { 
            if ( source instanceof OSCAProcessor )
                return (OSCAProcessor) source; 
            else if ( source._is_a( id() ) )
            {    
                OSCAProcessorStub stub 
                    = new OSCAProcessorStub();
                // The cast to Stub assumes a reference accepted by _is_a is a stub; if not, the
                // ClassCastException is turned into BAD_PARAM.
                stub.bind( ((Stub) source).toString() );
                return stub;
            }
            else
                return null;
        } 
        catch( Exception e )
        {
            throw new BAD_PARAM( 0, completion_status.COMPLETED_NO );
        }
    }  

} // OSCAProcessorHelper

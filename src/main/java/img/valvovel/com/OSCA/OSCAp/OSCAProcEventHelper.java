/*
 * Maps OSCAProcEvent between its repository id, its type code and typed references. narrow keeps a
 * reference that already implements the interface, wraps one the remote side confirms through
 * _is_a in a fresh stub bound to its string form, and returns null otherwise.
 */
package img.valvovel.com.OSCA.OSCAp;

import jacorb.Orb.Stub;
import jacorb.Orb.TypeCodes;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.completion_status;

/**
* OSCAProcEventHelper.java
*  
* Helper for narrowing references to OSCAProcEvent and looking up its type code.
*/

public class OSCAProcEventHelper
{
    public static String id () { return "IDL:img.valvovel.com/OSCA/OSCAp/OSCAProcEvent:3.0"; }

    public OSCAProcEventHelper () { }    

    public static TypeCode type ()
    {
        try
        {
            // The type code is found by loading the interface class by name. Any failure, such as
            // the class being absent, yields null rather than an exception.
            return
            TypeCodes.getTypeCode( Class.forName( "img.valvovel.com.OSCA.OSCAp.OSCAProcEvent" ), null );
        } 
        catch( Exception e ) { return null; }
    }

    public static OSCAProcEvent narrow (org.omg.CORBA.Object source)
        throws BAD_PARAM
    {
        // A null source fails the instanceof test and then throws on _is_a, so it leaves through
        // the catch below as BAD_PARAM.
        try
        { 
            if ( source instanceof OSCAProcEvent )
                return (OSCAProcEvent) source; 
            else if ( source._is_a( id() ) )
            {    
                OSCAProcEventStub stub 
                    = new OSCAProcEventStub();
                // The cast to Stub assumes a source that passed _is_a is a stub; a
                // ClassCastException here also becomes BAD_PARAM.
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

} // OSCAProcEventHelper

/*
 * Client-side proxy for the OSCA activator: each method packs its arguments into an Object array
 * and hands the ORB the operation name, the argument and result type signatures and that array,
 * then casts the reply to the declared return type. System exceptions are rethrown as new
 * SystemException objects built from the caught one. An activator_abuse keeps its own type for the
 * caller, and any other user exception is rethrown as a plain UserException.
 */
package img.valvovel.com.OSCA.OSCAact;

import img.valvovel.com.OCA.OCAact.OCAActivatorPackage.activator_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCAActivatorStub extends Stub implements OSCAActivator
{ 
    /**
     * Returns the dotted Java name of the interface as the type id string.
     */
    public String typeId()
    {
        return "img.valvovel.com.OSCA.OSCAact.OSCAActivator" ;
    }

    public org.omg.CORBA.Object getServer(WString session)
              
        throws activator_abuse
        
    {
        // The single session argument is wrapped by Connection.wrapArg, and the signature
        // "Ljacorb.Orb.WString;" describes that one argument.
        Object[] $params = new Object[1];
        $params[0] = Connection.wrapArg (session);
        
        try
        {
		return (org.omg.CORBA.Object)orb.invoke( this, "getServer", "Ljacorb.Orb.WString;", "Lorg.omg.CORBA.Object;", $params);
        }
        catch( SystemException $e )
        {
            throw new SystemException ($e);
        }
        catch (UserException $e)
        {
            // Only activator_abuse reaches callers with its concrete type; other user exceptions
            // lose it by being wrapped.
            if ($e instanceof activator_abuse) throw (activator_abuse) $e;
            throw new UserException ($e);
        }
    }
    
    public void free( )
        
    {
        // A null parameter array with the empty argument signature means the call carries no
        // arguments.
        Object[] $params = null;
        
        try
        {
            // free uses send instead of invoke and the result signature "V", so no return value is
            // read and no user exception is handled here.
            orb.send( this, "free", "", "V", $params);
        }
        catch( SystemException $e )
        {
            throw new SystemException ($e);
        }
    }
    
    public WString versionInfo( )
              
        throws activator_abuse
        
    {
        // versionInfo and getVersion make the same kind of call and differ only in the operation
        // name sent.
        Object[] $params = null;
        
        try
        {
		return (WString)orb.invoke( this, "versionInfo", "", "Ljacorb.Orb.WString;", $params);
        }
        catch( SystemException $e )
        {
            throw new SystemException ($e);
        }
        catch (UserException $e)
        {
            if ($e instanceof activator_abuse) throw (activator_abuse) $e;
            throw new UserException ($e);
        }
    }
    
    public WString getVersion( )
              
        throws activator_abuse
        
    {
        Object[] $params = null;
        
        try
        {
		return (WString)orb.invoke( this, "getVersion", "", "Ljacorb.Orb.WString;", $params);
        }
        catch( SystemException $e )
        {
            throw new SystemException ($e);
        }
        catch (UserException $e)
        {
            if ($e instanceof activator_abuse) throw (activator_abuse) $e;
            throw new UserException ($e);
        }
    }
        
}

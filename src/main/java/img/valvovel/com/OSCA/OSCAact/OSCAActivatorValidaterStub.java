/*
 * Client proxy for validate: wraps the descriptor, invokes "validate" with a WString argument
 * signature and the boolean result signature "Z", and unboxes the Boolean that comes back.
 */
package img.valvovel.com.OSCA.OSCAact;

import img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidaterPackage.act_validater_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCAActivatorValidaterStub extends Stub implements OSCAActivatorValidater
{ 
    public String typeId()
    {
        return "img.valvovel.com.OSCA.OSCAact.OSCAActivatorValidater" ;
    }

    public boolean validate( WString sessionDescriptor)
              
        throws act_validater_abuse
        
    {
        Object[] $params = new Object[1];
        $params[0] = Connection.wrapArg (sessionDescriptor);
        
        try
        {
		return ((Boolean)orb.invoke( this, "validate", "Ljacorb.Orb.WString;", "Z", $params)).booleanValue();
        }
        catch( SystemException $e )
        {
            throw new SystemException ($e);
        }
        catch (UserException $e)
        {
            // act_validater_abuse passes through to the caller unchanged; other user exceptions
            // are wrapped in a plain UserException, and system exceptions in a new
            // SystemException.
            if ($e instanceof act_validater_abuse) throw (act_validater_abuse) $e;
            throw new UserException ($e);
        }
    }
        
}

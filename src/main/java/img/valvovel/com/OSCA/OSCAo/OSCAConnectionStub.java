/*
 * Client-side proxy for OSCAConnection. Each operation wraps its arguments with Connection.wrapArg
 * into an Object array. It then calls orb.invoke with the operation name and descriptor strings
 * for the parameter and return types, and casts the returned object. free uses orb.send instead
 * and returns nothing. System exceptions are rethrown wrapped in a new SystemException. A
 * connection_abuse comes back with its own type, and any other user exception is wrapped in
 * UserException.
 */
package img.valvovel.com.OSCA.OSCAo;

import jacorb.Orb.Connection;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class OSCAConnectionStub 
	extends jacorb.Orb.Stub 
	implements OSCAConnection 

{
	/**
	 * Returns the Java interface name, which differs from the IDL repository id that
	 * OSCAConnectionHelper.id() gives.
	 */
	public String typeId() {
        return "img.valvovel.com.OSCA.OSCAo.OSCAConnection";
    }


    public img.valvovel.com.OCA.OCAo.OCAStructure getStructure(jacorb.Orb.WString Id) 
         throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse
    {
        // One slot for each parameter, in the same order as the parameter descriptor passed to
        // invoke.
        Object[] _instream = new java.lang.Object [1];

        _instream[0] = (java.lang.Object) Connection.wrapArg((java.lang.Object)Id);

        try 
        {
            // The operation name must match a branch in the skeleton's dispatch(), which compares
            // it with request.mline.
            return (img.valvovel.com.OCA.OCAo.OCAStructure)orb.invoke(this,"getStructure",
                            "Ljacorb.Orb.WString;",
                            "Limg.valvovel.com.OCA.OCAo.OCAStructure;",
                            _instream);
        } 
        catch (SystemException e) 
        {
            // Wrapped in a new SystemException rather than rethrown unchanged.
            throw new SystemException(e);
        } 
        catch (UserException e) 
        {
            // connection_abuse is the only user exception this operation declares, so it alone
            // keeps its type.
            if (e instanceof img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) throw (img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) e;
            throw new UserException(e);
        }

    }

    public boolean registerConnectionListener(img.valvovel.com.OCA.OCAo.OCAConnectionListener connectionListener) 
         throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse
    {
        Object[] _instream = new java.lang.Object [1];

        _instream[0] = (java.lang.Object) Connection.wrapArg((java.lang.Object)connectionListener);

        try 
        {
            // The result arrives boxed as a Boolean, matching descriptor Z, and is unboxed here.
            return ((Boolean)orb.invoke(this,"registerConnectionListener",
                            "Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;",
                            "Z",
                            _instream)).booleanValue();
        } 
        catch (SystemException e) 
        {
            throw new SystemException(e);
        } 
        catch (UserException e) 
        {
            if (e instanceof img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) throw (img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) e;
            throw new UserException(e);
        }

    }

    public void free() 
    {
        // No arguments, so null is passed instead of an array.
        Object[] _instream = null;

        try 
        {
            // free goes through orb.send rather than invoke and declares no user exception, so
            // only system exceptions are handled here.
            orb.send(this, "free", "", "V", _instream);        
        } 
        catch (SystemException e) 
        {
            throw new SystemException(e);
        } 
    }

    public jacorb.Orb.WString versionInfo() 
         throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse
    {
        Object[] _instream = null;

        try 
        {
            // The empty parameter descriptor tells invoke there are no arguments.
            return (jacorb.Orb.WString)orb.invoke(this,"versionInfo",
                            "",
                            "Ljacorb.Orb.WString;",
                            _instream);
        } 
        catch (SystemException e) 
        {
            throw new SystemException(e);
        } 
        catch (UserException e) 
        {
            if (e instanceof img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) throw (img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) e;
            throw new UserException(e);
        }

    }

    public jacorb.Orb.WString getVersion() 
         throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse
    {
        Object[] _instream = null;

        try 
        {
            return (jacorb.Orb.WString)orb.invoke(this,"getVersion",
                            "",
                            "Ljacorb.Orb.WString;",
                            _instream);
        } 
        catch (SystemException e) 
        {
            throw new SystemException(e);
        } 
        catch (UserException e) 
        {
            if (e instanceof img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) throw (img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) e;
            throw new UserException(e);
        }

    }

    public jacorb.Orb.WString getNextMessage(jacorb.Orb.WString lastMessageGotten) 
         throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse
    {
        Object[] _instream = new java.lang.Object [1];

        // The caller's last received message is sent as the only argument.
        _instream[0] = (java.lang.Object) Connection.wrapArg((java.lang.Object)lastMessageGotten);

        try 
        {
            return (jacorb.Orb.WString)orb.invoke(this,"getNextMessage",
                            "Ljacorb.Orb.WString;",
                            "Ljacorb.Orb.WString;",
                            _instream);
        } 
        catch (SystemException e) 
        {
            throw new SystemException(e);
        } 
        catch (UserException e) 
        {
            if (e instanceof img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) throw (img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) e;
            throw new UserException(e);
        }

    }

    public boolean unregisterConnectionListener(img.valvovel.com.OCA.OCAo.OCAConnectionListener connectionListener) 
         throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse
    {
        Object[] _instream = new java.lang.Object [1];

        _instream[0] = (java.lang.Object) Connection.wrapArg((java.lang.Object)connectionListener);

        try 
        {
            // Same boolean handling as registerConnectionListener, under a different operation
            // name.
            return ((Boolean)orb.invoke(this,"unregisterConnectionListener",
                            "Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;",
                            "Z",
                            _instream)).booleanValue();
        } 
        catch (SystemException e) 
        {
            throw new SystemException(e);
        } 
        catch (UserException e) 
        {
            if (e instanceof img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) throw (img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) e;
            throw new UserException(e);
        }

    }

    public img.valvovel.com.OCA.OCAo.OCAStructure[] getStructures() 
         throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse
    {
        Object[] _instream = null;

        try 
        {
            // invoke returns an untyped Object array for the array descriptor.
            Object[] _the_result =  
                (Object[])orb.invoke(this,"getStructures",
                            "",
                            "[Limg.valvovel.com.OCA.OCAo.OCAStructure;",
                            _instream);

            // Each element is cast into a new array of the same length; a 3-element result gives a
            // 3-element OCAStructure array.
            img.valvovel.com.OCA.OCAo.OCAStructure[] __the_result = 
                new img.valvovel.com.OCA.OCAo.OCAStructure[_the_result.length];

            for(int i = 0; i < _the_result.length; i++) 
                {
                    __the_result[i] = 
                        (img.valvovel.com.OCA.OCAo.OCAStructure)_the_result[i];
                }

                return __the_result;
        } 
        catch (SystemException e) 
        {
            throw new SystemException(e);
        } 
        catch (UserException e) 
        {
            if (e instanceof img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) throw (img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse) e;
            throw new UserException(e);
        }

    }

}

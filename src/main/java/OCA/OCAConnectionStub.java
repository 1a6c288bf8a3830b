/*
 * Client-side proxy for OCAConnection. Every method wraps its arguments with Connection.wrapArg
 * and hands the operation name, plus argument and result descriptors, to the ORB, where
 * OCAConnectionSkeleton decodes them. Results from orb.invoke are cast or unboxed to the declared
 * type, while free goes through orb.send. System exceptions are rewrapped, and a user exception
 * keeps its type only when it is connection_abuse.
 */
package OCA;

import OCA.OCAConnectionPackage.connection_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCAConnectionStub extends Stub implements OCAConnection
{
    public java.lang.String typeId()
    {
        return "OCA.OCAConnection";
    }

    /**
     * The listener reference travels under descriptor "LOCA.OCAConnectionListener;" and the
     * Boolean reply is unboxed.
     */
    public boolean registerConnectionListener(OCAConnectionListener listener) throws connection_abuse
    {
        java.lang.Object [] args = new java.lang.Object[1];
        args[0] = Connection.wrapArg(listener);

        try
       {
            return ((java.lang.Boolean)orb.invoke(this,"registerConnectionListener","LOCA.OCAConnectionListener;","Z",args)).booleanValue();
        }
       catch (SystemException e)
       {
            // The ORB's SystemException is rethrown wrapped in a new one.
            throw new SystemException(e);
        }
        catch (UserException e)
        {
            // connection_abuse is rethrown as is; other user exceptions come back wrapped in a
            // generic UserException.
            if (e instanceof connection_abuse)
                throw (connection_abuse)e;
            throw new UserException(e);
        }
    }

    public boolean unregisterConnectionListener(OCAConnectionListener listener) throws connection_abuse
    {
        java.lang.Object [] args = new java.lang.Object[1];
        args[0] = Connection.wrapArg(listener);

        try
       {
            return ((java.lang.Boolean)orb.invoke(this,"unregisterConnectionListener","LOCA.OCAConnectionListener;","Z",args)).booleanValue();
        }
       catch (SystemException e)
       {
            throw new SystemException(e);
        }
        catch (UserException e)
        {
            if (e instanceof connection_abuse)
                throw (connection_abuse)e;
            throw new UserException(e);
        }
    }

    public void free()
    {
        java.lang.Object [] args = null;

        try
        {
            // free has no result, so it uses orb.send with an empty argument descriptor and a null
            // argument array.
            orb.send(this,"free","","V",args);
        }
        catch (SystemException e)
        {
            throw new SystemException(e);
        }
    }

    public WString versionInfo() throws connection_abuse
    {
        java.lang.Object [] args = null;

        try
       {
            // There are no arguments, so args stays null and the argument descriptor is empty.
            return (WString)orb.invoke(this,"versionInfo","","Ljacorb.Orb.WString;",args);
        }
       catch (SystemException e)
       {
            throw new SystemException(e);
        }
        catch (UserException e)
        {
            if (e instanceof connection_abuse)
                throw (connection_abuse)e;
            throw new UserException(e);
        }
    }

    public WString getVersion() throws connection_abuse
    {
        java.lang.Object [] args = null;

        try
       {
            return (WString)orb.invoke(this,"getVersion","","Ljacorb.Orb.WString;",args);
        }
       catch (SystemException e)
       {
            throw new SystemException(e);
        }
        catch (UserException e)
        {
            if (e instanceof connection_abuse)
                throw (connection_abuse)e;
            throw new UserException(e);
        }
    }

    public OCAStructure[] getStructures() throws connection_abuse
    {
        java.lang.Object [] args = null;

        try
       {
            // The ORB returns a plain Object[]. Copying it element by element into an
            // OCAStructure[] of the same length gives the declared array type whatever the runtime
            // class of the returned array, and an empty result yields an empty array.
            java.lang.Object [] __result = ((java.lang.Object[])orb.invoke(this,"getStructures","","[LOCA.OCAStructure;",args));
            OCAStructure [] structures = new OCAStructure[__result.length];
            for(int i=0;i<structures.length;i++)
                structures[i] = (OCAStructure)__result[i];
            return structures;
        }
       catch (SystemException e)
       {
            throw new SystemException(e);
        }
        catch (UserException e)
        {
            if (e instanceof connection_abuse)
                throw (connection_abuse)e;
            throw new UserException(e);
        }
    }

    public OCAStructure getStructure(WString name) throws connection_abuse
    {
        java.lang.Object [] args = new java.lang.Object[1];
        args[0] = Connection.wrapArg(name);

        try
       {
            // The name is the single argument, and the reply is cast to OCAStructure.
            return (OCAStructure)orb.invoke(this,"getStructure","Ljacorb.Orb.WString;","LOCA.OCAStructure;",args);
        }
       catch (SystemException e)
       {
            throw new SystemException(e);
        }
        catch (UserException e)
        {
            if (e instanceof connection_abuse)
                throw (connection_abuse)e;
            throw new UserException(e);
        }
    }
}

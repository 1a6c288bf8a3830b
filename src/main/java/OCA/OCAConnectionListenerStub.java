/*
 * Client-side proxy for OCAConnectionListener. Each method packs its arguments with
 * Connection.wrapArg and passes the operation name, with Java-style argument and result
 * descriptors, to the ORB, where the matching skeleton decodes them.
 */
package OCA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.WString;

public class OCAConnectionListenerStub extends Stub implements OCAConnectionListener
{
    public java.lang.String typeId()
    {
        return "OCA.OCAConnectionListener";
    }

    public void free()
    {
        java.lang.Object [] args = null;

        try
        {
            // Void operations go through orb.send and return nothing, while msgBroadcast uses
            // orb.invoke and unboxes the Boolean it returns.
            orb.send(this,"free","","V",args);
        }
        catch (SystemException e)
        {
            // A SystemException from the ORB is rethrown wrapped in a new SystemException.
            throw new SystemException(e);
        }
    }

    public boolean msgBroadcast(WString message)
    {
        java.lang.Object [] args = new java.lang.Object[1];
        args[0] = Connection.wrapArg(message);

        try
       {
            return ((java.lang.Boolean)orb.invoke(this,"msgBroadcast","Ljacorb.Orb.WString;","Z",args)).booleanValue();
        }
       catch (SystemException e)
       {
            throw new SystemException(e);
        }
    }

    public void connectionTerminated(abort_reason reason,WString message)
    {
        java.lang.Object [] args = new java.lang.Object[2];
        args[0] = Connection.wrapArg(reason);
        args[1] = Connection.wrapArg(message);

        try
        {
            orb.send(this,"connectionTerminated","LOCA.abort_reason;Ljacorb.Orb.WString;","V",args);
        }
        catch (SystemException e)
        {
            throw new SystemException(e);
        }
    }
}

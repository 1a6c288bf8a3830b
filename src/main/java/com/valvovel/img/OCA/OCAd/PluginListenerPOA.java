/*
 * Server-side skeleton for PluginListener, through which a server streams plugin data back to a
 * listener. _invoke looks up the operation name by binary search and dispatches to push, complete
 * or free. Each of these unmarshals its argument, calls the abstract method a subclass implements,
 * and sends an empty reply. None of the three declares a user exception.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.SeqOctetHelper;

//
// IDL:OCA/OCAd/PluginListener:3.0
//
// Waits for a plugins data stream from a server.
//
public abstract class PluginListenerPOA extends Servant implements InvokeHandler, PluginListenerOperations
{
    public PluginListener _this()
    {
        return PluginListenerHelper.narrow(super._this_object());
    }

    public PluginListener _this(ORB orb)
    {
        return PluginListenerHelper.narrow(super._this_object(orb));
    }

    /**
     * Returned as the same array by _all_interfaces for every POA and object id.
     */
    static final String[] _ob_ids_ = {
        "IDL:OCA/OCAd/PluginListener:3.0"
    };

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream in,
        ResponseHandler handler)
    {
        // Kept in ascending order, with indexes matching the switch cases. For "push", the search
        // checks index 1 ("free", less, so low = 2) and then finds index 2.
        String[] operationNames = {"complete", "free", "push"};
        int opIndex = -1;
        {
            // binary search over the sorted operation names
                int low = 0;
                int high = operationNames.length;
                while (low < high)
                {
                    // search
                    int guess = (low + high) / 2;
                    int compare = operationNames[guess].compareTo(opName);
                    if (compare == 0)
                    {
                        // found match
                        opIndex = guess;
                        break;
                    }
                    else if (compare > 0)
                    {
                        // lower part of the array
                        high = guess;
                    }
                    else
                    {
                        // upper part of the array
                        low = guess + 1;
                    }                    
                }
        }
            
        // generate the reply
        OutputStream out = (OutputStream) null;
        switch (opIndex)
        {
            case 0:
            {
                out = _OB_op_complete(in, handler);
                break;
            }
            case 1:
            {
                out = _OB_op_free(in, handler);
                break;
            }
            case 2:
            {
                out = _OB_op_push(in, handler);
                break;
            }
            default:
                // An operation name outside the table leaves opIndex at -1 and becomes
                // BAD_OPERATION.
                throw new BAD_OPERATION();
        }
        return out;
    }

    private OutputStream _OB_op_complete(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        // The status is a CORBA long, a 32-bit value read into a Java int.
        int Status = in.read_long();
        complete(Status);
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_free(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        free();
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_push(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        // The data arrives as an octet sequence unmarshalled by SeqOctetHelper, with its length
        // set by the sender.
        byte[] PluginData = SeqOctetHelper.read(in);
        push(PluginData);
        out = handler.createReply();
        return out;
    }

    public abstract void free();

    public abstract void complete(int Status);

    public abstract void push(byte[] PluginData);

} // class PluginListenerPOA

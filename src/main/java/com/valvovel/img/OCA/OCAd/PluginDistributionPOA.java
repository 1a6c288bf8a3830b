/*
 * Server-side skeleton for the PluginDistribution CORBA interface. The ORB calls _invoke with an
 * operation name and an argument stream, and _invoke finds the name by binary search. It then
 * routes to one private _OB_op_ method, which unmarshals the arguments and calls the matching
 * abstract method that a concrete subclass implements. That method's result, or a thrown
 * oca_abuse, is marshalled into the reply. The operation name table and the switch cases must stay
 * in step by index.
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
import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.Plugin_Cat_TypeHelper;
import com.valvovel.img.OCA.OCAd.PluginDistributionPackage.plugin_category;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

//
//IDL:OCA/OCAd/PluginDistribution:3.0
//
public abstract class PluginDistributionPOA extends Servant implements InvokeHandler, PluginDistributionOperations
{
    /**
     * Gets this servant's object reference from the POA machinery and narrows it to
     * PluginDistribution through PluginDistributionHelper.
     */
    public PluginDistribution _this()
    {
        return PluginDistributionHelper.narrow(super._this_object());
    }

    /**
     * Same as _this(), but passes the given ORB on to _this_object.
     */
    public PluginDistribution _this(ORB orb)
    {
        return PluginDistributionHelper.narrow(super._this_object(orb));
    }

    /**
     * Repository ids this servant supports; _all_interfaces returns this same array for every POA
     * and object id.
     */
    static final String[] _ob_ids_ = {
        "IDL:OCA/OCAd/PluginDistribution:3.0"
    };

    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream in,
        ResponseHandler handler)
    {
        // Must stay in ascending String.compareTo order for the binary search, and each index must
        // match its case in the switch below. Adding an operation means inserting it in order and
        // renumbering every case after it.
        String[] operationNames = {"downloadPlugin", "downloadPluginByType", "free", "getPluginInfo", "getPluginInfoByType", "getPluginInfos"};
        int opIndex = -1;
        {
            // binary search over the sorted operation names
                int low = 0;
                int high = operationNames.length;
                // The search keeps a half-open range [low, high). For example, opName "free" first
                // checks index 3 ("getPluginInfo", greater, so high = 3). It then checks 1
                // ("downloadPluginByType", less, so low = 2), then 2, which matches. A name not in
                // the table leaves opIndex at -1.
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
                out = _OB_op_downloadPlugin(in, handler);
                break;
            }
            case 1:
            {
                out = _OB_op_downloadPluginByType(in, handler);
                break;
            }
            case 2:
            {
                out = _OB_op_free(in, handler);
                break;
            }
            case 3:
            {
                out = _OB_op_getPluginInfo(in, handler);
                break;
            }
            case 4:
            {
                out = _OB_op_getPluginInfoByType(in, handler);
                break;
            }
            case 5:
            {
                out = _OB_op_getPluginInfos(in, handler);
                break;
            }
            default:
                // Reached only when opIndex is still -1, so an unknown operation name becomes a
                // BAD_OPERATION system exception instead of a reply.
                throw new BAD_OPERATION();
        }
        return out;
    }

    private OutputStream _OB_op_downloadPlugin(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        try
        {
            // Arguments are read in declaration order, a wide string then an object reference;
            // reading them in another order would misparse the request.
            String PluginID = in.read_wstring();
            PluginListener listener = PluginListenerHelper.read(in);
            boolean _OB_result = downloadPlugin(PluginID, listener);
            // The reply stream is created only after the implementation returns. So a thrown
            // oca_abuse goes straight to an exception reply, and no normal reply is started.
            out = handler.createReply();
            out.write_boolean(_OB_result);
        }
        catch (oca_abuse error)
        {
            // Only oca_abuse is turned into a user exception reply; any other runtime exception
            // from the implementation propagates out of _invoke.
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, error);
        }
        return out;
    }

    private OutputStream _OB_op_downloadPluginByType(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        try
        {
            // PluginType travels as a CORBA short, so it is limited to -32768..32767.
            short PluginType = in.read_short();
            PluginListener listener = PluginListenerHelper.read(in);
            boolean _OB_result = downloadPluginByType(PluginType, listener);
            out = handler.createReply();
            out.write_boolean(_OB_result);
        }
        catch (oca_abuse error)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, error);
        }
        return out;
    }

    private OutputStream _OB_op_free(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        // free takes no arguments and declares no user exceptions, so nothing is read from the
        // stream, there is no try block, and the reply carries no body.
        free();
        out = handler.createReply();
        return out;
    }

    private OutputStream _OB_op_getPluginInfo(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        try
        {
            String PluginID = in.read_wstring();
            String _OB_result = getPluginInfo(PluginID);
            out = handler.createReply();
            out.write_wstring(_OB_result);
        }
        catch (oca_abuse error)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, error);
        }
        return out;
    }

    private OutputStream _OB_op_getPluginInfoByType(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        try
        {
            short PluginType = in.read_short();
            String _OB_result = getPluginInfoByType(PluginType);
            out = handler.createReply();
            out.write_wstring(_OB_result);
        }
        catch (oca_abuse error)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, error);
        }
        return out;
    }

    private OutputStream _OB_op_getPluginInfos(InputStream in, ResponseHandler handler) 
    {
        OutputStream out = (OutputStream) null;
        try
        {
            // The category is unmarshalled with Plugin_Cat_TypeHelper, and the returned names are
            // written as a sequence through SeqNamesHelper.
            plugin_category Catagory = Plugin_Cat_TypeHelper.read(in);
            String[] _OB_result = getPluginInfos(Catagory);
            out = handler.createReply();
            SeqNamesHelper.write(out, _OB_result);
        }
        catch (oca_abuse error)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, error);
        }
        return out;
    }

    /**
     * Implemented by the concrete servant; these are the targets the _OB_op_ methods call after
     * unmarshalling.
     */
    public abstract void free();

    public abstract boolean downloadPluginByType(short PluginType, PluginListener listener) throws oca_abuse;

    public abstract boolean downloadPlugin(String PluginID, PluginListener listener) throws oca_abuse;

    public abstract String[] getPluginInfos(plugin_category Catagory) throws oca_abuse;

    public abstract String getPluginInfoByType(short PluginType) throws oca_abuse;

    public abstract String getPluginInfo(String PluginID) throws oca_abuse;

} // class PluginDistributionPOA

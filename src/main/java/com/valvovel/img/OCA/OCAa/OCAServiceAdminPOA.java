/*
 * Server-side skeleton that turns incoming CORBA requests for the service admin interface into
 * calls on abstract methods that a subclass implements. _invoke looks the operation name up in a
 * sorted table, and the index it finds picks one private handler. Each handler reads the arguments
 * from the request stream in declared order, calls the matching abstract method, then writes
 * either the result into a normal reply or an oca_abuse into an exception reply. The handlers
 * share no state; the only class-level data is the repository id array reported for every object
 * this servant incarnates.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;
import com.valvovel.img.OCA.property;
import java.util.Arrays;

/**
 * A concrete subclass supplies all eighteen operations below; this class only unmarshals,
 * dispatches and marshals.
 */
public abstract class OCAServiceAdminPOA extends Servant
    implements InvokeHandler, OCAServiceAdminOperations
{

    /**
     * A single repository id, so the servant reports exactly this one interface and no others.
     */
    static final String[] _ob_ids_ =
        { "IDL:img.valvovel.com/OCA/OCAa/OCAServiceAdmin:3.0" };

    /**
     * Returns a typed reference by narrowing the servant's generic object reference through the
     * helper.
     */
    public OCAServiceAdmin _this()
    {
        return OCAServiceAdminHelper.narrow(super._this_object());
    }

    public OCAServiceAdmin _this(ORB orb)
    {
        return OCAServiceAdminHelper.narrow(super._this_object(orb));
    }

    /**
     * Both arguments are ignored, so every object served by this servant reports the same id list.
     */
    public String[] _all_interfaces(POA poa, byte[] objectId)
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream in,
            ResponseHandler handler)
    {
        // The table must stay sorted in String.compareTo order, because binarySearch depends on
        // it, and each entry's position must equal its case label below. Uppercase letters sort
        // before lowercase, so "getAvailableParamObjs" precedes "getAvailableParameters" and
        // "getNVParams" precedes "getName".
        String[] opsList =
                { "free", "getAvailableMetrics", "getAvailableParamObjs",
                        "getAvailableParameters", "getMetric", "getNVMetrics",
                        "getNVParams", "getName", "getParam", "getParamObj",
                        "registerMetricsListener", "registerParamsListener",
                        "reregisterMetricsListener",
                        "reregisterParamsListener", "setNVParams", "setParam",
                        "unregisterMetricsListener",
                        "unregisterParamsListener" };
        // The match is exact and case-sensitive. For example, "getName" gives 7 and is sent to
        // handleGetName, while "getname" is not found, gives a negative insertion point, and is
        // rejected with BAD_OPERATION.
        int bsc$ = Arrays.binarySearch(opsList, opName);
        //标准的对比搜索算法.
        if (bsc$ < 0) throw new BAD_OPERATION();
        //do the switch..
        switch (bsc$)
        {

        case 0: // free
            return handleFree(in, handler);

        case 1: // getAvailableMetrics
            return handleGetAvailableMetrics(in, handler);

        case 2: // getAvailableParamObjs
            return handleGetAvailableParamObjs(in, handler);

        case 3: // getAvailableParameters
            return handleGetAvailableParameters(in, handler);

        case 4: // getMetric
            return handleGetMetric(in, handler);

        case 5: // getNVMetrics
            return handleGetNVMetrics(in, handler);

        case 6: // getNVParams
            return handleGetNVParams(in, handler);

        case 7: // getName
            return handleGetName(in, handler);

        case 8: // getParam
            return handleGetParam(in, handler);

        case 9: // getParamObj
            return handleGetParamObj(in, handler);

        case 10: // registerMetricsListener
            return handleRegisterMetricsListener(in, handler);

        case 11: // registerParamsListener
            return handleRegisterParamsListener(in, handler);

        case 12: // reregisterMetricsListener
            return handleReregisterMetricsListener(in, handler);

        case 13: // reregisterParamsListener
            return handleReregisterParamsListener(in, handler);

        case 14: // setNVParams
            return handleSetNVParams(in, handler);

        case 15: // setParam
            return handleSetParam(in, handler);

        case 16: // unregisterMetricsListener
            return handleUnregisterMetricsListener(in, handler);

        case 17: // unregisterParamsListener
            return handleUnregisterParamsListener(in, handler);

        }

        // Reached only if the table holds an entry with no matching case label.
        throw new BAD_OPERATION();
    } // _invoke

    // Helper methods for each operation
    private OutputStream handleFree(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        // free declares no oca_abuse, so this handler has no exception branch and any runtime
        // exception propagates out of _invoke. The reply carries no body.
        free();
        out = handler.createReply();
        return out;
    }

    private OutputStream handleGetAvailableMetrics(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The normal reply is created only after the operation returns. When oca_abuse is
            // thrown, the handler starts an exception reply instead and writes the exception into
            // it; every handler below follows this same pattern.
            String result[] = getAvailableMetrics();
            out = handler.createReply();
            SeqNamesHelper.write(out, result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetAvailableParamObjs(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String result[] = getAvailableParamObjs();
            out = handler.createReply();
            SeqNamesHelper.write(out, result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetAvailableParameters(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String result[] = getAvailableParameters();
            out = handler.createReply();
            SeqNamesHelper.write(out, result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetMetric(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The name is read as a wide string, and the resulting Any is written together with
            // its own TypeCode, so any value type can be returned.
            String name = in.read_wstring();
            org.omg.CORBA.Any result = getMetric(name);
            out = handler.createReply();
            out.write_any(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetNVMetrics(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The name sequence arrives as a length followed by the strings; the properties are
            // written back through the property sequence helper.
            String name_seq[] = SeqNamesHelper.read(in);
            property result[] = getNVMetrics(name_seq);
            out = handler.createReply();
            SeqPropertyHelper.write(out, result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetNVParams(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String name_seq[] = SeqNamesHelper.read(in);
            property result[] = getNVParams(name_seq);
            out = handler.createReply();
            SeqPropertyHelper.write(out, result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetName(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The service name is sent back as a wide string.
            String result = getName();
            out = handler.createReply();
            out.write_wstring(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetParam(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            String name = in.read_wstring();
            org.omg.CORBA.Any result = getParam(name);
            out = handler.createReply();
            out.write_any(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleGetParamObj(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The reply carries an object reference rather than a value, so the client can invoke
            // the param object directly.
            String name = in.read_wstring();
            org.omg.CORBA.Object result = getParamObj(name);
            out = handler.createReply();
            out.write_Object(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleRegisterMetricsListener(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The listener reference is read before the name sequence; this order must match the
            // order in which the client marshals its arguments, or both reads would misparse the
            // stream.
            OCAListener listener = OCAListenerHelper.read(in);
            String name_seq[] = SeqNamesHelper.read(in);
            boolean result = registerMetricsListener(listener, name_seq);
            out = handler.createReply();
            out.write_boolean(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleRegisterParamsListener(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            OCAListener listener = OCAListenerHelper.read(in);
            String name_seq[] = SeqNamesHelper.read(in);
            boolean result = registerParamsListener(listener, name_seq);
            out = handler.createReply();
            out.write_boolean(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleReregisterMetricsListener(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            OCAListener listener = OCAListenerHelper.read(in);
            String name_seq[] = SeqNamesHelper.read(in);
            // Arguments are read in the same order as for registration; only the operation that is
            // called differs.
            boolean result = reregisterMetricsListener(listener, name_seq);
            out = handler.createReply();
            out.write_boolean(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleReregisterParamsListener(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            OCAListener varListener = OCAListenerHelper.read(in);
            String name_seq[] = SeqNamesHelper.read(in);
            boolean result = reregisterParamsListener(varListener, name_seq);
            out = handler.createReply();
            out.write_boolean(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleSetNVParams(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The whole property sequence is unmarshalled before setNVParams runs, and a
            // successful call gets a reply with no body.
            property name_value_seq[] = SeqPropertyHelper.read(in);
            setNVParams(name_value_seq);
            out = handler.createReply();
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleSetParam(InputStream in, ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // The wide-string name comes first and the Any value second, matching the declared
            // parameter order.
            String name = in.read_wstring();
            org.omg.CORBA.Any value = in.read_any();
            setParam(name, value);
            out = handler.createReply();
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleUnregisterMetricsListener(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            // Unregistering takes only the listener, with no name sequence, so exactly one value
            // is read from the stream.
            OCAListener listener = OCAListenerHelper.read(in);
            boolean result = unregisterMetricsListener(listener);
            out = handler.createReply();
            out.write_boolean(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    private OutputStream handleUnregisterParamsListener(InputStream in,
            ResponseHandler handler)
    {
        OutputStream out = null;
        try
        {
            OCAListener varListener = OCAListenerHelper.read(in);
            boolean result = unregisterParamsListener(varListener);
            out = handler.createReply();
            out.write_boolean(result);
        }
        catch (com.valvovel.img.OCA.oca_abuse $ex)
        {
            out = handler.createExceptionReply();
            oca_abuseHelper.write(out, $ex);
        }
        return out;
    }

    /**
     * The abstract declarations restate the operations interface and are the methods the handlers
     * above call.
     */
    public abstract void free();

    public abstract boolean reregisterParamsListener(OCAListener varListener, String[] name_seq) throws oca_abuse;

    public abstract boolean unregisterParamsListener(OCAListener varListener) throws oca_abuse;

    public abstract boolean registerParamsListener(OCAListener varListener, String[] name_seq) throws oca_abuse;

    public abstract org.omg.CORBA.Object getParamObj(String name) throws oca_abuse;

    public abstract String[] getAvailableParamObjs() throws oca_abuse;

    public abstract void setParam(String name, Any value) throws oca_abuse;

    public abstract void setNVParams(property[] name_value_seq) throws oca_abuse;

    public abstract property[] getNVParams(String[] name_seq) throws oca_abuse;

    public abstract Any getParam(String name) throws oca_abuse;

    public abstract String[] getAvailableParameters() throws oca_abuse;

    public abstract boolean reregisterMetricsListener(OCAListener listener, String[] name_seq) throws oca_abuse;

    public abstract boolean unregisterMetricsListener(OCAListener listener) throws oca_abuse;

    public abstract boolean registerMetricsListener(OCAListener listener, String[] name_seq) throws oca_abuse;

    public abstract Any getMetric(String name) throws oca_abuse;

    public abstract property[] getNVMetrics(String[] names) throws oca_abuse;

    public abstract String[] getAvailableMetrics() throws oca_abuse;

    public abstract String getName() throws oca_abuse;

} // class OCAServiceAdminPOA

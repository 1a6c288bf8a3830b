/*
 * Server-side skeleton for ReportSource. The _invoke method finds the operation by binary search
 * and calls a private _OB_op_ method, which reads the arguments in wire order and calls the
 * abstract implementation. That method then builds either a normal reply carrying any results or,
 * when oca_abuse is thrown, an exception reply. Subclasses implement all five operations, and
 * _this narrows the servant's reference into a ReportSource.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class ReportSourcePOA
	extends Servant
	implements InvokeHandler, ReportSourceOperations
{
    /**
     * The single repository id returned by _all_interfaces for every POA and object id.
     */
    static final String _ob_ids_[] =
	{
	    "IDL:OCA/OCAcr/ReportSource:3.0"
	};


    public ReportSource _this()
    {
        return ReportSourceHelper.narrow(super._this_object());
    }

    public ReportSource _this(ORB orb)
    {
        return ReportSourceHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(String op_name, InputStream in, ResponseHandler r)
    {
        // Kept in ascending compareTo order for the search, and each index must match its case in
        // the switch below.
        String op_names[] =
		{
		    "free", "initializeInsecure", "initializeSecure", "post", "postSynchronous"
		};
        // binary search over the sorted operation names
        int lo = 0;
        int hi = op_names.length;
        int found = -1;
        while (lo < hi)
        {
            // For "post", mid=2 gives "initializeSecure", which sorts lower, so lo=3. Then mid=4
            // gives "postSynchronous", which sorts higher because it extends "post", so hi=4.
            // Finally mid=3 matches.
            int mid = (lo + hi) / 2;
            int compare = op_names[mid].compareTo(op_name);
            if (compare == 0)
            {
                found = mid;
                break;
            }
            if (compare > 0)
                hi = mid;
            else
                lo = mid + 1;
        }

        switch (found)
        {
            case 0:
                return _OB_op_free(in, r);

            case 1:
                return _OB_op_initializeInsecure(in, r);

            case 2:
                return _OB_op_initializeSecure(in, r);

            case 3:
                return _OB_op_post(in, r);

            case 4:
                return _OB_op_postSynchronous(in, r);
        }
        // Names not in the table leave found at -1 and end here.
        throw new BAD_OPERATION();
    }

    /**
     * free reads no arguments and replies with an empty body.
     */
    private OutputStream _OB_op_free(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        free();
        out = r.createReply();
        return out;
    }

    private OutputStream _OB_op_initializeInsecure(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        // Only oca_abuse becomes an exception reply written by oca_abuseHelper; other exceptions
        // from the servant propagate out of _invoke.
        try
        {
            String num_file = in.read_wstring();
            // The listener is read as an object reference and may be a stub or null.
            ReportPageListener listener = ReportPageListenerHelper.read(in);
            initializeInsecure(num_file, listener);
            out = r.createReply();
        }
        catch (oca_abuse _ob_ex)
        {
            out = r.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_initializeSecure(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        try
        {
            // read_ulong returns a Java int, so an unsigned cookie above Integer.MAX_VALUE arrives
            // as a negative number.
            int session_cookie = in.read_ulong();
            String num_file = in.read_wstring();
            ReportPageListener listener = ReportPageListenerHelper.read(in);
            initializeSecure(session_cookie, num_file, listener);
            out = r.createReply();
        }
        catch (oca_abuse _ob_ex)
        {
            out = r.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_post(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        try
        {
            int session_cookie = in.read_ulong();
            String url = in.read_wstring();
            boolean __result = post(session_cookie, url);
            out = r.createReply();
            // The boolean result is written only after the servant call succeeds; on oca_abuse,
            // the exception reply is built instead.
            out.write_boolean(__result);
        }
        catch (oca_abuse _ob_ex)
        {
            out = r.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    private OutputStream _OB_op_postSynchronous(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        try
        {
            String url = in.read_wstring();
            // The servant sets answer.value, which is written after the boolean result, so the
            // client must read the two in that order.
            StringHolder answer = new StringHolder();
            boolean __result = postSynchronous(url, answer);
            out = r.createReply();
            out.write_boolean(__result);
            out.write_wstring(answer.value);
        }
        catch (oca_abuse _ob_ex)
        {
            out = r.createExceptionReply();
            oca_abuseHelper.write(out, _ob_ex);
        }
        return out;
    }

    public abstract void free();

    public abstract boolean postSynchronous(String url, StringHolder answer) throws oca_abuse;

    public abstract boolean post(int session_cookie, String url) throws oca_abuse;

    public abstract void initializeInsecure(String num_file, ReportPageListener listener) throws oca_abuse;

    public abstract void initializeSecure(int session_cookie, String num_file, ReportPageListener listener) throws oca_abuse;

}

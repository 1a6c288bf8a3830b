/*
 * Server-side skeleton for ReportPageListener. The ORB calls _invoke with an operation name and a
 * request stream, and _invoke dispatches to a private _OB_op_ method. That method unmarshals the
 * arguments, calls the subclass's abstract implementation and returns an empty reply stream.
 * Subclasses supply free, timeout and pushData, and _this narrows the servant's reference into a
 * ReportPageListener.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.SeqOctetHelper;

public abstract class ReportPageListenerPOA
	extends Servant
	implements InvokeHandler, ReportPageListenerOperations
{
    /**
     * Returned by _all_interfaces as the single supported id, whatever the POA or object id.
     */
    static final String _ob_ids_[] =
	{
	    "IDL:OCA/OCAcr/ReportPageListener:3.0"
	};


    public ReportPageListener _this()
    {
        return ReportPageListenerHelper.narrow(super._this_object());
    }

    public ReportPageListener _this(ORB orb)
    {
        return ReportPageListenerHelper.narrow(super._this_object(orb));
    }

    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(String op_name, InputStream in, ResponseHandler r)
    {
        // Must stay in ascending compareTo order for the binary search, with each index matching
        // its case in the switch.
        String op_names[] =
		{
		    "free", "pushData", "timeout"
		};
        // binary search over the sorted operation names
        int lo = 0;
        int hi = op_names.length;
        int found = -1;
        while (lo < hi)
        {
            int mid = (lo + hi) / 2;
            // For "timeout", mid=1 gives "pushData", which sorts lower, so lo=2; then mid=2
            // matches and found=2.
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
                return _OB_op_pushData(in, r);

            case 2:
                return _OB_op_timeout(in, r);
        }
        // An unknown name leaves found at -1 and reaches this throw.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_free(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        free();
        out = r.createReply();
        return out;
    }

    private OutputStream _OB_op_pushData(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        // Arguments are read in the order the client wrote them: the long, then the wide string,
        // then the octet sequence.
        int page_number = in.read_long();
        String num = in.read_wstring();

        byte ans[];
        ans = SeqOctetHelper.read(in);
        pushData(page_number, num, ans);
        out = r.createReply();
        return out;
    }

    private OutputStream _OB_op_timeout(InputStream in, ResponseHandler r)
    {
        OutputStream out = null;
        timeout();
        out = r.createReply();
        return out;
    }

    public abstract void free();

    public abstract void timeout();

    public abstract void pushData(int page_number, String num, byte ans[]);

}

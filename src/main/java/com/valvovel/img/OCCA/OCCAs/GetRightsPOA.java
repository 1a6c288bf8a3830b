/*
 * Server-side skeleton for the GetRights CORBA interface: the ORB hands each incoming request to
 * _invoke, which finds the operation name in a sorted table and passes the request to one private
 * _invokeN method. Each of those reads the arguments in wire order, calls the matching abstract
 * method that a concrete servant implements, then writes a reply holding the STATUS result
 * followed by any out or inout values. The order in which arguments are read and replies are
 * written must match the client side exactly, since the streams carry no field names.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class GetRightsPOA
    extends Servant
    implements InvokeHandler, GetRightsOperations
{
    /**
     * Returns a reference to this servant obtained through _this_object and narrowed to GetRights
     * with GetRightsHelper.
     */
    public GetRights _this()
    {
        return GetRightsHelper.narrow(super._this_object());
    }

    public GetRights _this(ORB orb)
    {
        return GetRightsHelper.narrow(super._this_object(orb));
    }

    /**
     * Reports the single repository ID in _ob_ids_ whatever POA or object ID is passed.
     */
    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        return _ob_ids_;
    }

    public OutputStream _invoke(String opName, InputStream inputstream, ResponseHandler responsehandler)
    {
        // The table must stay sorted by String.compareTo for the search below to work; uppercase
        // letters sort before lowercase, so free comes last, and each position is the switch case
        // used further down.
        String names[] = {
            "AdmCheckRightBool", "AdmCheckRightDWord", "AdmCheckRightString", "CheckRightBool", "CheckRightDWord", "CheckRightString", "free"
        };
        // binary search over the sorted operation names
        int left = 0;
        int right = names.length;
        int index = -1;
        while(left < right)
        {
            // Example for CheckRightDWord: middle 3 gives CheckRightBool, which compares lower, so
            // left becomes 4; middle 5 gives CheckRightString, which compares higher, so right
            // becomes 5; middle 4 matches and index is 4.
            int middle = (left + right) / 2;
            int result = names[middle].compareTo(opName);
            if(result == 0)
            {
                index = middle;
                break;
            }
            if(result > 0)
                right = middle;
            else
                left = middle + 1;
        }
        // An unknown name leaves index at -1, matches no case and falls through to BAD_OPERATION.
        switch(index)
        {
        case 0:
            return _invoke0(inputstream, responsehandler);

        case 1:
            return _invoke1(inputstream, responsehandler);

        case 2:
            return _invoke2(inputstream, responsehandler);

        case 3:
            return _invoke3(inputstream, responsehandler);

        case 4:
            return _invoke4(inputstream, responsehandler);

        case 5:
            return _invoke5(inputstream, responsehandler);

        case 6:
            return _invoke6(inputstream, responsehandler);

        }
        throw new BAD_OPERATION();
    }

    /**
     * AdmCheckRightBool takes only in arguments, so the reply carries just the STATUS value.
     */
    private OutputStream _invoke0(InputStream inputstream, ResponseHandler responsehandler)
    {
        OutputStream outputstream = null;
        int arg0 = inputstream.read_ulong();
        String arg1 = inputstream.read_wstring();
        String arg2 = inputstream.read_wstring();
        String arg3 = inputstream.read_wstring();
        boolean arg4 = inputstream.read_boolean();
        boolean arg5 = inputstream.read_boolean();
        int status = AdmCheckRightBool(arg0, arg1, arg2, arg3, arg4, arg5);
        // The reply is created only after the call returns, so nothing is written if the servant
        // throws.
        outputstream = responsehandler.createReply();
        STATUSHelper.write(outputstream, status);
        return outputstream;
    }

    private OutputStream _invoke1(InputStream inputstream, ResponseHandler responsehandler)
    {
        OutputStream outputstream = null;
        int arg0 = inputstream.read_ulong();
        String arg1 = inputstream.read_wstring();
        String arg2 = inputstream.read_wstring();
        String arg3 = inputstream.read_wstring();
        boolean arg4 = inputstream.read_boolean();
        boolean arg5 = inputstream.read_boolean();
        boolean arg6 = inputstream.read_boolean();
        // The IntHolder starts empty and is filled by the servant, making the last value an out
        // argument; it is written after the status.
        IntHolder intholder = new IntHolder();
        int status = AdmCheckRightDWord(arg0, arg1, arg2, arg3, arg4, arg5, arg6, intholder);
        outputstream = responsehandler.createReply();
        STATUSHelper.write(outputstream, status);
        outputstream.write_ulong(intholder.value);
        return outputstream;
    }

    private OutputStream _invoke2(InputStream inputstream, ResponseHandler responsehandler)
    {
        OutputStream outputstream = null;
        int arg0 = inputstream.read_ulong();
        String arg1 = inputstream.read_wstring();
        String arg2 = inputstream.read_wstring();
        String arg3 = inputstream.read_wstring();
        boolean arg4 = inputstream.read_boolean();
        boolean arg5 = inputstream.read_boolean();
        IntHolder intholder = new IntHolder();
        // Unlike the DWord variants, the holder's value is read from the request before the call,
        // so it is an inout argument, while the string holder is out only.
        intholder.value = inputstream.read_ulong();
        StringHolder stringholder = new StringHolder();
        int status = AdmCheckRightString(arg0, arg1, arg2, arg3, arg4, arg5, intholder, stringholder);
        outputstream = responsehandler.createReply();
        STATUSHelper.write(outputstream, status);
        outputstream.write_ulong(intholder.value);
        // Reply order is status, then the integer, then the wide string.
        outputstream.write_wstring(stringholder.value);
        return outputstream;
    }

    private OutputStream _invoke3(InputStream inputstream, ResponseHandler responsehandler)
    {
        OutputStream outputstream = null;
        int arg0 = inputstream.read_ulong();
        String arg1 = inputstream.read_wstring();
        String arg2 = inputstream.read_wstring();
        // The plain check carries only an integer and two wide strings and returns only STATUS.
        int status = CheckRightBool(arg0, arg1, arg2);
        outputstream = responsehandler.createReply();
        STATUSHelper.write(outputstream, status);
        return outputstream;
    }

    private OutputStream _invoke4(InputStream inputstream, ResponseHandler responsehandler)
    {
        OutputStream outputstream = null;
        int arg0 = inputstream.read_ulong();
        String arg1 = inputstream.read_wstring();
        String arg2 = inputstream.read_wstring();
        boolean arg3 = inputstream.read_boolean();
        IntHolder intholder = new IntHolder();
        int status = CheckRightDWord(arg0, arg1, arg2, arg3, intholder);
        outputstream = responsehandler.createReply();
        STATUSHelper.write(outputstream, status);
        outputstream.write_ulong(intholder.value);
        return outputstream;
    }

    private OutputStream _invoke5(InputStream inputstream, ResponseHandler responsehandler)
    {
        OutputStream outputstream = null;
        int arg0 = inputstream.read_ulong();
        String arg1 = inputstream.read_wstring();
        String arg2 = inputstream.read_wstring();
        IntHolder intholder = new IntHolder();
        // As in AdmCheckRightString, the integer is inout and the string is out.
        intholder.value = inputstream.read_ulong();
        StringHolder stringholder = new StringHolder();
        int status = CheckRightString(arg0, arg1, arg2, intholder, stringholder);
        outputstream = responsehandler.createReply();
        STATUSHelper.write(outputstream, status);
        outputstream.write_ulong(intholder.value);
        outputstream.write_wstring(stringholder.value);
        return outputstream;
    }

    private OutputStream _invoke6(InputStream inputstream, ResponseHandler responsehandler)
    {
        OutputStream outputstream = null;
        // free returns nothing, so its reply has an empty body.
        free();
        outputstream = responsehandler.createReply();
        return outputstream;
    }

    /**
     * These abstract operations are what a concrete servant supplies; their argument order matches
     * the wire order read above.
     */
    public abstract void free();

    public abstract int AdmCheckRightString(int arg0, String arg1, String arg2, String arg3, boolean arg4, boolean arg5,
            IntHolder arg6, StringHolder arg7);

    public abstract int AdmCheckRightDWord(int arg0, String arg1, String arg2, String arg3, boolean arg4, boolean arg5,
            boolean arg6, IntHolder arg7);

    public abstract int AdmCheckRightBool(int arg0, String arg1, String arg2, String arg3, boolean arg4, boolean arg5);

    public abstract int CheckRightString(int arg0, String arg1, String arg2, IntHolder arg3, StringHolder arg4);

    public abstract int CheckRightDWord(int arg0, String arg1, String arg2, boolean arg3, IntHolder arg4);

    public abstract int CheckRightBool(int arg0, String arg1, String arg2);

    /**
     * Repository ID of the interface, returned by _all_interfaces.
     */
    static final String _ob_ids_[] = {
        "IDL:OCCA/OCCAs/GetRights:3.0"
    };

}

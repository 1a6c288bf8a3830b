/*
 * Dispatches incoming CORBA requests for the ReportSourceRepository interface to abstract
 * operations that a subclass implements. _invoke finds the operation name by binary search over a
 * sorted name array. It then hands the request stream and response handler to a private method for
 * that operation. Each of those methods reads the in-arguments, calls the abstract operation, then
 * builds either a normal reply with the results or, when oca_abuse is thrown, an exception reply
 * carrying that exception. _this narrows the servant's object reference to the typed interface.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class ReportSourceRepositoryPOA extends Servant
        implements InvokeHandler, ReportSourceRepositoryOperations {
    public ReportSourceRepository _this() {
        return ReportSourceRepositoryHelper.narrow(super._this_object());
    }

    public ReportSourceRepository _this(ORB orb) {
        return ReportSourceRepositoryHelper.narrow(super._this_object(orb));
    }

    /**
     * Repository ID that _all_interfaces returns for any POA and object ID it is given.
     */
    static final String[] ids = {
            "IDL:OCA/OCAcr/ReportSourceRepository:3.0"
    };

    public String[] _all_interfaces(POA poa, byte[] objectId) {
        return ids;
    }

    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler) {
        // operation names, sorted for the binary search below
        String[] mthds = {"free", "getOpenReportSource", "getReportSource"};
        int left = 0;
        int right = mthds.length;
        int mid = -1;
        boolean found = false;
        // Searches the half-open range [left, right); e.g. for "getReportSource", mid=1 compares
        // less so left=2, then mid=2 matches and dispatch takes case 2.
        while (left < right) {
            mid = (left + right) / 2;
            int res = mthds[mid].compareTo(method);
            if (res == 0) {
                found = true;
                break;
            }
            if (res > 0)
                right = mid;
            else
                left = mid + 1;
        }
        if (found) {
            // mid indexes mthds, so the case numbers must follow the array's sorted order.
            switch (mid) {
                case 0: // free
                    return _OB_op_free(_input, handler);

                case 1: // getOpenReportSource
                    return _OB_op_getOpenReportSource(_input, handler);

                case 2: // getReportSource
                    return _OB_op_getReportSource(_input, handler);
            }
        }
        // Reached when the name is not in mthds.
        throw new BAD_OPERATION();
    }

    private OutputStream _OB_op_free(InputStream _input, ResponseHandler handler) {
        OutputStream _output = null;
        free();
        _output = handler.createReply();
        return _output;
    }

    private OutputStream _OB_op_getOpenReportSource(InputStream _input, ResponseHandler handler) {
        OutputStream _output = null;
        try {
            // The unsigned long argument is read into a Java int.
            int _arg0 = _input.read_ulong();

            ReportSource _result = getOpenReportSource(_arg0);

            _output = handler.createReply();
            ReportSourceHelper.write(_output, _result);
        } catch (oca_abuse e) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, e);
        }
        return _output;
    }

    private OutputStream _OB_op_getReportSource(InputStream _input, ResponseHandler handler) {
        OutputStream _output = null;
        try {
            String _arg0 = _input.read_wstring();
            // The holders receive the two out-parameters that getReportSource fills in.
            IntHolder _arg1 = new IntHolder();
            ReportSourceHolder _arg2 = new ReportSourceHolder();

            getReportSource(_arg0, _arg1, _arg2);

            _output = handler.createReply();
            // Status is written before the report source, and the caller must read them in this
            // order.
            _output.write_ulong(_arg1.value);
            ReportSourceHelper.write(_output, _arg2.value);
        } catch (oca_abuse e) {
            _output = handler.createExceptionReply();
            oca_abuseHelper.write(_output, e);
        }
        return _output;
    }

    public abstract void free();

    public abstract ReportSource getOpenReportSource(int sessionID) throws oca_abuse;

    public abstract void getReportSource(String reportName, IntHolder status,
                                         ReportSourceHolder ppReportSource) throws oca_abuse;
}

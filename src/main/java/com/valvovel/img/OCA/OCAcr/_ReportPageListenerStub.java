/*
 * Client-side proxy for the ReportPageListener interface, with one method for each of its three
 * operations. Each method loops until the call completes. When the target is remote, it marshals
 * the arguments into a request, sends it and releases the reply. When the target is in the same
 * process, it gets the servant through _servant_preinvoke and calls it directly. A
 * RemarshalException on the remote path, or a null servant object on the local path, sends control
 * round the loop to try again. None of the operations declares a user exception, so any
 * ApplicationException becomes an UNKNOWN system exception.
 */
package com.valvovel.img.OCA.OCAcr;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.SeqOctetHelper;

public class _ReportPageListenerStub extends ObjectImpl implements ReportPageListener {
    private static final String[] ids = {
            "IDL:OCA/OCAcr/ReportPageListener:3.0"
    };

    public String[] _ids() {
        return ids;
    }

    /**
     * Operations type passed to _servant_preinvoke for local calls.
     */
    public final static Class _ob_opsClass = ReportPageListenerOperations.class;

    public void pushData(int docID, String tabName, byte[] buf) {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    // The true flag requests a response, so the call is not one-way.
                    OutputStream _output = _request("pushData", true);
                    // Arguments go in the order docID, tabName, buf, and the server must read them
                    // in the same order.
                    _output.write_long(docID);
                    _output.write_wstring(tabName);
                    SeqOctetHelper.write(_output, buf);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _except) {
                    String id = _except.getId();
                    _input = _except.getInputStream();
                    // The reply stream is kept in _input so the finally block releases it before
                    // UNKNOWN propagates.
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } catch (RemarshalException _remarshal) {
                    // request has to be sent again
                } finally {
                    // Runs on every exit, including the retry after RemarshalException; _input is
                    // still null when no reply was obtained.
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so =
                        _servant_preinvoke("pushData", _ob_opsClass);
                // A null servant object means the local call cannot go ahead now, so the loop
                // tries again and checks locality afresh.
                if (_so == null) continue;
                ReportPageListenerOperations _servant =
                        (ReportPageListenerOperations) _so.servant;
                try {
                    _servant.pushData(docID, tabName, buf);
                    return;
                } finally {
                    // Pairs with _servant_preinvoke even when the servant throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    public void timeout() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("timeout", true);
                    // timeout carries no arguments, so the request is sent as soon as it is
                    // created.
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _except) {
                    String id = _except.getId();
                    _input = _except.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } catch (RemarshalException _remarshal) {
                    // request has to be sent again
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so =
                        _servant_preinvoke("timeout", _ob_opsClass);
                if (_so == null) continue;
                ReportPageListenerOperations _servant =
                        (ReportPageListenerOperations) _so.servant;
                try {
                    _servant.timeout();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same call pattern as timeout, with no arguments and no result.
     */
    public void free() {
        while (true) {
            if (!_is_local()) {
                InputStream _input = null;
                try {
                    OutputStream _output = _request("free", true);
                    _input = _invoke(_output);
                    return;
                } catch (ApplicationException _except) {
                    String id = _except.getId();
                    _input = _except.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + id);
                } catch (RemarshalException _remarshal) {
                    // request has to be sent again
                } finally {
                    _releaseReply(_input);
                }
            } else {
                ServantObject _so =
                        _servant_preinvoke("free", _ob_opsClass);
                if (_so == null) continue;
                ReportPageListenerOperations _servant =
                        (ReportPageListenerOperations) _so.servant;
                try {
                    _servant.free();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
}

/*
 * Client-side CORBA stub for a listener that sends three operations either through the ORB or
 * straight to a servant in the same process. Each operation runs the same loop. When _is_local is
 * false, it builds a request, marshals any argument with a generated helper, invokes it and
 * releases the reply. When _is_local is true, it gets the servant, calls it directly and hands it
 * back in a finally block. A RemarshalException or a null servant restarts the loop, which ends
 * only by returning or throwing.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAa.OCAListenerPackage.EventStruct;
import com.valvovel.img.OCA.OCAa.OCAListenerPackage.Event_TYPEHelper;
import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.abort_reason_TYPEHelper;

public class _OSCAListenerStub
        extends ObjectImpl
        implements OSCAListener {

    //  Possible IDs
    private static final String[] obIds = {
            "IDL:img.valvovel.com/OSCA/OSCAa/OSCAListener:3.0", "IDL:img.valvovel.com/OCA/OCAa/OCAListener:3.0"
    };


    //  Return the IDs
    public String[] _ids() {
        // Returns the shared two-entry array of repository IDs, this listener's ID first and the
        // OCA listener's second.
        return obIds;
    }

    /**
     * Sends the abort reason to the listener over whichever path applies on the current pass.
     */
    public void connectionTerminated(abort_reason an_abort) {
        while (true) {
            // The check is repeated on each pass, so a retry after a RemarshalException can switch
            // to the local path.
            if (!((ObjectImpl)this)._is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                String _id = null;
                try {
                    // True marks the call as expecting a response, so _invoke returns a reply
                    // stream that the finally block releases.
                    _out = ((ObjectImpl)this)._request("connectionTerminated", true);
                    // The argument must be written after _request and before _invoke, because that
                    // stream is the request body.
                    abort_reason_TYPEHelper.write(_out, an_abort);
                    _in = ((ObjectImpl)this)._invoke(_out);
                    return ;
                }
                catch (RemarshalException _ex) {
                    // Request must be sent again
                    continue;
                }
                catch (ApplicationException _ex) {
                    // The operation declares no user exceptions, so a user-exception reply becomes
                    // a CORBA UNKNOWN carrying its repository ID. Setting _in first lets finally
                    // release that reply.
                    _id = _ex.getId();
                    _in = _ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally{
                    ((ObjectImpl)this)._releaseReply(_in);
                }
            }
            else {
                // A null result means no local servant is available for this call, so the loop
                // tries again and rechecks _is_local.
                ServantObject _servant = ((ObjectImpl)this)._servant_preinvoke("connectionTerminated", _ob_opsClass);
                if (_servant == null) continue;
                try {
                    // The cast relies on _ob_opsClass having been passed to _servant_preinvoke
                    // above.
                    OSCAListenerOperations _localServant = (OSCAListenerOperations)_servant.servant;
                    _localServant.connectionTerminated(an_abort);
                    return ;
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(_servant);
                }
            }
        }
    }

    /**
     * Uses the same remote and local dispatch as connectionTerminated, with an EventStruct as the
     * single argument.
     */
    public void event(EventStruct an_event) {
        while (true) {
            if (!((ObjectImpl)this)._is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                String _id = null;
                try {
                    _out = ((ObjectImpl)this)._request("event", true);
                    Event_TYPEHelper.write(_out, an_event);
                    _in = ((ObjectImpl)this)._invoke(_out);
                    return ;
                }
                catch (RemarshalException _ex) {
                    // Request must be sent again
                    continue;
                }
                catch (ApplicationException _ex) {
                    _id = _ex.getId();
                    _in = _ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally{
                    ((ObjectImpl)this)._releaseReply(_in);
                }
            }
            else {
                ServantObject _servant = ((ObjectImpl)this)._servant_preinvoke("event", _ob_opsClass);
                if (_servant == null) continue;
                try {
                    OSCAListenerOperations _localServant = (OSCAListenerOperations)_servant.servant;
                    _localServant.event(an_event);
                    return ;
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(_servant);
                }
            }
        }
    }

    /**
     * Takes no arguments, so the remote path passes the request straight to _invoke with an empty
     * body.
     */
    public void free() {
        while (true) {
            if (!((ObjectImpl)this)._is_local()) {
                InputStream _in = null;
                OutputStream _out = null;
                String _id = null;
                try {
                    _out = ((ObjectImpl)this)._request("free", true);
                    _in = ((ObjectImpl)this)._invoke(_out);
                    return ;
                }
                catch (RemarshalException _ex) {
                    // Request must be sent again
                    continue;
                }
                catch (ApplicationException _ex) {
                    _id = _ex.getId();
                    _in = _ex.getInputStream();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                finally{
                    ((ObjectImpl)this)._releaseReply(_in);
                }
            }
            else {
                ServantObject _servant = ((ObjectImpl)this)._servant_preinvoke("free", _ob_opsClass);
                if (_servant == null) continue;
                try {
                    OSCAListenerOperations _localServant = (OSCAListenerOperations)_servant.servant;
                    _localServant.free();
                    return ;
                }
                finally {
                    ((ObjectImpl)this)._servant_postinvoke(_servant);
                }
            }
        }
    }

    /**
     * The local path passes it to _servant_preinvoke so the
     * servant can be checked against the operations interface.
     */
    public static final Class _ob_opsClass = OSCAListenerOperations.class;

}

/*
 * Client-side proxy for the OCADiagnostics CORBA interface. It offers version queries, connection
 * and probe listener registration, topic and verbosity filters, and a text message exchange. Every
 * operation uses the same loop. If the target object is remote, the arguments are marshalled into
 * a request, the reply is sent and awaited, and then either the result or a declared user
 * exception is unmarshalled. If the target is colocated, the call goes straight to the servant
 * between preinvoke and postinvoke. A RemarshalException restarts the loop, and each escaping
 * throwable passes unchanged through rethrowUnchecked.
 */
package com.valvovel.img.OCA.OCAdiag;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * The ORB delegate behind ObjectImpl holds the object reference and connection state, so this
 * class keeps no per-instance fields of its own. Each method here is therefore stateless apart
 * from that delegate.
 */
public class _OCADiagnosticsStub extends ObjectImpl
        implements OCADiagnostics {

    /**
     * Returns the shared static array itself rather than a copy, so it lists exactly the one
     * repository id this proxy answers to.
     */
    public String[] _ids() {
        return _type_ids;
    }

    /**
     * This single repository id is the only type the stub reports from _ids. It must match the id
     * the server's skeleton declares for the interface.
     */
    private static final String _type_ids[] = {
            "IDL:img.valvovel.com/OCA/OCAdiag/OCADiagnostics:1.0"
    };

    /**
     * Fetches version text from the target object and reads the reply as a wide string. The remote
     * and local branches sit inside an endless loop that is left only by returning or throwing. A
     * remarshal request sends the call again, and a null servant from preinvoke re-tests locality.
     */
    public String versionInfo()
            throws oca_abuse {
        // The outer try catches every Throwable, including oca_abuse, UNKNOWN and any system
        // exception. Each one is rethrown through rethrowUnchecked as the same object, so callers
        // see the original exception type.
        try {
            // The loop lets one logical call be retried. That happens after a RemarshalException,
            // or when the colocated servant turns out to be unavailable.
            while(true) {
                // _is_local is re-evaluated on every pass. A retry can therefore switch between
                // the marshalling path and the direct servant path.
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    // The finally clause releases the reply stream on every exit: return, continue
                    // or throw. _in is still null if _request or _invoke failed before a reply
                    // arrived.
                    try {
                        // The second argument true asks for a reply. The call blocks until the
                        // server answers, so server-side user exceptions come back to this caller.
                        _out = ((ObjectImpl) this)._request("versionInfo", true);
                        // _invoke sends the marshalled request and returns the reply stream
                        // positioned at the result. Failures are signalled instead as
                        // ApplicationException for user exceptions or RemarshalException for a
                        // retry.
                        _in = ((ObjectImpl) this)._invoke(_out);
                        // The result is read as a CORBA wstring, so the server must encode it as a
                        // wide string for decoding to succeed.
                        String __result = _in.read_wstring();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        // RemarshalException means the ORB wants the request built and sent again.
                        // continue starts a fresh pass that creates a new output stream.
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        // The repository id picks the exception type. Only oca_abuse is declared
                        // for this operation, and any other id is turned into the system exception
                        // UNKNOWN carrying that id in its message.
                        String _id = _exception.getId();
                        // The exception's own input stream replaces _in. That way the finally
                        // clause releases this stream, and oca_abuseHelper reads the exception
                        // body from it.
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                // Colocated path. The ORB is asked for a servant that implements _ob_opsClass. A
                // null result falls through to the next loop pass instead of failing.
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("versionInfo", _ob_opsClass);
                if(_so != null) {
                    // The cast relies on the servant implementing OCADiagnosticsOperations, which
                    // is the class passed to preinvoke just before.
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        // Direct Java call with no marshalling, so arguments and results are
                        // passed by reference. The finally clause pairs every successful preinvoke
                        // with postinvoke.
                        return _self.versionInfo();
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }
            }
        }
        catch(Throwable unexpected) {
            // The method never returns normally. Putting throw in front tells the compiler this
            // branch ends, so no return value is needed after the catch.
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Same request, reply and colocation loop as versionInfo, but the request asks the
     * "getVersion" operation for its wide-string result.
     */
    public String getVersion()
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        // The operation name passed to _request must match the IDL operation name
                        // exactly, because the server dispatches on this string.
                        _out = ((ObjectImpl) this)._request("getVersion", true);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        String __result = _in.read_wstring();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("getVersion", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        return _self.getVersion();
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Registers a connection listener with the target and returns the server's boolean answer. In
     * the remote case the listener is sent as an object reference through its helper, so the
     * server can call back into it.
     */
    public boolean registerConnectionListener(OCADiagnosticsListener clientListener)
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("registerConnectionListener", true);
                        // Arguments must be written after _request and before _invoke, in IDL
                        // parameter order. Here there is only the listener reference.
                        OCADiagnosticsListenerHelper.write(_out, clientListener);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        // A single CORBA boolean is the whole reply body for this operation.
                        boolean __result = _in.read_boolean();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("registerConnectionListener", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        // Locally, the servant receives the caller's listener object itself rather
                        // than a reference decoded from a stream.
                        return _self.registerConnectionListener(clientListener);
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Mirror of registerConnectionListener, using the "unregisterConnectionListener" operation. It
     * sends the same listener reference and returns the server's boolean.
     */
    public boolean unregisterConnectionListener(OCADiagnosticsListener clientListener)
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("unregisterConnectionListener", true);
                        // The listener goes through the same helper used for registration, so the
                        // server receives an equivalent object reference to match against.
                        OCADiagnosticsListenerHelper.write(_out, clientListener);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        boolean __result = _in.read_boolean();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("unregisterConnectionListener", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        return _self.unregisterConnectionListener(clientListener);
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Asks the target for its list of topic and verbosity entries. The reply is decoded as a
     * sequence into a topic_verbosity array.
     */
    public topic_verbosity[] getTopics()
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("getTopics", true);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        // SeqTopicVerbosityHelper reads the sequence length and then each element,
                        // and builds the array from those values. An empty sequence yields a
                        // zero-length array.
                        topic_verbosity __result[] = SeqTopicVerbosityHelper.read(_in);
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("getTopics", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        // On the colocated path, the array the servant returns is handed back as
                        // is.
                        return _self.getTopics();
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Registers a probe listener together with the topic filter it should receive. Both arguments
     * are sent in one request, and the server's boolean answer is returned.
     */
    public boolean registerDiagnosticsProbeListener(OCADiagnosticsProbeListener diagProbeListener, topic_verbosity probeListenerTopicalFilter[])
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("registerDiagnosticsProbeListener", true);
                        // The listener reference is written first and the filter sequence second.
                        // This order must match the IDL parameter order, because the server reads
                        // the parameters back in that sequence.
                        OCADiagnosticsProbeListenerHelper.write(_out, diagProbeListener);
                        SeqTopicVerbosityHelper.write(_out, probeListenerTopicalFilter);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        boolean __result = _in.read_boolean();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("registerDiagnosticsProbeListener", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        // The local servant gets the caller's own filter array. Changes either
                        // side makes to it are visible to the other, unlike the remote path, which
                        // sends a marshalled snapshot.
                        return _self.registerDiagnosticsProbeListener(diagProbeListener, probeListenerTopicalFilter);
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Removes a probe listener. Only the listener reference is sent, and the server's boolean
     * answer is returned.
     */
    public boolean unregisterDiagnosticsProbeListener(OCADiagnosticsProbeListener diagProbeListener)
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("unregisterDiagnosticsProbeListener", true);
                        // The reference is written with the same helper as in registration, so the
                        // server can match it to an earlier registration.
                        OCADiagnosticsProbeListenerHelper.write(_out, diagProbeListener);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        boolean __result = _in.read_boolean();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("unregisterDiagnosticsProbeListener", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        return _self.unregisterDiagnosticsProbeListener(diagProbeListener);
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Sends a topic filter on its own, without a listener reference, and returns the server's
     * boolean answer.
     */
    public boolean setDiagnosticsTopicalFilter(topic_verbosity probeListenerTopicalFilter[])
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("setDiagnosticsTopicalFilter", true);
                        // The whole array is written as one IDL sequence: a length, then each
                        // topic_verbosity element through the helper.
                        SeqTopicVerbosityHelper.write(_out, probeListenerTopicalFilter);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        boolean __result = _in.read_boolean();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("setDiagnosticsTopicalFilter", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        return _self.setDiagnosticsTopicalFilter(probeListenerTopicalFilter);
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Changes the filter for one probe listener. The listener reference and the new filter
     * sequence are sent together, and the server's boolean answer is returned.
     */
    public boolean setProbeListenerTopicalFilter(OCADiagnosticsProbeListener diagProbeListener, topic_verbosity probeListenerTopicalFilter[])
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("setProbeListenerTopicalFilter", true);
                        OCADiagnosticsProbeListenerHelper.write(_out, diagProbeListener);
                        // The filter follows the listener in the request body. Swapping these two
                        // writes would make the server misread both parameters.
                        SeqTopicVerbosityHelper.write(_out, probeListenerTopicalFilter);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        boolean __result = _in.read_boolean();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("setProbeListenerTopicalFilter", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        return _self.setProbeListenerTopicalFilter(diagProbeListener, probeListenerTopicalFilter);
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Sends a sender name as a wide string and returns the wide-string reply. Nothing in this stub
     * decides what an empty reply means.
     */
    public String getNextMessage(String sender)
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("getNextMessage", true);
                        // write_wstring encodes the sender as a CORBA wide string. The stub does
                        // not check it, including for null, before passing it to the stream.
                        _out.write_wstring(sender);
                        _in = ((ObjectImpl) this)._invoke(_out);
                        String __result = _in.read_wstring();
                        return __result;
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("getNextMessage", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        return _self.getNextMessage(sender);
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * One-way in effect but not in protocol. The request still asks for a reply, so the call
     * blocks until the server finishes, and an oca_abuse raised there reaches the caller.
     */
    public void sendMessage(String sender, String message)
            throws oca_abuse {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        _out = ((ObjectImpl) this)._request("sendMessage", true);
                        // sender is written before message, matching the IDL parameter order.
                        _out.write_wstring(sender);
                        _out.write_wstring(message);
                        // The reply has no body to read. _in is kept only so the finally clause
                        // can release it.
                        _in = ((ObjectImpl) this)._invoke(_out);
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        if(_id.equals(oca_abuseHelper.id()))
                            throw oca_abuseHelper.read(_in);
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                    // return sits after the try statement, not inside it. That lets the remarshal
                    // catch reach the loop's continue instead of leaving the method.
                    return;
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("sendMessage", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        // The direct call returns nothing. The explicit return ends the loop after
                        // postinvoke runs.
                        _self.sendMessage(sender, message);
                        return ;
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Operation with no arguments and no result. It declares no user exceptions, so every user
     * exception reply is reported as UNKNOWN.
     */
    public void free() {
        try {
            while(true) {
                if(!_is_local()) {
                    OutputStream _out = null;
                    InputStream _in = null;
                    try {
                        // As with sendMessage, true makes the call wait for the server's reply
                        // even though no value is read back.
                        _out = ((ObjectImpl) this)._request("free", true);
                        _in = ((ObjectImpl) this)._invoke(_out);
                    }
                    catch(RemarshalException remarshalexception) {
                        continue;
                    }
                    catch(ApplicationException _exception) {
                        String _id = _exception.getId();
                        _in = _exception.getInputStream();
                        // Because free declares no user exceptions, there is no helper lookup
                        // here. Any repository id, oca_abuse included, becomes UNKNOWN.
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                    }
                    finally {
                        ((ObjectImpl) this)._releaseReply(_in);
                    }
                    // Reached only when _invoke completed without exception and the reply was
                    // released. It leaves the retry loop.
                    return;
                }
                ServantObject _so = ((ObjectImpl) this)._servant_preinvoke("free", _ob_opsClass);
                if(_so != null) {
                    OCADiagnosticsOperations _self = (OCADiagnosticsOperations) _so.servant;
                    try {
                        // The local servant's free runs between preinvoke and postinvoke, the same
                        // as every other colocated call in this class.
                        _self.free();
                        return ;
                    }
                    finally {
                        ((ObjectImpl) this)._servant_postinvoke(_so);
                    }
                }

            }

        }
        catch(Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    /**
     * Passed to every _servant_preinvoke call so that the ORB hands back only a servant usable as
     * OCADiagnosticsOperations. The cast after each preinvoke depends on this.
     */
    public static final Class _ob_opsClass = OCADiagnosticsOperations.class;

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast to the type variable T is erased at runtime, so no check happens and the same
        // throwable object is thrown. The declared return type is never produced and exists only
        // so callers can write throw in front of the call.
        throw (T) e;
    }
}

/*
 * Implements the OCAServiceAdmin operations on the client side by forwarding each call either
 * through the ORB or straight to a servant in the same process. Every method runs one loop: when
 * _is_local() is false it marshals the arguments into a request stream in a fixed order, invokes
 * it, unmarshals the reply and releases the reply stream in a finally block. When _is_local() is
 * true it borrows the servant through _servant_preinvoke, typed by _ob_opsClass, calls it directly
 * and pairs that with _servant_postinvoke. A remote user exception is decoded only when its
 * repository id matches oca_abuse, and any other id becomes an UNKNOWN system exception. The only
 * shared state is the static repository id array and the operations class, both static final
 * fields.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;
import com.valvovel.img.OCA.property;

/**
 * Client stub. Every operation is retried on remarshal, and also when a
 * local servant could not be obtained.
 *
 * <b>Interface:</b>
 *   <code>IDL:img.valvovel.com/OCA/OCAa/OCAServiceAdmin:3.0</code>
 */
public class _OCAServiceAdminStub extends ObjectImpl
    implements OCAServiceAdmin
{

    /**
     * Returns the Repository IDs in a String array.
     * @return all supported repository ids.
     */
    public String[] _ids()
    {
        // Returns the static ids array itself; ObjectImpl's default _is_a compares a requested
        // repository id against the entries returned here, so this stub answers true only for the
        // one interface listed.
        return ids;
    }

    /**
     * The single repository id this stub supports; the string must match the interface id exactly,
     * character for character, for an _is_a test on this stub to succeed.
     */
    private static final String ids[] = {
        "IDL:img.valvovel.com/OCA/OCAa/OCAServiceAdmin:3.0"
    };

    /**
     * Fetches a name with no arguments, so the request body is empty and the reply body is a
     * single wide string read by read_wstring.
     */
    public String getName()
        throws oca_abuse
    {
        // The loop exists only to retry: each pass leaves by return or throw, and continue is
        // reached only on RemarshalException or when no colocated servant was handed out, so the
        // next pass rechecks _is_local() and starts over.
        for (;;) {
            // False means the target is not a servant in this process, so the call has to be
            // marshalled and sent through the ORB.
            if (!this._is_local()) {
                // Declared outside the try so the finally block can see the reply stream, whether
                // it came from _invoke or from the ApplicationException.
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    // The true flag asks for a two-way call, so _invoke waits for a reply; the
                    // operation name string has to equal the server's operation name exactly.
                    _out = _request("getName", true);
                    // _invoke sends the request and returns the reply positioned at the result; a
                    // user exception raised by the server arrives as ApplicationException instead
                    // of a return value.
                    _in = _invoke(_out);
                    String _result = _in.read_wstring();
                    return _result;
                } catch(ApplicationException _ax) {
                    // The exception's repository id decides how the rest of the reply is decoded.
                    String _id = _ax.getId();
                    // Stored in _in so that the finally block also releases the reply stream that
                    // carries the exception body.
                    _in = _ax.getInputStream();
                    // oca_abuse is the only user exception declared for this operation, so its id
                    // is the only one decoded into a typed exception; a reply carrying some other
                    // id X becomes UNKNOWN("Unexpected User Exception: X").
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    // The ORB signals that the request has to be marshalled again, for example
                    // after a location forward; nothing has been returned yet, so the loop
                    // rebuilds the request from the original arguments.
                    continue;
                } finally {
                    // Runs on return, throw and continue alike, handing the reply stream back to
                    // the ORB before the method leaves or retries.
                    this._releaseReply(_in);
                }
            } else {
                // Asks the ORB for the colocated servant, checked against _ob_opsClass; a null
                // result means it cannot be used for this call, and the loop goes back to the
                // _is_local() check.
                ServantObject _so = _servant_preinvoke("getName", _ob_opsClass);
                if (_so == null) continue;
                // The cast depends on _ob_opsClass having been passed to _servant_preinvoke; from
                // here on arguments and results move as plain Java references with no marshalling.
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getName();
                } finally {
                    // Each successful _servant_preinvoke must be matched by this call, so it sits
                    // in finally and runs even when the servant throws oca_abuse or a runtime
                    // exception.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same pattern as getName with no arguments; the reply is a sequence of names that
     * SeqNamesHelper turns into a String array.
     */
    public String[] getAvailableMetrics()
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getAvailableMetrics", true);
                    _in = _invoke(_out);
                    // Decoding has to mirror how the server encodes the name sequence;
                    // SeqNamesHelper handles both directions, so it is shared by every call here
                    // that sends or returns names.
                    String _result[] = SeqNamesHelper.read(_in);
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getAvailableMetrics", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getAvailableMetrics();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a list of metric names and gets back property entries; the names go out through the
     * same SeqNamesHelper that decodes getAvailableMetrics results.
     */
    public property[] getNVMetrics(String as[])
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getNVMetrics", true);
                    // Arguments are written after _request and before _invoke; the stream is sent
                    // by _invoke, so anything written later would not reach the server.
                    SeqNamesHelper.write(_out, as);
                    _in = _invoke(_out);
                    // The length and order of the result array come from the reply as
                    // SeqPropertyHelper decodes it, not from the length of as.
                    property _result[] = SeqPropertyHelper.read(_in);
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getNVMetrics", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    // Locally the caller's array is handed to the servant as the same object, so
                    // any change the servant makes to it is seen by the caller, whereas the remote
                    // path only sends a marshalled copy.
                    return _self.getNVMetrics(as);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Looks up one metric by name; the name travels as a wide string and the value comes back as
     * an Any, whose TypeCode tells the caller how to extract it.
     */
    public Any getMetric(String s)
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getMetric", true);
                    // write_wstring uses the wide-character encoding of the connection, so the
                    // server side must read this argument as a wide string as well.
                    _out.write_wstring(s);
                    _in = _invoke(_out);
                    // read_any reads the TypeCode and the value together, so the reply can carry
                    // any IDL type without this method knowing it in advance.
                    Any _result = _in.read_any();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getMetric", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getMetric(s);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Passes a listener object reference together with a list of names and returns the server's
     * boolean answer.
     */
    public boolean registerMetricsListener(OCAListener odcalistener, String as[])
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("registerMetricsListener", true);
                    // Order matters: the listener reference is written first and the name sequence
                    // second, matching the parameter order the server unmarshals; swapping them
                    // would misread the request.
                    OCAListenerHelper.write(_out, odcalistener);
                    SeqNamesHelper.write(_out, as);
                    _in = _invoke(_out);
                    // A single boolean is the whole reply body.
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("registerMetricsListener", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    // Locally the listener object and array reach the servant as the same
                    // references the caller passed.
                    return _self.registerMetricsListener(odcalistener, as);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Takes only the listener, so the request body is just its object reference and the reply is
     * one boolean.
     */
    public boolean unregisterMetricsListener(OCAListener odcalistener)
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("unregisterMetricsListener", true);
                    // OCAListenerHelper writes the reference in the ORB's object reference format
                    // so the server can rebuild a reference to the same listener.
                    OCAListenerHelper.write(_out, odcalistener);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("unregisterMetricsListener", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.unregisterMetricsListener(odcalistener);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Uses the same wire layout as registerMetricsListener, listener first and names second, under
     * a different operation name.
     */
    public boolean reregisterMetricsListener(OCAListener odcalistener, String as[])
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("reregisterMetricsListener", true);
                    OCAListenerHelper.write(_out, odcalistener);
                    SeqNamesHelper.write(_out, as);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("reregisterMetricsListener", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.reregisterMetricsListener(odcalistener, as);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the parameter names as a name sequence, decoded exactly like the result of
     * getAvailableMetrics.
     */
    public String[] getAvailableParameters()
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getAvailableParameters", true);
                    _in = _invoke(_out);
                    String _result[] = SeqNamesHelper.read(_in);
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getAvailableParameters", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getAvailableParameters();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads one parameter by name; like getMetric, the name goes out as a wide string and the
     * value returns as an Any.
     */
    public Any getParam(String s)
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getParam", true);
                    _out.write_wstring(s);
                    _in = _invoke(_out);
                    // The caller has to inspect the Any's TypeCode before extracting, since this
                    // method does not fix the value's type.
                    Any _result = _in.read_any();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getParam", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getParam(s);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a list of parameter names and decodes a property sequence, the same layout as
     * getNVMetrics.
     */
    public property[] getNVParams(String as[])
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getNVParams", true);
                    SeqNamesHelper.write(_out, as);
                    _in = _invoke(_out);
                    property _result[] = SeqPropertyHelper.read(_in);
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getNVParams", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getNVParams(as);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a property sequence and expects no result value; the method's only outcomes are a
     * normal return or an exception.
     */
    public void setNVParams(property aproperty[])
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("setNVParams", true);
                    // The whole array is marshalled before _invoke; on a RemarshalException it is
                    // marshalled again from the same array on the next pass.
                    SeqPropertyHelper.write(_out, aproperty);
                    // The reply has no body, but it is still stored in _in so the finally block
                    // releases it; an error reply still surfaces as ApplicationException and is
                    // decoded as oca_abuse.
                    _in = _invoke(_out);
                    return;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("setNVParams", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    _self.setNVParams(aproperty);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sets one parameter: the name is written as a wide string and the value as an Any, which
     * carries its own TypeCode so any IDL type can be sent.
     */
    public void setParam(String s, Any any)
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("setParam", true);
                    _out.write_wstring(s);
                    // The name goes before the value; reversing these writes would make the server
                    // read the Any's bytes where it expects the wide string.
                    _out.write_any(any);
                    _in = _invoke(_out);
                    return;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("setParam", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    _self.setParam(s, any);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns a sequence of names, decoded with SeqNamesHelper like the other listing calls.
     */
    public String[] getAvailableParamObjs()
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getAvailableParamObjs", true);
                    _in = _invoke(_out);
                    String _result[] = SeqNamesHelper.read(_in);
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getAvailableParamObjs", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getAvailableParamObjs();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Fetches an object reference by name; read_Object yields a plain org.omg.CORBA.Object, so the
     * caller has to narrow it before calling typed operations.
     */
    public org.omg.CORBA.Object getParamObj(String s)
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("getParamObj", true);
                    _out.write_wstring(s);
                    _in = _invoke(_out);
                    org.omg.CORBA.Object _result = _in.read_Object();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("getParamObj", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.getParamObj(s);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Same request layout as registerMetricsListener, listener reference then name sequence, with
     * a boolean reply.
     */
    public boolean registerParamsListener(OCAListener odcalistener, String as[])
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("registerParamsListener", true);
                    OCAListenerHelper.write(_out, odcalistener);
                    SeqNamesHelper.write(_out, as);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("registerParamsListener", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.registerParamsListener(odcalistener, as);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Mirrors unregisterMetricsListener: only the listener reference is sent and one boolean comes
     * back.
     */
    public boolean unregisterParamsListener(OCAListener odcalistener)
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("unregisterParamsListener", true);
                    OCAListenerHelper.write(_out, odcalistener);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("unregisterParamsListener", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.unregisterParamsListener(odcalistener);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Mirrors reregisterMetricsListener, writing the listener first and the name sequence second.
     */
    public boolean reregisterParamsListener(OCAListener odcalistener, String as[])
        throws oca_abuse
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("reregisterParamsListener", true);
                    OCAListenerHelper.write(_out, odcalistener);
                    SeqNamesHelper.write(_out, as);
                    _in = _invoke(_out);
                    boolean _result = _in.read_boolean();
                    return _result;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    if(_id.equals(oca_abuseHelper.id()))
                        throw oca_abuseHelper.read(_in);
                    else
                        throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("reregisterParamsListener", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    return _self.reregisterParamsListener(odcalistener, as);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Declares no user exceptions, so no helper is consulted for error replies and the method
     * either returns normally or throws an unchecked exception.
     */
    public void free()
    {
        for (;;) {
            if (!this._is_local()) {
                OutputStream _out = null;
                InputStream _in = null;
                try {
                    _out = _request("free", true);
                    _in = _invoke(_out);
                    return;
                } catch(ApplicationException _ax) {
                    String _id = _ax.getId();
                    _in = _ax.getInputStream();
                    // Whatever id arrives, it cannot match a declared exception, so the caller
                    // always gets UNKNOWN with that id appended to the message.
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } catch(RemarshalException _rx) {
                    continue;
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                ServantObject _so = _servant_preinvoke("free", _ob_opsClass);
                if (_so == null) continue;
                OCAServiceAdminOperations _self = (OCAServiceAdminOperations) _so.servant;
                try {
                    // Locally the servant's free runs directly; the return after it ends the retry
                    // loop, with postinvoke still run by finally.
                    _self.free();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Passed to every _servant_preinvoke call so the ORB hands back only a servant of this type;
     * the casts in each local branch depend on it.
     */
    public static final Class _ob_opsClass = OCAServiceAdminOperations.class;
}

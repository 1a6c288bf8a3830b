/*
 * Client-side CORBA stub for the OSCAServiceAdmin operations: each method sends one named
 * operation either straight to a servant in the same process or through the ORB to a remote
 * object. On the remote path a method opens a request with the operation name, writes its
 * arguments in a fixed order, invokes it, and reads the result with read_* calls or the
 * SeqNames/SeqProperty helpers. A user exception from the far side comes back as an
 * ApplicationException and is rebuilt as oca_abuse when its id matches; any other becomes UNKNOWN.
 * The only state shared across calls is the static repository ids and operations class.
 */
package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.Any;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAa.OCAListener;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.property;

/**
 * Extends ObjectImpl, so the ORB delegate attached to an instance supplies _is_local, _request,
 * _invoke, _releaseReply and the servant pre/post hooks used by every operation below.
 */
public class _OSCAServiceAdminStub extends ObjectImpl implements OSCAServiceAdmin
{
    /**
     * Interface repository ids reported by _ids: the OSCA admin id and, after it, the OCA admin
     * id, so the stub reports both interfaces for one reference.
     */
    private static final String[] repositoryIds = {
        "IDL:img.valvovel.com/OSCA/OSCAa/OSCAServiceAdmin:3.0",
        "IDL:img.valvovel.com/OCA/OCAa/OCAServiceAdmin:3.0" };

/**
 * Returns the static array itself rather than a copy, so a caller that changes an element changes
 * what every instance of this stub reports.
 */
public String[] _ids()
    {
        return repositoryIds;
    }

/**
 * This is the type handed to _servant_preinvoke
 * so the ORB can check that a local servant implements these operations before the cast below it.
 */
public final static Class _ob_opsClass = OSCAServiceAdminOperations.class;

// Each operation retries until it completes, re-checking on every attempt
// whether the servant is local or the request has to go remote.
public void free()
    {
        // The loop has no exit test of its own; it ends only through break, return or a thrown
        // exception, and each continue starts a whole new attempt.
        do
        {
            // False means the request is marshalled and sent through the ORB delegate; true means
            // a servant in this process is called as a plain Java object.
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    // The true argument asks for a reply, so the call waits for the server's
                    // answer even though free returns nothing; no arguments follow the operation
                    // name.
                    _output = this._request("free", true);
                    // Returns the reply stream, or throws RemarshalException when the ORB wants
                    // the request rebuilt and resent, or ApplicationException when the server
                    // raised a user exception.
                    _input = this._invoke(_output);
                }
                catch(RemarshalException _exception)
                {
                    // Starts the attempt over; the finally block still runs before the retry, and
                    // at this point _input is still null because _invoke never returned a stream.
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    // free declares no user exceptions, so any id found here is reported as a
                    // CORBA UNKNOWN system exception whose message ends with that id, for example
                    // "Unexpected User Exception: " followed by the id string.
                    String _local_id = _exception.getId();
                    // Storing the exception's stream in _input lets the finally block release that
                    // reply the same way as a normal one.
                    _input = _exception.getInputStream();
                    throw new UNKNOWN(
                        "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    // Runs on success, on retry and on exception, handing the reply stream back to
                    // the ORB.
                    this._releaseReply(_input);
                }
                // Reached only after a normal reply; a void operation leaves the loop with break
                // instead of return.
                break;
            }
            else
            {
                // A null result means the ORB will not allow a direct call right now, so the loop
                // retries and may take the remote path on the next pass.
                ServantObject _so = this._servant_preinvoke("free", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    // Called directly in this process: nothing is marshalled, and any runtime
                    // exception from the servant propagates as it is.
                    _local_servant.free();
                }
                finally
                {
                    // Every non-null preinvoke is paired with this postinvoke, including when the
                    // servant throws, so the ORB's bookkeeping for the local call is always
                    // closed.
                    this._servant_postinvoke(_so);
                }
                // Ends the loop after a completed local call; without it the do-while would call
                // the servant again.
                break;
            }
        }
        while(true);
    }

/**
 * Sends no arguments and reads back a sequence of names; like every operation here except free, it
 * declares oca_abuse as its one user exception.
 */
public String[] getAvailableMetrics() throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getAvailableMetrics", true);
                    _input = this._invoke(_output);
                    // The array is fully read before the finally block releases the reply, which
                    // is why the return sits inside the try rather than after it.
                    String[] _return = com.valvovel.img.OCA.SeqNamesHelper.read(_input);
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    // A retry re-sends the whole request, including the operation name; there are
                    // no arguments to re-marshal here.
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    // The id check picks the exception type: a reply id equal to
                    // oca_abuseHelper.id() is decoded from the same stream and rethrown as
                    // oca_abuse, and any other id yields UNKNOWN with that id in its message.
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    // Because this finally also runs after the throw above, the helper must finish
                    // reading the exception before the reply is released, which the throw
                    // expression guarantees.
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getAvailableMetrics", _ob_opsClass);
                if(_so == null)
                {
                    // Same null-servant retry as in free: control goes back to the top of the loop
                    // and the locality test runs again.
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    // A local servant's oca_abuse propagates as the Java exception it threw, with
                    // no id comparison and no UNKNOWN wrapping.
                    String[] _return_temp = _local_servant.getAvailableMetrics();
                    return _return_temp;
                }
                finally
                {
                    // Runs after the return value is computed but before it reaches the caller.
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Same request shape as getAvailableMetrics with only the operation name changed: nothing written
 * after the name, a name sequence read back.
 */
public String[] getAvailableParameters() throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getAvailableParameters", true);
                    _input = this._invoke(_output);
                    // Decoded with SeqNamesHelper, the same helper the getNV* and listener
                    // operations use to write name sequences.
                    String[] _return = com.valvovel.img.OCA.SeqNamesHelper.read(_input);
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    // Only oca_abuse is recognised; every other user exception id ends as UNKNOWN.
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getAvailableParameters", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    // The servant's array is handed back unchanged; nothing on the local path
                    // converts it.
                    String[] _return_temp = _local_servant.getAvailableParameters();
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Another no-argument listing call; its reply, like the other two listing calls, is a name
 * sequence read with SeqNamesHelper.
 */
public String[] getAvailableParamObjs() throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getAvailableParamObjs", true);
                    _input = this._invoke(_output);
                    // An empty sequence in the reply gives a zero-length array.
                    String[] _return = com.valvovel.img.OCA.SeqNamesHelper.read(_input);
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getAvailableParamObjs", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    String[] _return_temp = _local_servant.getAvailableParamObjs();
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Sends one wide string and receives an Any, so the caller must check the Any's type before
 * extracting a value from it.
 */
public Any getMetric(String name) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getMetric", true);
                    // Arguments go into the request stream after _request and before _invoke, in
                    // the order the server reads them; write_wstring sends the name as a wide
                    // string.
                    _output.write_wstring(name);
                    _input = this._invoke(_output);
                    // read_any reads the type code along with the value, so any IDL type can come
                    // back through this one return type.
                    Any _return = _input.read_any();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    // On a retry the name is written again into a fresh request, since the stream
                    // built on the failed attempt is discarded.
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getMetric", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    // On the local path the Any is produced by the servant itself, without a trip
                    // through the marshalling stream.
                    Any _return_temp = _local_servant.getMetric(name);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Takes no arguments and reads a single wide string from the reply.
 */
public String getName() throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getName", true);
                    _input = this._invoke(_output);
                    // read_wstring matches a wide-string return; reading it with read_string would
                    // misread the reply body.
                    String _return = _input.read_wstring();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getName", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    String _return_temp = _local_servant.getName();
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Sends the requested metric names as one sequence and receives a sequence of property values in
 * reply.
 */
public property[] getNVMetrics(String[] metrics) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getNVMetrics", true);
                    // SeqNamesHelper.write marshals the array as a sequence; it must come after
                    // _request and before _invoke.
                    com.valvovel.img.OCA.SeqNamesHelper.write(_output, metrics);
                    _input = this._invoke(_output);
                    // The reply is decoded with SeqPropertyHelper, the same helper setNVParams
                    // uses to write its argument.
                    property[] _return = com.valvovel.img.OCA.SeqPropertyHelper.read(_input);
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getNVMetrics", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    // Locally, the caller's array is the very object passed to the servant.
                    property[] _return_temp = _local_servant.getNVMetrics(metrics);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Same pattern as getNVMetrics for parameter names: a name sequence out, a property sequence back.
 */
public property[] getNVParams(String[] params) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getNVParams", true);
                    com.valvovel.img.OCA.SeqNamesHelper.write(_output, params);
                    _input = this._invoke(_output);
                    // Property sequence decoded before the reply is released by the finally block.
                    property[] _return = com.valvovel.img.OCA.SeqPropertyHelper.read(_input);
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getNVParams", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    property[] _return_temp = _local_servant.getNVParams(params);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Parameter counterpart of getMetric: one wide string out, one Any back.
 */
public Any getParam(String paramName) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getParam", true);
                    // Wide string, matching the other name arguments in this stub.
                    _output.write_wstring(paramName);
                    _input = this._invoke(_output);
                    Any _return = _input.read_any();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getParam", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    Any _return_temp = _local_servant.getParam(paramName);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Returns an object reference read with read_Object; it is typed only as org.omg.CORBA.Object, so
 * it must be narrowed before interface methods are called on it.
 */
public org.omg.CORBA.Object getParamObj(String paramName) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("getParamObj", true);
                    _output.write_wstring(paramName);
                    _input = this._invoke(_output);
                    // read_Object builds a reference from the marshalled reference data in the
                    // reply.
                    org.omg.CORBA.Object _return = _input.read_Object();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("getParamObj", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    // Locally the servant returns its reference directly, with no marshalling
                    // step.
                    org.omg.CORBA.Object _return_temp = _local_servant.getParamObj(paramName);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Writes the listener reference and then the metric names, and reads back a boolean; the write
 * order must match the order the server reads them in.
 */
public boolean registerMetricsListener(OCAListener listener, String[] metricsNames) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("registerMetricsListener", true);
                    // The listener is marshalled as an object reference by OCAListenerHelper.
                    com.valvovel.img.OCA.OCAa.OCAListenerHelper.write(_output, listener);
                    // Written second; swapping these two writes would make the server decode the
                    // reference bytes as a name sequence.
                    com.valvovel.img.OCA.SeqNamesHelper.write(_output, metricsNames);
                    _input = this._invoke(_output);
                    // The boolean is read and returned as is; this stub gives it no meaning of its
                    // own.
                    boolean _return = _input.read_boolean();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("registerMetricsListener", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    // Locally the listener object and the name array are passed to the servant as
                    // they are.
                    boolean _return_temp = _local_servant.registerMetricsListener(listener, metricsNames);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Same layout as registerMetricsListener: listener first, parameter names second, boolean reply.
 */
public boolean registerParamsListener(OCAListener listener, String[] paramsNames) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("registerParamsListener", true);
                    com.valvovel.img.OCA.OCAa.OCAListenerHelper.write(_output, listener);
                    // Names written after the listener, the same order as the metrics variant.
                    com.valvovel.img.OCA.SeqNamesHelper.write(_output, paramsNames);
                    _input = this._invoke(_output);
                    boolean _return = _input.read_boolean();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("registerParamsListener", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    boolean _return_temp = _local_servant.registerParamsListener(listener, paramsNames);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Sends the same two arguments in the same order as registerMetricsListener, under its own
 * operation name.
 */
public boolean reregisterMetricsListener(OCAListener listener, String[] metricsNames) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("reregisterMetricsListener", true);
                    com.valvovel.img.OCA.OCAa.OCAListenerHelper.write(_output, listener);
                    // Listener first, then names, as in every listener operation that takes names.
                    com.valvovel.img.OCA.SeqNamesHelper.write(_output, metricsNames);
                    _input = this._invoke(_output);
                    boolean _return = _input.read_boolean();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("reregisterMetricsListener", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    boolean _return_temp = _local_servant.reregisterMetricsListener(listener, metricsNames);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Parameter counterpart of reregisterMetricsListener with the identical argument order.
 */
public boolean reregisterParamsListener(OCAListener listener, String[] paramsNames) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("reregisterParamsListener", true);
                    com.valvovel.img.OCA.OCAa.OCAListenerHelper.write(_output, listener);
                    // Name sequence written last, after the listener reference.
                    com.valvovel.img.OCA.SeqNamesHelper.write(_output, paramsNames);
                    _input = this._invoke(_output);
                    boolean _return = _input.read_boolean();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("reregisterParamsListener", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    boolean _return_temp = _local_servant.reregisterParamsListener(listener, paramsNames);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Sends a property sequence and returns nothing; as in free, the remote branch ends with break
 * after the reply is released.
 */
public void setNVParams(property[] properties) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("setNVParams", true);
                    // SeqPropertyHelper marshals the whole array as one sequence argument.
                    com.valvovel.img.OCA.SeqPropertyHelper.write(_output, properties);
                    _input = this._invoke(_output);
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
                // Reached only when _invoke returned normally; a RemarshalException skips it
                // through continue and an oca_abuse or UNKNOWN leaves by throwing.
                break;
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("setNVParams", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    _local_servant.setNVParams(properties);
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
                // Ends the loop once the local call has returned and postinvoke has run.
                break;
            }
        }
        while(true);
    }

/**
 * Writes the name as a wide string and then the value as an Any, and expects an empty reply.
 */
public void setParam(String paramName, Any paramDataValue) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("setParam", true);
                    _output.write_wstring(paramName);
                    // The Any is written after the name; write_any sends its type code with the
                    // value.
                    _output.write_any(paramDataValue);
                    _input = this._invoke(_output);
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
                // Void result, so the loop ends here instead of returning.
                break;
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("setParam", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    _local_servant.setParam(paramName, paramDataValue);
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
                break;
            }
        }
        while(true);
    }

/**
 * Sends only the listener reference and returns the server's boolean.
 */
public boolean unregisterMetricsListener(OCAListener listener) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("unregisterMetricsListener", true);
                    // No name sequence follows the listener, unlike the register calls.
                    com.valvovel.img.OCA.OCAa.OCAListenerHelper.write(_output, listener);
                    _input = this._invoke(_output);
                    boolean _return = _input.read_boolean();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("unregisterMetricsListener", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    boolean _return_temp = _local_servant.unregisterMetricsListener(listener);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }

/**
 * Parameter counterpart of unregisterMetricsListener: one listener reference out, one boolean
 * back.
 */
public boolean unregisterParamsListener(OCAListener listener) throws oca_abuse
    {
        do
        {
            if(!this._is_local())
            {
                OutputStream _output = null;
                InputStream _input = null;
                try
                {
                    _output = this._request("unregisterParamsListener", true);
                    // Only the listener reference is written.
                    com.valvovel.img.OCA.OCAa.OCAListenerHelper.write(_output, listener);
                    _input = this._invoke(_output);
                    boolean _return = _input.read_boolean();
                    return _return;
                }
                catch(RemarshalException _exception)
                {
                    continue;
                }
                catch(ApplicationException _exception)
                {
                    String _local_id = _exception.getId();
                    _input = _exception.getInputStream();
                    if(_local_id.equals(com.valvovel.img.OCA.oca_abuseHelper.id()))
                        throw com.valvovel.img.OCA.oca_abuseHelper.read(_input);
                    else
                        throw new UNKNOWN(
                            "Unexpected User Exception: " + _local_id);
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            else
            {
                ServantObject _so = this._servant_preinvoke("unregisterParamsListener", _ob_opsClass);
                if(_so == null)
                {
                    continue;
                }
                OSCAServiceAdminOperations _local_servant = (OSCAServiceAdminOperations) _so.servant;
                try
                {
                    boolean _return_temp = _local_servant.unregisterParamsListener(listener);
                    return _return_temp;
                }
                finally
                {
                    this._servant_postinvoke(_so);
                }
            }
        }
        while(true);
    }
}

/*
 * Client-side proxy for the Components interface. Each of its five operations either marshals its
 * arguments into a request to a remote object or, when the target is in this process, calls the
 * servant's ComponentsOperations method directly. Every operation runs in an endless do/while loop
 * that ends only by return, break or a thrown exception, so a remarshal request or an unavailable
 * local servant restarts the attempt. A remote oca_abuse user exception is decoded and rethrown,
 * and any other user exception id becomes an UNKNOWN system exception.
 */
package com.valvovel.img;

import org.omg.CORBA.UNKNOWN;
import com.valvovel.img.OCA.nameValuePair;
import com.valvovel.img.OCA.nameValuePair_TYPEHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public class _ComponentsStub extends org.omg.CORBA.portable.ObjectImpl implements Components
{
    /**
     * The one repository id returned by _ids, which ObjectImpl consults when checking the type of
     * this reference.
     */
    private static final String[] ids = {
        "IDL:Components:1.0"
    };

    public String[] _ids() { return ids; }

    public nameValuePair[] GetAll() throws oca_abuse
    {
        do
        {
            // Remote path, taken when the delegate reports that the target is not in this process;
            // otherwise control falls through to the co-located servant call below.
            if(! _is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    // true asks for a reply, so _invoke waits and returns the reply stream that
                    // the result is decoded from.
                    _output = this._request("GetAll",true);
                    _input = this._invoke(_output);
                    // The reply body is a sequence of name/value pairs, decoded into an array by
                    // SeqNVPairHelper.
                    nameValuePair _result[] = com.valvovel.img.OCA.SeqNVPairHelper.read(_input);
                    return _result;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    // A user exception arrived and its repository id selects the type. Only
                    // oca_abuse is declared, so it is decoded from the exception's stream and
                    // rethrown. Any other id becomes UNKNOWN, a runtime exception that callers are
                    // not forced to handle.
                    String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    if (_id.equals(oca_abuseHelper.id()))
                    {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    // The ORB wants the request sent again, so the loop restarts and rebuilds the
                    // request from the beginning.
                    continue;
                }
                finally
                {
                    // Runs on success, failure and retry alike and hands the reply stream back to
                    // the ORB. _input is still null if the call failed before any reply existed.
                    this._releaseReply(_input);
                }
            }
            // Co-located path: obtain the servant, checked against _ob_opsClass. A null result
            // means a direct call cannot be made now, so the loop starts over and tests _is_local
            // again.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("GetAll",_ob_opsClass);
            if(_so == null)
            {
                continue;
            }
            ComponentsOperations _self = (ComponentsOperations) _so.servant;
            try
            {
                nameValuePair __result[] = null;
                __result = _self.GetAll();
                return __result;
            }
            finally
            {
                // Must follow every successful _servant_preinvoke, even when GetAll throws, so the
                // ORB can release what it set up for the local call.
                _servant_postinvoke(_so);
            }
        }
        while(true);
    }

    public void Add(nameValuePair nvpair) throws oca_abuse
    {
        do
        {
            if(! _is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = this._request("Add",true);
                    // Arguments are written after _request and before _invoke, in parameter order;
                    // here there is a single nameValuePair.
                    nameValuePair_TYPEHelper.write(_output,nvpair);
                    _input = this._invoke(_output);
                    // Add has no return value, so the reply stream is only released and never
                    // read.
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    if (_id.equals(oca_abuseHelper.id()))
                    {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    continue;
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Add",_ob_opsClass);
            if(_so == null)
            {
                continue;
            }
            ComponentsOperations _self = (ComponentsOperations) _so.servant;
            try
            {
                _self.Add(nvpair);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            // The local call finished, so break leaves the otherwise endless loop; without it Add
            // would run again.
            break;
        }
        while(true);
    }

    public void Delete(String queryName) throws oca_abuse
    {
        do
        {
            if(! _is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = this._request("Delete",true);
                    // queryName travels as an IDL wstring (wide string) rather than through
                    // write_string.
                    _output.write_wstring(queryName);
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    if (_id.equals(oca_abuseHelper.id()))
                    {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    continue;
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Delete",_ob_opsClass);
            if(_so == null)
            {
                continue;
            }
            ComponentsOperations _self = (ComponentsOperations) _so.servant;
            try
            {
                _self.Delete(queryName);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            // Leaves the loop after the single local Delete call.
            break;
        }
        while(true);
    }

    public void Adds(nameValuePair nvpairs[]) throws oca_abuse
    {
        do
        {
            if(! _is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = this._request("Adds",true);
                    // The whole array goes out as one sequence in a single request, so Adds makes
                    // one round trip where n calls to Add would make n.
                    com.valvovel.img.OCA.SeqNVPairHelper.write(_output,nvpairs);
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    if (_id.equals(oca_abuseHelper.id()))
                    {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    continue;
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Adds",_ob_opsClass);
            if(_so == null)
            {
                continue;
            }
            ComponentsOperations _self = (ComponentsOperations) _so.servant;
            try
            {
                _self.Adds(nvpairs);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            break;
        }
        while(true);
    }

    public void Deletes(String queryNames[]) throws oca_abuse
    {
        do
        {
            if(! _is_local())
            {
                org.omg.CORBA.portable.OutputStream _output = null;
                org.omg.CORBA.portable.InputStream _input = null;
                try
                {
                    _output = this._request("Deletes",true);
                    // SeqNamesHelper encodes all the names as one sequence, so Deletes also needs
                    // only a single request.
                    com.valvovel.img.OCA.SeqNamesHelper.write(_output,queryNames);
                    _input = this._invoke(_output);
                    return;
                }
                catch(org.omg.CORBA.portable.ApplicationException _ex)
                {
                    String _id = _ex.getId();
                    _input = _ex.getInputStream();
                    if (_id.equals(oca_abuseHelper.id()))
                    {
                        throw oca_abuseHelper.read(_input);
                    }
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                }
                catch(org.omg.CORBA.portable.RemarshalException _ex)
                {
                    continue;
                }
                finally
                {
                    this._releaseReply(_input);
                }
            }
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("Deletes",_ob_opsClass);
            if(_so == null)
            {
                continue;
            }
            ComponentsOperations _self = (ComponentsOperations) _so.servant;
            try
            {
                _self.Deletes(queryNames);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
            break;
        }
        while(true);
    }

    /**
     * Passed to _servant_preinvoke so the co-located servant
     * can be checked against the operations interface.
     */
    public static final Class _ob_opsClass = ComponentsOperations.class;
}

/*
 * Client-side proxy for the Logon CORBA interface. Each of its five operations either sends a
 * request through the ORB or, when the target object is colocated, calls the servant directly
 * through LogonOperations. On the remote path the code writes the in-arguments, invokes, then
 * reads the reply in the fixed order the interface defines: status first, then each out-argument
 * into its holder's value. All operations share one retry loop: a remarshal request, or a null
 * servant on the local path, goes round again, and any reply user exception other than oca_abuse
 * becomes UNKNOWN.
 */
package com.valvovel.img.OCA.OCAs;

import com.valvovel.img.OCA.SeqOctetHolder;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.SeqPropertyHolder;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

/**
 * Generated from IDL interface "Logon"
 */

public class _LogonStub
    extends org.omg.CORBA.portable.ObjectImpl
    implements Logon
{
    /**
     * Returns the shared static repository-id array itself, not a copy, so every stub instance
     * hands out the same array.
     */
    public String[] _ids()
    {
        return  __ids;
    }

    //--------------------------------------------------------
    // Implementation of IDL defined Operations
    //--------------------------------------------------------

    // implementation of  [ GetParams ]
    public void GetParams(String account, SeqPropertyHolder params) throws oca_abuse
    {
        // The loop exits only by return or throw; continue restarts marshalling from scratch after
        // a remarshal request or a failed local preinvoke.
        while(true) {
            // Locality is re-checked on every pass, so a retry may switch between the remote and
            // colocated paths.
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                org.omg.CORBA.portable.InputStream  _in  = null;
                try {
                    // The true flag asks for a reply, which the holder argument needs to receive
                    // its value.
                    _out = this._request("GetParams", true);
                    _out.write_wstring(account);
                    _in  = this._invoke(_out);
                    // The sequence is read into the caller's holder; the holder object must be
                    // non-null or this assignment throws after the reply has arrived.
                    params.value  =  SeqPropertyHelper.read(_in);
                    return;
                } catch(final org.omg.CORBA.portable.RemarshalException _exception) {
                    // The ORB signals that the request must be rebuilt and resent, for example
                    // after a forward; the finally block still releases the reply first.
                    continue;
                } catch(final org.omg.CORBA.portable.ApplicationException _exception) {
                    final String _exception_id = _exception.getId();
                    // The reply stream is kept in _in so the finally block releases it after the
                    // exception body has been read.
                    _in = (org.omg.CORBA.portable.InputStream) _exception.getInputStream();
                    // The reply's repository id selects the exception type; only oca_abuse is
                    // declared, so only it can be unmarshalled here.
                    if(_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_in);
                    } else {
                        // Any other user exception id cannot be decoded by this stub, so it is
                        // surfaced as a system exception carrying the id.
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                } finally {
                    // Runs on every exit, including success and thrown exceptions; _in is still
                    // null if the failure came before _invoke returned.
                    this._releaseReply(_in);
                }
            } else {
                // _ob_opsClass tells the ORB which type the servant must implement for the cast
                // below to succeed.
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("GetParams", _ob_opsClass);
                // A null result means no usable colocated servant, so the loop retries and
                // re-evaluates locality.
                if(_so == null) continue;
                final LogonOperations _self = (LogonOperations) _so.servant;
                try {
                    // The servant writes directly into the caller's holder, so no copying of
                    // out-arguments occurs on this path.
                    _self.GetParams(account, params);
                    return;
                } finally {
                    // Always paired with a successful preinvoke, even when the servant throws, so
                    // the ORB can undo its per-call setup.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of  [ UserLogon ]
    public int UserLogon(byte buffer[], String client, SeqPropertyHolder params, SeqOctetHolder outBuffer) throws oca_abuse
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                org.omg.CORBA.portable.InputStream  _in  = null;
                try {
                    _out = this._request("UserLogon", true);
                    // Arguments are written in interface order, buffer before client; the server
                    // reads them in that same order.
                    BufferHelper.write(_out, buffer);
                    _out.write_wstring(client);
                    _in  = this._invoke(_out);
                    // The status return value precedes the out-arguments in the reply, so it must
                    // be read first or the later reads misalign.
                    final int ret = STATUSHelper.read(_in);
                    params.value  =  SeqPropertyHelper.read(_in);
                    // The output byte buffer is read last, after the property sequence, matching
                    // the reply layout.
                    outBuffer.value  =  BufferHelper.read(_in);
                    return ret;
                } catch(final org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } catch(final org.omg.CORBA.portable.ApplicationException _exception) {
                    final String _exception_id = _exception.getId();
                    _in = (org.omg.CORBA.portable.InputStream) _exception.getInputStream();
                    if(_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_in);
                    } else {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("UserLogon", _ob_opsClass);
                if(_so == null) continue;
                final LogonOperations _self = (LogonOperations) _so.servant;
                try {
                    // The servant's status value is returned unchanged, and the servant fills
                    // params and outBuffer in place.
                    return _self.UserLogon(buffer, client, params, outBuffer);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of  [ ContinueLogon ]
    public int ContinueLogon(byte buffer[], String client, SeqPropertyHolder params, SeqOctetHolder outBuffer) throws oca_abuse
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                org.omg.CORBA.portable.InputStream  _in  = null;
                try {
                    _out = this._request("ContinueLogon", true);
                    // Same wire layout as UserLogon: buffer then client out, status then params
                    // then buffer back.
                    BufferHelper.write(_out, buffer);
                    _out.write_wstring(client);
                    _in  = this._invoke(_out);
                    final int ret = STATUSHelper.read(_in);
                    params.value  =  SeqPropertyHelper.read(_in);
                    outBuffer.value  =  BufferHelper.read(_in);
                    return ret;
                } catch(final org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } catch(final org.omg.CORBA.portable.ApplicationException _exception) {
                    final String _exception_id = _exception.getId();
                    _in = (org.omg.CORBA.portable.InputStream) _exception.getInputStream();
                    if(_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_in);
                    } else {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("ContinueLogon", _ob_opsClass);
                if(_so == null) continue;
                final LogonOperations _self = (LogonOperations) _so.servant;
                try {
                    return _self.ContinueLogon(buffer, client, params, outBuffer);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of  [ LogonWithToken ]
    public int LogonWithToken(byte connectionToken[], SeqPropertyHolder params) throws oca_abuse
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                org.omg.CORBA.portable.InputStream  _in  = null;
                try {
                    _out = this._request("LogonWithToken", true);
                    // Only the token is sent; the reply carries the status and the property
                    // sequence but no output buffer.
                    BufferHelper.write(_out, connectionToken);
                    _in  = this._invoke(_out);
                    // Status is read before params to match the reply order.
                    final int ret = STATUSHelper.read(_in);
                    params.value  =  SeqPropertyHelper.read(_in);
                    return ret;
                } catch(final org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } catch(final org.omg.CORBA.portable.ApplicationException _exception) {
                    final String _exception_id = _exception.getId();
                    _in = (org.omg.CORBA.portable.InputStream) _exception.getInputStream();
                    if(_exception_id.equals(oca_abuseHelper.id())) {
                        throw oca_abuseHelper.read(_in);
                    } else {
                        throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                    }
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("LogonWithToken", _ob_opsClass);
                if(_so == null) continue;
                final LogonOperations _self = (LogonOperations) _so.servant;
                try {
                    return _self.LogonWithToken(connectionToken, params);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    // implementation of  [ free ]
    public void free()
    {
        while(true) {
            if(!this._is_local()) {
                org.omg.CORBA.portable.OutputStream _out = null;
                org.omg.CORBA.portable.InputStream  _in  = null;
                try {
                    // No arguments are written; the call still waits for a reply before returning.
                    _out = this._request("free", true);
                    _in  = this._invoke(_out);
                    return;
                } catch(final org.omg.CORBA.portable.RemarshalException _exception) {
                    continue;
                } catch(final org.omg.CORBA.portable.ApplicationException _exception) {
                    final String _exception_id = _exception.getId();
                    _in = (org.omg.CORBA.portable.InputStream) _exception.getInputStream();
                    // free declares no user exceptions, so every application exception id is
                    // reported as UNKNOWN.
                    throw new org.omg.CORBA.UNKNOWN("Unexpected User Exception: "+_exception_id);
                } finally {
                    this._releaseReply(_in);
                }
            } else {
                final org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("free", _ob_opsClass);
                if(_so == null) continue;
                final LogonOperations _self = (LogonOperations) _so.servant;
                try {
                    // Local calls go straight to the servant's free with no marshalling.
                    _self.free();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    //--------------------------------------------------------
    //	Static fields
    //--------------------------------------------------------

    private static final String __ids[] = {
        "IDL:OCA/OCAs/Logon:3.0"
    };

    /**
     * Passed to every _servant_preinvoke call as the type a colocated servant must implement.
     */
    public static final Class _ob_opsClass = LogonOperations.class;
}

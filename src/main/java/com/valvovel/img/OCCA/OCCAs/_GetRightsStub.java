/*
 * A CORBA client stub for the GetRights interface, where every operation either sends a remote
 * request or calls a servant in the same process. Each method loops until it returns or throws.
 * When the reference is not local, it marshals the arguments in a fixed order, invokes the
 * request, reads the status result and then any out values in the order the server wrote them, and
 * always releases the reply. When the reference is local, it fetches the servant through
 * _servant_preinvoke, calls it directly and always calls _servant_postinvoke. A
 * RemarshalException, or a null ServantObject, sends control round the loop again.
 */
package com.valvovel.img.OCCA.OCCAs;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _GetRightsStub extends ObjectImpl implements GetRights {

    /**
     * Returned by _ids; the ORB matches this repository id when checking or narrowing a reference
     * to this interface.
     */
    private static final String[] _type_ids = { "IDL:OCCA/OCCAs/GetRights:3.0" };

    // Operations interface handed to _servant_preinvoke for collocated calls
    public static final Class _ob_opsClass = GetRightsOperations.class;

    public String[] _ids() {
        return _type_ids;
    }

    /**
     * Sends nID as a CORBA ulong, so a negative Java int travels as its unsigned bit pattern, for
     * example -1 arrives as 4294967295; the two wstrings follow in parameter order, which must
     * match the server's read order.
     */
    public int CheckRightBool(int nID, String sNT, String sRights) {
	// The loop only repeats after a RemarshalException or a null ServantObject; every other path
	// returns or throws.
	for (;;) {
	    if (! _is_local ()) {
		InputStream _in_stream = null;
		OutputStream _out_stream = null;
		try {
		    // The true flag asks for a reply, so _invoke blocks until the server answers and the
		    // status can be read.
		    _out_stream = this._request ("CheckRightBool", true);
		    _out_stream.write_ulong (nID);
		    _out_stream.write_wstring (sNT);
		    _out_stream.write_wstring (sRights);
		    _in_stream = this._invoke (_out_stream);
		    // The STATUS value comes back as a plain int and is handed to the caller unchanged.
		    return STATUSHelper.read (_in_stream);
		} catch (RemarshalException _rx) {
		} catch (ApplicationException _ax) {
		    // Any user exception in the reply is reported as the system exception UNKNOWN carrying
		    // its repository id, so callers never see ApplicationException.
		    String _id = _ax.getId ();
		    // Keeping the exception's stream in _in_stream lets the finally block release it like
		    // a normal reply.
		    _in_stream = _ax.getInputStream ();
		    throw new UNKNOWN ("Unexpected User Exception: " + _id);
		} finally {
		    // This runs on every exit from the try, including the RemarshalException path, which
		    // then falls out of the if and loops to build a fresh request.
		    this._releaseReply (_in_stream);
		}
	    }
	    else {
		// For a local reference the ORB hands back the servant, and _ob_opsClass tells it which
		// operations type the stub expects.
		ServantObject _so = this._servant_preinvoke ("CheckRightBool", _ob_opsClass);
		// A null result means the servant cannot be used locally right now; continue re-checks
		// _is_local, so the next pass may go remote instead.
		if (_so == null) continue;
		GetRightsOperations _self = (GetRightsOperations) _so.servant;
		try {
		    return _self.CheckRightBool (nID, sNT, sRights);
		} finally {
		    // Every non-null ServantObject from _servant_preinvoke is paired with this call, even
		    // when the servant throws.
		    _servant_postinvoke (_so);
		}
	    }
	}
    } // CheckRightBool

    /**
     * nValue is an out parameter: nothing from it is sent, and the caller must pass a non-null
     * holder that is filled from the reply.
     */
    public int CheckRightDWord(int nID, String sNT, String sRights, boolean bAccessIfAll, IntHolder nValue) {
	for (;;) {
	    if (! _is_local ()) {
		InputStream _in_stream = null;
		OutputStream _out_stream = null;
		try {
		    _out_stream = this._request ("CheckRightDWord", true);
		    _out_stream.write_ulong (nID);
		    _out_stream.write_wstring (sNT);
		    _out_stream.write_wstring (sRights);
		    _out_stream.write_boolean (bAccessIfAll);
		    _in_stream = this._invoke (_out_stream);
		    int _result = STATUSHelper.read (_in_stream);
		    // The reply holds the status first and then the ulong, so the reads must stay in this
		    // order.
		    nValue.value = _in_stream.read_ulong ();
		    return _result;
		} catch (RemarshalException _rx) {
		} catch (ApplicationException _ax) {
		    String _id = _ax.getId ();
		    _in_stream = _ax.getInputStream ();
		    throw new UNKNOWN ("Unexpected User Exception: " + _id);
		} finally {
		    this._releaseReply (_in_stream);
		}
	    }
	    else {
		ServantObject _so = this._servant_preinvoke ("CheckRightDWord", _ob_opsClass);
		if (_so == null) continue;
		GetRightsOperations _self = (GetRightsOperations) _so.servant;
		try {
		    return _self.CheckRightDWord (nID, sNT, sRights, bAccessIfAll, nValue);
		} finally {
		    _servant_postinvoke (_so);
		}
	    }
	}
    } // CheckRightDWord

    /**
     * nBufferSize is in and out: its current value is sent and then replaced from the reply, while
     * sBuffer is only filled from the reply.
     */
    public int CheckRightString(int nID, String sNT, String sRights, IntHolder nBufferSize, StringHolder sBuffer) {
	for (;;) {
	    if (! _is_local ()) {
		InputStream _in_stream = null;
		OutputStream _out_stream = null;
		try {
		    _out_stream = this._request ("CheckRightString", true);
		    _out_stream.write_ulong (nID);
		    _out_stream.write_wstring (sNT);
		    _out_stream.write_wstring (sRights);
		    // The buffer size goes after the strings, matching the order in which the server reads
		    // its arguments.
		    _out_stream.write_ulong (nBufferSize.value);
		    _in_stream = this._invoke (_out_stream);
		    int _result = STATUSHelper.read (_in_stream);
		    // The returned size replaces what the caller passed in, and the string follows it in
		    // the reply.
		    nBufferSize.value = _in_stream.read_ulong ();
		    sBuffer.value = _in_stream.read_wstring ();
		    return _result;
		} catch (RemarshalException _rx) {
		} catch (ApplicationException _ax) {
		    String _id = _ax.getId ();
		    _in_stream = _ax.getInputStream ();
		    throw new UNKNOWN ("Unexpected User Exception: " + _id);
		} finally {
		    this._releaseReply (_in_stream);
		}
	    }
	    else {
		ServantObject _so = this._servant_preinvoke ("CheckRightString", _ob_opsClass);
		if (_so == null) continue;
		GetRightsOperations _self = (GetRightsOperations) _so.servant;
		try {
		    return _self.CheckRightString (nID, sNT, sRights, nBufferSize, sBuffer);
		} finally {
		    _servant_postinvoke (_so);
		}
	    }
	}
    } // CheckRightString

    /**
     * Only the status comes back; the two flags are sent as CORBA booleans, bAccessIfAll first and
     * then bAccessIfNone.
     */
    public int AdmCheckRightBool(int nID, String sDomain, String sServer, String sService, boolean bAccessIfAll, boolean bAccessIfNone) {
	for (;;) {
	    if (! _is_local ()) {
		InputStream _in_stream = null;
		OutputStream _out_stream = null;
		try {
		    _out_stream = this._request ("AdmCheckRightBool", true);
		    _out_stream.write_ulong (nID);
		    _out_stream.write_wstring (sDomain);
		    _out_stream.write_wstring (sServer);
		    _out_stream.write_wstring (sService);
		    _out_stream.write_boolean (bAccessIfAll);
		    _out_stream.write_boolean (bAccessIfNone);
		    _in_stream = this._invoke (_out_stream);
		    return STATUSHelper.read (_in_stream);
		} catch (RemarshalException _rx) {
		} catch (ApplicationException _ax) {
		    String _id = _ax.getId ();
		    _in_stream = _ax.getInputStream ();
		    throw new UNKNOWN ("Unexpected User Exception: " + _id);
		} finally {
		    this._releaseReply (_in_stream);
		}
	    }
	    else {
		ServantObject _so = this._servant_preinvoke ("AdmCheckRightBool", _ob_opsClass);
		if (_so == null) continue;
		GetRightsOperations _self = (GetRightsOperations) _so.servant;
		try {
		    return _self.AdmCheckRightBool (nID, sDomain, sServer, sService, bAccessIfAll, bAccessIfNone);
		} finally {
		    _servant_postinvoke (_so);
		}
	    }
	}
    } // AdmCheckRightBool

    /**
     * Seven inputs are written before the call, with bOption after the two access flags, and
     * nValue is filled only from the reply.
     */
    public int AdmCheckRightDWord(int nID, String sDomain, String sObject, String sRight, boolean bAccessIfAll, boolean bAccessIfNone, boolean bOption, IntHolder nValue) {
	for (;;) {
	    if (! _is_local ()) {
		InputStream _in_stream = null;
		OutputStream _out_stream = null;
		try {
		    _out_stream = this._request ("AdmCheckRightDWord", true);
		    _out_stream.write_ulong (nID);
		    _out_stream.write_wstring (sDomain);
		    _out_stream.write_wstring (sObject);
		    _out_stream.write_wstring (sRight);
		    _out_stream.write_boolean (bAccessIfAll);
		    _out_stream.write_boolean (bAccessIfNone);
		    _out_stream.write_boolean (bOption);
		    _in_stream = this._invoke (_out_stream);
		    int _result = STATUSHelper.read (_in_stream);
		    nValue.value = _in_stream.read_ulong ();
		    return _result;
		} catch (RemarshalException _rx) {
		} catch (ApplicationException _ax) {
		    String _id = _ax.getId ();
		    _in_stream = _ax.getInputStream ();
		    throw new UNKNOWN ("Unexpected User Exception: " + _id);
		} finally {
		    this._releaseReply (_in_stream);
		}
	    }
	    else {
		ServantObject _so = this._servant_preinvoke ("AdmCheckRightDWord", _ob_opsClass);
		if (_so == null) continue;
		GetRightsOperations _self = (GetRightsOperations) _so.servant;
		try {
			// On the local path the holder is passed straight to the servant, which sets nValue
			// itself.
			return _self.AdmCheckRightDWord (nID, sDomain, sObject, sRight, bAccessIfAll, bAccessIfNone, bOption, nValue);
		} finally {
		    _servant_postinvoke (_so);
		}
	    }
	}
    } // AdmCheckRightDWord

    /**
     * Uses the same buffer handling as CheckRightString: the size is sent after the three flags'
     * two booleans and then overwritten, and sBuffer is read last.
     */
    public int AdmCheckRightString(int nID, String sDomain, String sObject, String sRight, boolean bAccessIfAll, boolean bAccessIfNone, IntHolder nBufferSize, StringHolder sBuffer) {
	for (;;) {
	    if (! _is_local ()) {
		InputStream _in_stream = null;
		OutputStream _out_stream = null;
		try {
		    _out_stream = this._request ("AdmCheckRightString", true);
		    _out_stream.write_ulong (nID);
		    _out_stream.write_wstring (sDomain);
		    _out_stream.write_wstring (sObject);
		    _out_stream.write_wstring (sRight);
		    _out_stream.write_boolean (bAccessIfAll);
		    _out_stream.write_boolean (bAccessIfNone);
		    _out_stream.write_ulong (nBufferSize.value);
		    _in_stream = this._invoke (_out_stream);
		    int _result = STATUSHelper.read (_in_stream);
		    nBufferSize.value = _in_stream.read_ulong ();
		    sBuffer.value = _in_stream.read_wstring ();
		    return _result;
		} catch (RemarshalException _rx) {
		} catch (ApplicationException _ax) {
		    String _id = _ax.getId ();
		    _in_stream = _ax.getInputStream ();
		    throw new UNKNOWN ("Unexpected User Exception: " + _id);
		} finally {
		    this._releaseReply (_in_stream);
		}
	    }
	    else {
		ServantObject _so = this._servant_preinvoke ("AdmCheckRightString", _ob_opsClass);
		if (_so == null) continue;
		GetRightsOperations _self = (GetRightsOperations) _so.servant;
		try {
			return _self.AdmCheckRightString (nID, sDomain, sObject, sRight, bAccessIfAll, bAccessIfNone, nBufferSize, sBuffer);
		} finally {
		    _servant_postinvoke (_so);
		}
	    }
	}
    } // AdmCheckRightString

    /**
     * Sends a request with no arguments and waits for its empty reply, so the remote call has
     * finished by the time this returns.
     */
    public void free() {
	for (;;) {
	    if (! _is_local ()) {
		InputStream _in_stream = null;
		OutputStream _out_stream = null;
		try {
		    _out_stream = this._request ("free", true);
		    // Nothing is read from the reply; it is still received so that _releaseReply has a
		    // stream to free.
		    _in_stream = this._invoke (_out_stream);
		    return;
		} catch (RemarshalException _rx) {
		} catch (ApplicationException _ax) {
		    String _id = _ax.getId ();
		    _in_stream = _ax.getInputStream ();
		    throw new UNKNOWN ("Unexpected User Exception: " + _id);
		} finally {
		    this._releaseReply (_in_stream);
		}
	    }
	    else {
		ServantObject _so = this._servant_preinvoke ("free", _ob_opsClass);
		if (_so == null) continue;
		GetRightsOperations _self = (GetRightsOperations) _so.servant;
		try {
		    // The local call also has no result, and the explicit return ends the loop.
		    _self.free ();
		    return;
		} finally {
		    _servant_postinvoke (_so);
		}
	    }
	}
    } // free

} // class _GetRightsStub

/*
 * Client proxy for a listener object with three calls, each taking at most one argument. Each
 * method loops. When the target is remote, it marshals the argument into a request and invokes it
 * through the ORB. When the target is co-located, it calls the servant directly through the
 * operations interface. Remarshal requests and an unavailable local servant restart the loop, and
 * user exception replies become UNKNOWN.
 */
package com.valvovel.img.OCA.OCAa;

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

public class _OCAListenerStub extends ObjectImpl implements OCAListener {
    
    /**
     * The only repository id _ids() reports for this reference.
     */
    private static final java.lang.String[] ids = { "IDL:img.valvovel.com/OCA/OCAa/OCAListener:3.0" };
    public java.lang.String[] _ids() {
        return ids;
    }
    
    /**
     * Expected servant type given to _servant_preinvoke, so a local call only proceeds with an
     * OCAListenerOperations implementation.
     */
    public final static java.lang.Class _ob_opsClass = OCAListenerOperations.class;
    
    /** @see com.valvovel.img.OCA.OCAa.OCAListenerOperations#connectionTerminated */
    public void connectionTerminated(abort_reason reason) {
        // Each continue restarts the attempt from scratch and re-checks _is_local(), so the method
        // leaves only by returning or throwing.
        while(true) {
            if(!this._is_local()) {
                OutputStream $out = null;
                InputStream $in = null;
                try {
                    // true asks for a reply, so _invoke waits until the call completes even though
                    // nothing is returned.
                    $out = this._request("connectionTerminated",true);
                    abort_reason_TYPEHelper.write($out, reason);
                    $in = _invoke($out);
                    return;
                } catch(RemarshalException $rm) {
                    // The ORB wants the request rebuilt and resent, for instance after a location
                    // forward, so the argument is marshalled again on the next pass.
                    continue;
                } catch(ApplicationException $ex) {
                    // The reply stream is kept so that finally releases it. No user exception is
                    // mapped for this call, so any one surfaces as UNKNOWN naming its repository
                    // id.
                    $in = $ex.getInputStream();
                    java.lang.String _id = $ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    // Runs on every exit, including continue, so each attempt's reply is released
                    // before the next attempt.
                    this._releaseReply($in);
                } 
            } else {
                ServantObject _so = _servant_preinvoke("connectionTerminated",_ob_opsClass);
                // No usable local servant at this moment; looping again may take the remote branch
                // instead.
                if(_so == null) continue;
                OCAListenerOperations _self 
                    = (OCAListenerOperations)_so.servant;
                try {
                    _self.connectionTerminated(reason);
                    return;
                } finally {
                    // Always paired with the preinvoke, even if the servant throws.
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /** @see com.valvovel.img.OCA.OCAa.OCAListenerOperations#event */
    public void event(EventStruct _event) {
        while(true) {
            if(!this._is_local()) {
                OutputStream $out = null;
                InputStream $in = null;
                try {
                    $out = this._request("event",true);
                    // Marshalled through the alias helper, which writes the same bytes as
                    // EventStructHelper: serviceadmin, then changes.
                    Event_TYPEHelper.write($out, _event);
                    $in = _invoke($out);
                    return;
                } catch(RemarshalException $rm) {
                    continue;
                } catch(ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    java.lang.String _id = $ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply($in);
                } 
            } else {
                ServantObject _so = _servant_preinvoke("event",_ob_opsClass);
                if(_so == null) continue;
                OCAListenerOperations _self 
                    = (OCAListenerOperations)_so.servant;
                try {
                    // The caller's EventStruct object itself is passed locally, so any changes the
                    // servant makes to it are visible to the caller.
                    _self.event(_event);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
    
    /** @see com.valvovel.img.OCA.OCAa.OCAListenerOperations#free */
    public void free() {
        while(true) {
            if(!this._is_local()) {
                OutputStream $out = null;
                InputStream $in = null;
                try {
                    // No arguments follow; the request carries only the operation name.
                    $out = this._request("free",true);
                    $in = _invoke($out);
                    return;
                } catch(RemarshalException $rm) {
                    continue;
                } catch(ApplicationException $ex) {
                    $in = $ex.getInputStream();
                    java.lang.String _id = $ex.getId();
                    throw new UNKNOWN("Unexpected User Exception: " + _id);
                } finally {
                    this._releaseReply($in);
                } 
            } else {
                ServantObject _so = _servant_preinvoke("free",_ob_opsClass);
                if(_so == null) continue;
                OCAListenerOperations _self 
                    = (OCAListenerOperations)_so.servant;
                try {
                    _self.free();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }
}

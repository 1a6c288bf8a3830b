/*
 * Acts as the client-side proxy for the request service: DoRequest sends a request id, a property
 * list and a listener reference, and free takes no arguments. Both methods loop between a remote
 * path and a direct call to a servant in the same process. A RemarshalException, or a null servant
 * from the local check, restarts the loop. DoRequest is the only operation with a declared user
 * exception, dts_request_abuse, which is decoded from the reply and rethrown; every other user
 * exception becomes UNKNOWN.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.OCAsa.DTSRequestPackage.dts_request_abuse;
import com.valvovel.img.OCA.OCAsa.DTSRequestPackage.dts_request_abuseHelper;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.property;

public class _DTSRequestStub
        extends ObjectImpl
        implements DTSRequest
{
  private static final String[] _type_ids = {
    "IDL:img.valvovel.com/OCA/OCAsa/DTSRequest:2.0"
  };

  public String[] _ids()
  { 
    return _type_ids;
  }

  public void DoRequest(int requestId, property[] list, DTSReplyListener listener) throws dts_request_abuse
  {
    while(true) {
      if(!_is_local()) {
        OutputStream _os = null;
        InputStream _is  = null;
        try {
          _os = (OutputStream) _request("DoRequest", true);
          RequestIdHelper.write(_os, requestId);
          SeqPropertyHelper.write(_os, list);
          // The listener is an IDL interface, so it is marshalled as an object reference rather
          // than by value.
          DTSReplyListenerHelper.write(_os, listener);
          _is = (InputStream) _invoke(_os);
          return;
        }catch(RemarshalException _rx){
          // retry the request
        } catch(ApplicationException _ax) {
          String _exName = _ax.getId();
          _is = _ax.getInputStream();
          // The exception body is read only when its repository id matches, and it must be read
          // before the finally block releases the reply stream.
          if(_exName.equals(dts_request_abuseHelper.id()))
            throw dts_request_abuseHelper.read(_is);
          throw new UNKNOWN("Unexpected User Exception: "+_exName);
        }finally {
          _releaseReply(_is);
        }
        continue;
      }
    
      ServantObject _so = _servant_preinvoke("DoRequest", _ob_opsClass);
      // A null here means the target is no longer usable locally, so the loop goes back and
      // retries over the remote path.
      if(_so == null) continue;
      DTSRequestOperations _self = (DTSRequestOperations) _so.servant;
      try {
        // In the local path the servant's own dts_request_abuse reaches the caller directly, with
        // no marshalling step.
        _self.DoRequest(requestId, list, listener);
      } finally {
        _servant_postinvoke(_so);
      }
      break;
    }
  }


  public void free()
  {
    while(true) {
      if(!_is_local()) {
        OutputStream _os = null;
        InputStream _is  = null;
        try {
          _os = (OutputStream) _request("free", true);
          _is = (InputStream) _invoke(_os);
          return;
        }catch(RemarshalException _rx){
          // retry the request
        } catch(ApplicationException _ax) {
          String _exName = _ax.getId();
          _is = _ax.getInputStream();
          throw new UNKNOWN("Unexpected User Exception: "+_exName);
        }finally {
          _releaseReply(_is);
        }
        continue;
      }
    
      ServantObject _so = _servant_preinvoke("free", _ob_opsClass);
      if(_so == null) continue;
      DTSRequestOperations _self = (DTSRequestOperations) _so.servant;
      try {
        _self.free();
      } finally {
        _servant_postinvoke(_so);
      }
      break;
    }
  }


  /**
   * Used as the expected type when asking the ORB for a
   * local servant.
   */
  public final static Class _ob_opsClass = DTSRequestOperations.class;

}

/*
 * Acts as the client-side proxy for a reply-listener object, offering three operations. Each
 * operation either marshals its arguments into a request sent through the ORB, or, when the target
 * lives in the same process, calls the servant directly. Every method loops until one of those
 * paths finishes. A RemarshalException restarts the remote send, and a null servant from the local
 * check sends control back to test locality again. These operations declare no user exceptions, so
 * any that arrives becomes UNKNOWN carrying its repository id.
 */
package com.valvovel.img.OCA.OCAsa;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.SeqPropertyHelper;
import com.valvovel.img.OCA.abort_reason;
import com.valvovel.img.OCA.abort_reason_TYPEHelper;
import com.valvovel.img.OCA.property;

public class _DTSReplyListenerStub
        extends ObjectImpl
        implements DTSReplyListener
{
  /**
   * Repository id returned by _ids, which the ORB uses for type checks such as narrowing a
   * reference to this interface.
   */
  private static final String[] _type_ids = {
    "IDL:img.valvovel.com/OCA/OCAsa/DTSReplyListener:2.0"
  };

  public String[] _ids()
  { 
    return _type_ids;
  }
  
  public void connectionTerminated(abort_reason ex)
  {
    while(true) {
      if(!_is_local()) {
        OutputStream _os = null;
        InputStream _is  = null;
        try {
          // Passing true asks for a response, so _invoke waits for the reply or an exception
          // before returning.
          _os = (OutputStream) _request("connectionTerminated", true);
          abort_reason_TYPEHelper.write(_os, ex);
          // The reply stream is kept only so the finally block can release it, since these
          // operations return no values to read.
          _is = (InputStream) _invoke(_os);
          return;
        }catch(RemarshalException _rx){
          // retry the request
        } catch(ApplicationException _ax) {
          String _exName = _ax.getId();
          _is = _ax.getInputStream();
          throw new UNKNOWN("Unexpected User Exception: "+_exName);
        }finally {
          // Runs after success, retry and exception alike; _is is still null if _invoke threw
          // before returning a stream.
          _releaseReply(_is);
        }
        continue;
      }
    
      // The operations class lets the ORB check the local servant's type; a null result means
      // direct dispatch is not possible now, so the loop starts over.
      ServantObject _so = _servant_preinvoke("connectionTerminated", _ob_opsClass);
      if(_so == null) continue;
      DTSReplyListenerOperations _self = (DTSReplyListenerOperations) _so.servant;
      try {
        _self.connectionTerminated(ex);
      } finally {
        // Each successful preinvoke must be paired with postinvoke, even when the servant throws.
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
      DTSReplyListenerOperations _self = (DTSReplyListenerOperations) _so.servant;
      try {
        _self.free();
      } finally {
        _servant_postinvoke(_so);
      }
      break;
    }
  }

  public void Reply(int requestId, property[] list) 
  {
    System.out.println("in reply");
    while(true) {
      if(!_is_local()) {
        OutputStream _os = null;
        InputStream _is  = null;
        try {
          _os = (OutputStream) _request("Reply", true);
          // Arguments are written in signature order, request id first and then the property
          // sequence, and the receiving side reads them in that same order.
          RequestIdHelper.write(_os, requestId);
          SeqPropertyHelper.write(_os, list);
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
    
      ServantObject _so = _servant_preinvoke("Reply", _ob_opsClass);
      if(_so == null) continue;
      DTSReplyListenerOperations _self = (DTSReplyListenerOperations) _so.servant;
      try {
        _self.Reply(requestId, list);
      } finally {
        _servant_postinvoke(_so);
      }
      break;
    }
  }


    public final static Class _ob_opsClass = DTSReplyListenerOperations.class;

}

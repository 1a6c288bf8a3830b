/*
 * Client-side proxy for the PluginListener interface, with three calls: push sends a byte
 * sequence, complete sends an int, and free sends nothing. Each method loops until it either
 * finishes a remote call through the ORB request path or, when the target lives in this process,
 * calls the servant object directly. Neither path returns a value. Any user exception from the
 * peer is turned into UNKNOWN, because none is expected.
 */
package com.valvovel.img.OCA.OCAd;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import com.valvovel.img.OCA.SeqOctetHelper;

/**
 * OCA/OCAd/_PluginListenerStub
 */
public class _PluginListenerStub extends ObjectImpl implements PluginListener 
{
  /**
   * The repository id reported by _ids; it names the interface and its version.
   */
  private static final String __ids[] = {"IDL:OCA/OCAd/PluginListener:3.0"};
  /**
   * Passed to _servant_preinvoke as the type a local servant must offer.
   */
  public static final Class _ob_opsClass = PluginListenerOperations.class;
  public String[] _ids()
  {
    return __ids;
  }

  public void push(byte[] a0)
  {
    while(true) {
      if(!_is_local()) {
        InputStream _is = null;
        try {
          // true asks the ORB for a reply, so _invoke waits until the peer has handled the call.
          OutputStream _os = _request("push", true);
          
          SeqOctetHelper.write(_os, a0);
          
          _is = _invoke(_os);
          return;
        } catch (RemarshalException _rx) {
          // retry
        } catch (ApplicationException _ax) {
          String _id = _ax.getId();
          _is = _ax.getInputStream();
          // Keeps the exception's reply stream so the finally block releases it before the UNKNOWN
          // propagates.
          throw new UNKNOWN("Unexpected User Exception: "+_id);
        } finally {
          // On RemarshalException the code falls through to continue and marshals the request
          // again. The finally block still releases any reply stream, even a null one.
          _releaseReply(_is);
        }
        continue;
      }
      
      ServantObject _so = _servant_preinvoke("push", _ob_opsClass);
      // _servant_preinvoke can return null when the local servant cannot be used; the loop then
      // checks _is_local again and may go remote.
      if (_so == null) {
        // servant not available locally, try again
        continue;
      }
      PluginListenerOperations _self = (PluginListenerOperations)_so.servant;
      try {
        _self.push(a0);
      } finally {
        // Paired with _servant_preinvoke even when the servant throws.
        _servant_postinvoke(_so);
      }
      return;
    }

  }

  public void complete(int a0)
  {
    while(true) {
      if(!_is_local()) {
        InputStream _is = null;
        try {
          OutputStream _os = _request("complete", true);
          
          // write_long sends the int as a signed 32-bit value.
          _os.write_long(a0);
          
          _is = _invoke(_os);
          return;
        } catch (RemarshalException _rx) {
          // retry
        } catch (ApplicationException _ax) {
          String _id = _ax.getId();
          _is = _ax.getInputStream();
          throw new UNKNOWN("Unexpected User Exception: "+_id);
        } finally {
          _releaseReply(_is);
        }
        continue;
      }
      
      ServantObject _so = _servant_preinvoke("complete", _ob_opsClass);
      if (_so == null) {
        // servant not available locally, try again
        continue;
      }
      PluginListenerOperations _self = (PluginListenerOperations)_so.servant;
      try {
        _self.complete(a0);
      } finally {
        _servant_postinvoke(_so);
      }
      return;
    }

  }

  public void free()
  {
    while(true) {
      if(!_is_local()) {
        InputStream _is = null;
        try {
          OutputStream _os = _request("free", true);
          
          // free carries no arguments, so the request is sent as soon as it is created.
          _is = _invoke(_os);
          return;
        } catch (RemarshalException _rx) {
          // retry
        } catch (ApplicationException _ax) {
          String _id = _ax.getId();
          _is = _ax.getInputStream();
          throw new UNKNOWN("Unexpected User Exception: "+_id);
        } finally {
          _releaseReply(_is);
        }
        continue;
      }
      
      ServantObject _so = _servant_preinvoke("free", _ob_opsClass);
      if (_so == null) {
        // servant not available locally, try again
        continue;
      }
      PluginListenerOperations _self = (PluginListenerOperations)_so.servant;
      try {
        _self.free();
      } finally {
        _servant_postinvoke(_so);
      }
      return;
    }

  }
 

}

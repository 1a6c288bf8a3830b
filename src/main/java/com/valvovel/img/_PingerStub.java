/*
 * Client-side stub for Pinger, whose single operation is Ping. Each call loops until it completes.
 * For a remote target, it marshals the int argument into a request and retries whenever the ORB
 * asks it to remarshal. For a local target, it obtains the servant through preinvoke, calls it
 * directly and releases it with postinvoke. Pinger declares no user exceptions, so any that
 * arrives is reported as UNKNOWN.
 */
package com.valvovel.img;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _PingerStub extends ObjectImpl implements Pinger {

  private static final String[] ids = {
    "IDL:Pinger:1.0"
  };

  public String[] _ids() {
    return ids;
  }

  public void Ping(int arg0) {
    while (true) {
      if (!this._is_local()) {
        InputStream in;
        OutputStream out;
        out = null;
        in = null;

        try {
          // Passing false asks for no reply, which makes Ping a one-way call.
          out = _request("Ping", false);
          out.write_long(arg0);
          in = _invoke(out);
          return;
        } catch (RemarshalException ex) {
          continue;
        } catch (ApplicationException ex) {
          String exceptionId = ex.getId();
          in = ex.getInputStream();
          throw new UNKNOWN("Unexpected User Exception: " + exceptionId);
        } finally {
          _releaseReply(in);
        }
      }

      final ServantObject _so;
      _so = _servant_preinvoke("Ping", _ob_opsClass);

      // no servant available yet: retry, possibly remotely
      if (_so == null) {
        continue;
      }

      final PingerOperations _self;
      _self = (PingerOperations)_so.servant;

      try {
        _self.Ping(arg0);
        return;
      } finally {
        _servant_postinvoke(_so);
      }
    }
  }

  public static final Class _ob_opsClass = PingerOperations.class;

}

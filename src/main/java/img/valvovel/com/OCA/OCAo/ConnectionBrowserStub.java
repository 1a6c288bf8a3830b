/*
 * Client-side proxy for ConnectionBrowser that forwards each call to the ORB by operation name
 * with its return signature. getDatasets waits for a reply through invoke, while free goes out
 * through send.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.ConnectionBrowserPackage.conn_browser_abuse;
import img.valvovel.com.OCA.nameValuePair;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class ConnectionBrowserStub
  extends Stub 
  implements ConnectionBrowser
{
  public String typeId() { return "img.valvovel.com.OCA.OCAo.ConnectionBrowser"; }
  
  public nameValuePair[][] getDatasets()
    throws conn_browser_abuse
  {
    Object _args[] = null;
    try{
        nameValuePair[][] _result 
          = (nameValuePair[][])this.orb.invoke(this, "getDatasets", "",
                                               "[[Limg.valvovel.com.OCA.nameValuePair;", _args);
      return _result;
    } catch(SystemException _ex) {
      // ORB exceptions are rethrown as new SystemException or UserException wrappers.
      // conn_browser_abuse passes through unchanged so callers can catch it by type.
      throw new SystemException(_ex);
    } catch(UserException _ex) {
      if (_ex instanceof conn_browser_abuse) throw (conn_browser_abuse) _ex;
      throw new UserException(_ex);
    }
  }
  
  public void free()
  {
    Object _args[] = null;
    try{
      // No result and no reply are expected, which matches the one-way flag.
      this.orb.send(this, "free", "", "V", _args);
    } catch(SystemException _ex) {
      throw new SystemException(_ex);
    }
  }
}

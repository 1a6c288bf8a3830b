/*
 * Client-side proxy for ConnectionBrowser that forwards each call through the ORB by operation
 * name and return-type signature. getDatasets waits for a result and casts it to
 * attrValuePair[][]. free goes out through orb.send and reads no result, which matches its oneway
 * flag.
 */
package GarbeVio;

import GarbeVio.ConnectionBrowserPackage.conn_browser_abuse;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class ConnectionBrowserStub extends Stub implements GarbeVio.ConnectionBrowser {
    public String typeId() {
        return "GarbeVio.ConnectionBrowser";
    }
    
            public attrValuePair[][] getDatasets()
                throws conn_browser_abuse {
            
            Object[] _params = null;
            try {
                    return (attrValuePair[][])orb.invoke(this, "getDatasets", "", "[[LGarbeVio.attrValuePair;", _params);
            } catch (SystemException  e_q) {
                // System exceptions are rewrapped in a new SystemException.
                throw new SystemException(e_q);
            } catch (UserException e_g) {
                // conn_browser_abuse is rethrown as its declared type, and any other user
                // exception is wrapped.
                if (e_g instanceof conn_browser_abuse) {
                    throw (conn_browser_abuse) e_g;
                }
                throw new UserException(e_g);
            } 

            }
            public void free() {
            
            Object[] _params = null;
            try {
                    orb.send(this, "free", "", "V", _params);
            } catch (SystemException  e_q) {
                throw new SystemException(e_q);
            } 

            }

}

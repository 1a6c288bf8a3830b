/*
 * Remote interface whose getDatasets returns a table of name-value pairs or raises
 * conn_browser_abuse, plus free.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.ConnectionBrowserPackage.conn_browser_abuse;
import img.valvovel.com.OCA.nameValuePair;

import org.omg.CORBA.CORBject;

public interface ConnectionBrowser
  extends 
    CORBject
{
  /**
   * Flags free as one-way, so the stub sends it without awaiting a reply.
   */
  boolean free$oneway = true;
  public nameValuePair[][] getDatasets()
    throws conn_browser_abuse;
  public void free();
}

/*
 * Remote interface that returns a two-dimensional array of name-value pairs and offers a free
 * operation with no result.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAp.ProcessorBrowserPackage.proc_browser_abuse;
import img.valvovel.com.OCA.nameValuePair;

public interface ProcessorBrowser extends org.omg.CORBA.CORBject 
{
	public static final boolean free$oneway = true;
	public nameValuePair[][] getURCs() throws proc_browser_abuse;
	public void free();
}

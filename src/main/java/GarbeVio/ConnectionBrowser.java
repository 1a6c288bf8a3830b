/*
 * Remote interface that returns datasets as two-dimensional attrValuePair arrays and releases the
 * object, with free flagged as oneway.
 */
package GarbeVio;

import GarbeVio.ConnectionBrowserPackage.conn_browser_abuse;

import org.omg.CORBA.CORBject;

public interface ConnectionBrowser extends CORBject {
    static boolean free$oneway = true; // marks a oneway operation
    attrValuePair[][] getDatasets()
            throws conn_browser_abuse;

    void free();

}

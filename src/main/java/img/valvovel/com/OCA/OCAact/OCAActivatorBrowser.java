package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.WString;

// This interface allows you to retrieve information about registered activators

public interface OCAActivatorBrowser extends org.omg.CORBA.CORBject {
	// An undefined error
	short ERR_UNDEFINED = 0;
	// No matching activator is registered
	short ERR_NO_MATCHING_IMPL = 1;
	// No attributes found matching the criteria
	short ERR_NO_MATCHING_ATTR = 2;
	/**
	 * Marks free as one-way, so it returns without waiting for the server.
	 */
	boolean free$oneway = true;

	WString[] getServiceNames (WString attr) throws img.valvovel.com.OCA.OCAact.OCAActivatorBrowserPackage.act_browser_abuse;

	/**
	 * Both arguments go over the wire as wide strings, in this order.
	 */
	WString[] getURCMatches (WString servicename, WString filter) throws img.valvovel.com.OCA.OCAact.OCAActivatorBrowserPackage.act_browser_abuse;

	WString[] getRemainingAttributes (WString filter) throws img.valvovel.com.OCA.OCAact.OCAActivatorBrowserPackage.act_browser_abuse;

	void free();
}

package img.valvovel.com.OCA.OCAact;

import jacorb.Orb.WString;

// This interface allows you to get info about the agent factory object

public interface OCAActivator extends org.omg.CORBA.CORBject {
	// Description of heirarchy
	float SCHEMA = 3 ;
	// An undefined error
	short ERR_UNDEFINED = 0;
	// Connection to activator process failed
	short ERR_CONN_FAILED = 1;
	// No matching activator is registered
	short ERR_NO_MATCHING_IMPL = 2;
	// Client is not allowed to connect
	short ERR_NO_ACCESS = 3;
	// Too many servers
	short ERR_TOO_MANY_SERVERS = 4;
	// Too many connect attempts
	short ERR_TOO_MANY_CONNECT = 5;
	/**
	 * Marks free as one-way, so a caller gets no reply or exception from it.
	 */
	boolean free$oneway = true;

	WString versionInfo() throws img.valvovel.com.OCA.OCAact.OCAActivatorPackage.activator_abuse;

	WString getVersion() throws img.valvovel.com.OCA.OCAact.OCAActivatorPackage.activator_abuse;

	/**
	 * Takes a description of the server wanted and returns a plain object reference for the caller
	 * to narrow.
	 */
	org.omg.CORBA.Object getServer (WString info_in) throws img.valvovel.com.OCA.OCAact.OCAActivatorPackage.activator_abuse;

	void free();
}

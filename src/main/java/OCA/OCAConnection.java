package OCA;

import OCA.OCAConnectionPackage.connection_abuse;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/**
 * OCAConnection gives access to version information, connection listener
 * registration and the structures of the connection.
 */
public interface OCAConnection extends CORBject {

	/** Start of Standard Operation Error Codes */
	public final static short ERR_UNDEFINED = 0;
	/**
	 * Error code for a failed connection.
	 */
	public final static short ERR_CONN_FAILED = 1;

	/** Start of constants and attritbutes */
	public static final float SCHEMA = 2.0f;

	/** Start of used defines for one way methods */		
	public static final boolean free$oneway = true;

	/**
	 * Returns version information. Failures surface as connection_abuse.
	 */
	public WString versionInfo()
 		throws connection_abuse;

	/**
	 * Returns the version of OCAConnection.
	 */
	public WString getVersion()
		throws connection_abuse;

	/**
	 * Register as the receiver of client callbacks.
	 * Returns true if successful.
	 */
	public boolean registerConnectionListener(OCAConnectionListener client)
		throws connection_abuse;

	/**
	 * Unregister as the receiver of client callbacks.
	 * Returns true if successful.
	 */
	public boolean unregisterConnectionListener(OCAConnectionListener listener)
		throws connection_abuse;

	/**
	 * Returns all structures of the connection.
	 */
	public OCAStructure[] getStructures()
		throws connection_abuse;

	/**
	 * Looks up a single structure by the requested wide string.
	 */
	public OCAStructure getStructure(WString req)
		throws connection_abuse;

	/**
	 * Frees this OCAConnection object.
	 */
	public void free();

}

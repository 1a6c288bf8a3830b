package OCA;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/**
 * OCAConnectionListener is a call back interface that the client can implement
 * to receive asynchronous replies from the OCAConnection.
 */
public interface OCAConnectionListener extends CORBject {

	/** Start of Standard Operation Error Codes */
	public final static short ERR_UNDEFINED = 0;

	/** Start of used defines for one way methods */		
	public static final boolean connectionTerminated$oneway = true;
	/**
	 * msgBroadcast has no one-way flag, so it returns a result, unlike connectionTerminated and
	 * free.
	 */
	public static final boolean free$oneway = true;

	/**
	 * Notifies the client that the connection is being terminated.
	 * @param abort_reason The reason for the pending abortion of the OCAConnectionListener.
	 * @param reason A HUMAN readable string which explains the reason for the OCAConnectionListener termination.
	 */
	public void connectionTerminated(abort_reason abort_reason, WString reason);

	/**
	 * A broadcast from the connection to the client.
	 *
	 * @param message The message that is being broadcast to the client.
	 * @return boolean if the broadcast was relayed to the client successfully.
	 */ 
	public boolean msgBroadcast(WString message);

	/**
	 * Unregister this call back with the server.
	 */
	public void free();

}

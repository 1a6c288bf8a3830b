/*
 * Declares the callbacks a connection listener receives: termination with a reason and a message,
 * broadcast messages answered with a boolean, and notice of a waiting message by id.
 */
package img.valvovel.com.OCA.OCAo;

public interface OCAConnectionListener
	extends org.omg.CORBA.CORBject
{
	static final short ERR_UNDEFINED = 0;
	static final boolean free$oneway = true;



	public void connectionTerminated(
		img.valvovel.com.OCA.abort_reason reason,
		jacorb.Orb.WString message );

	public boolean msgBroadcast(jacorb.Orb.WString msg)
		throws img.valvovel.com.OCA.OCAo.OCAConnectionListenerPackage.connection_listener_abuse;

	public void msgWaiting(jacorb.Orb.WString waitingId)
		throws img.valvovel.com.OCA.OCAo.OCAConnectionListenerPackage.connection_listener_abuse;

	/**
	 * The only callback that declares no exception; free$oneway is true.
	 */
	public abstract void free();
}

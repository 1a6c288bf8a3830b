/*
 * Declares the callbacks a processor's listeners receive: a connection ending with its reason,
 * processor events, broadcast messages answered with a boolean, and a notice that a channel has a
 * message waiting.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAp.OCAProcessorListenerPackage.processor_listener_abuse;
import img.valvovel.com.OCA.abort_reason;

import jacorb.Orb.WString;

public interface OCAProcessorListener
	extends org.omg.CORBA.CORBject
{
	public void connectionTerminated(abort_reason why, WString msg);

	public void event(OCAProcEvent e);

	public boolean msgBroadcast(WString msg)
		throws processor_listener_abuse;

	public void msgWaiting(WString channel)
		throws processor_listener_abuse;

	/** @oneway */
	public void free();

	public static final short ERR_UNDEFINED = (short)0;
	public static final boolean free$oneway = true;
}

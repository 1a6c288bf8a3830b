/*
 * Declares the remote processor interface: version queries, registering and unregistering
 * listeners, looking up public objects, and channel messaging keyed by wide-string channel names.
 */
package img.valvovel.com.OCA.OCAp;

import img.valvovel.com.OCA.OCAp.OCAProcessorPackage.processor_abuse;

import jacorb.Orb.WString;

public interface OCAProcessor
	extends org.omg.CORBA.CORBject
{
	public WString versionInfo()
		throws processor_abuse;

	public WString getVersion()
		throws processor_abuse;

	public boolean registerProcessorListener(OCAProcessorListener listener)
		throws processor_abuse;

	public boolean unregisterProcessorListener(OCAProcessorListener listener)
		throws processor_abuse;

	public org.omg.CORBA.Object[] getPublics()
		throws processor_abuse;

	public org.omg.CORBA.Object getPublic(WString channel)
		throws processor_abuse;

	/**
	 * Of the channel operations, only interrupt declares no processor_abuse.
	 */
	public void interrupt(WString channel);

	public WString getNextMessage(WString channel)
		throws processor_abuse;

	public void sendMessage(WString channel, WString msg)
		throws processor_abuse;

	/** @oneway */
	public void free();

	/**
	 * Schema number 3.0, the same version that ends the repository ids in the helpers.
	 */
	public static final float SCHEMA = (float)3.0;
	public static final short ERR_UNDEFINED = (short)0;
	/**
	 * Error codes 0 to 3 cover undefined, connection, public-lookup and channel-name failures.
	 */
	public static final short ERR_CONN_FAILED = (short)1;
	public static final short ERR_PUBLIC_NOT_FOUND = (short)2;
	public static final short ERR_BAD_CHANNEL_NAME = (short)3;
	public static final boolean free$oneway = true;
}

/*
 * Declares the remote connection operations: version queries, registering and removing connection
 * listeners, fetching all structures or one by name, and reading a channel's next message. Every
 * operation except free declares connection_abuse.
 */
package img.valvovel.com.OCA.OCAo;

public interface OCAConnection
	extends org.omg.CORBA.CORBject
{
	/**
	 * 3.0 matches the version at the end of the repository id returned by
	 * OCAConnectionHelper.id().
	 */
	static final float SCHEMA = 3.0F;
	static final short ERR_UNDEFINED = 0;
	static final short ERR_CONN_FAILED = 1;
	static final short ERR_BAD_CHANNEL_NAME = 3;
	static final boolean free$oneway = true;



	public jacorb.Orb.WString versionInfo()
		throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

	public jacorb.Orb.WString getVersion()
		throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

	public boolean registerConnectionListener(img.valvovel.com.OCA.OCAo.OCAConnectionListener cl)
		throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

	public boolean unregisterConnectionListener(img.valvovel.com.OCA.OCAo.OCAConnectionListener cl)
		throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

	public img.valvovel.com.OCA.OCAo.OCAStructure[] getStructures()
		throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

	public img.valvovel.com.OCA.OCAo.OCAStructure getStructure(jacorb.Orb.WString name)
		throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

	public jacorb.Orb.WString getNextMessage(jacorb.Orb.WString channelName)
		throws img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

	/**
	 * The only operation that declares no exception; free$oneway above is true for it.
	 */
	public abstract void free();
}

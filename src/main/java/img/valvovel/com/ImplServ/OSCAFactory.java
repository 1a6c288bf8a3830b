package img.valvovel.com.ImplServ;

import img.valvovel.com.ImplServ.OSCAFactoryPackage.connection_failure;
import img.valvovel.com.OCA.OCAo.ConnectionBrowser;
import img.valvovel.com.OCA.OCAo.OCAConnection;

import jacorb.Orb.WString;

import org.omg.CORBA.CORBject;

/**
 * 
 * 
 *  <pre><code>
 *  interface OSCAFactory {
 *  
 * const short ERR_UNDEFINED = 0;
 * const short ERR_SERVICE_NOT_IMPL = 1;
 * const short ERR_TOO_MANY_PROCS = 2;
 * ConnectionBrowser newConnectionBrowser(in wstring engine) raises (connection_failure);
 * OCAConnection newConnection(in wstring engine) raises (connection_failure);
 * Object newBrowser(in wstring engine,in wstring serverAppName) raises (connection_failure);
 * Object newService(in wstring name,in wstring engine) raises (connection_failure);
 * wstring versionInfo() raises (connection_failure);
 * wstring getVersion() raises (connection_failure);
 * wstring startTime() raises (connection_failure);
 * float getOCASchema() raises (connection_failure);
 * boolean isServerReady() raises (connection_failure);
 * boolean isServerShutdownPending() raises (connection_failure);
 * ConnectionDiagnostics newDiagnostics() raises (connection_failure);
 * CrystalInfoServices newCIServices(in wstring version) raises (connection_failure);
 * oneway void killServer(in short delay);
 * boolean isShareable() raises (connection_failure);
 * boolean isTerminateOnIdle() raises (connection_failure);
 * unsigned long maxConnects() raises (connection_failure);
 * unsigned long currentConnects() raises (connection_failure);
 * sequence&lt;wstring&gt; getServices() raises (connection_failure);
 * float getServiceSchema(in wstring servName) raises (connection_failure);
 *  } 
 *  </code></pre>
 *  
 */
public interface OSCAFactory extends CORBject {
	/*
	 * Constants
	 */
	public static final short ERR_UNDEFINED = (short) 0;
	public static final short ERR_SERVICE_NOT_IMPL = (short) 1;
	public static final short ERR_TOO_MANY_PROCS = (short) 2;
	/**
	 * killServer is oneway, so callers get no confirmation or error back.
	 */
	public static final boolean killServer$oneway = true;

	/*
	 * Operations
	 */
	public OCAConnection newConnection(WString engine)
			throws connection_failure;

	/**
	 * Returns a plain CORBA object, which callers narrow through the matching helper.
	 */
	public org.omg.CORBA.Object newService(WString name, WString engine)
			throws connection_failure;

	public WString versionInfo()
			throws connection_failure;

	public WString getVersion()
			throws connection_failure;

	public WString startTime()
			throws connection_failure;

	public float getOCASchema()
			throws connection_failure;

	public boolean isServerReady()
			throws connection_failure;

	public boolean isServerShutdownPending()
			throws connection_failure;

	public ConnectionDiagnostics newDiagnostics()
			throws connection_failure;

	/**
	 * The version string selects the services interface. The result is a CrystalInfoServices
	 * reference.
	 */
	public CrystalInfoServices newCIServices(WString version)
			throws connection_failure;

	public ConnectionBrowser newConnectionBrowser(WString engine)
			throws connection_failure;

	public org.omg.CORBA.Object newBrowser(WString engine, WString serverAppName)
			throws connection_failure;

	/**
	 * The only operation without connection_failure, because it is oneway and no reply can carry
	 * one.
	 */
	public void killServer(short delay);

	public boolean isShareable()
			throws connection_failure;

	public boolean isTerminateOnIdle()
			throws connection_failure;

	/**
	 * IDL unsigned long is mapped to Java int, so values above Integer.MAX_VALUE read as negative.
	 */
	public int maxConnects()
			throws connection_failure;

	public int currentConnects()
			throws connection_failure;

	/**
	 * The IDL sequence of wstring is mapped to an array.
	 */
	public WString[] getServices()
			throws connection_failure;

	public float getServiceSchema(WString servName)
			throws connection_failure;
}

package GarbeVio;

import GarbeVio.InstanceConnectionFactoryPackage.connection_failure;

/**
 * Factory for connection objects and related services of an Instance Server.
 */

public interface InstanceConnectionFactory
	extends org.omg.CORBA.CORBject
{
    /**
     * @exception connection_failure This connection cannot be created; see code directly.
     */
    public OCA.OCAConnection newConnection (jacorb.Orb.WString userInfo) throws connection_failure;
    
    /**
     * @exception connection_failure See code directly.
     */
    public jacorb.Orb.WString versionInfo() throws connection_failure;
    
    /**
     * Returns the server start time.
     *
     * @exception connection_failure See code directly.
     */
    public jacorb.Orb.WString startTime() throws connection_failure;
    
    /**
     * Returns the server version.
     *
     * @exception connection_failure See code directly.
     */
    public jacorb.Orb.WString getVersion() throws connection_failure;
    
    /**
     * Returns the OCA schema version.
     *
     * @exception connection_failure See code directly.
     */
    public float getOCASchema() throws connection_failure;
    
    /**
     * Returns whether a server shutdown is pending.
     *
     * @exception connection_failure See code directly.
     */
    public boolean isServerShutdownPending () throws connection_failure;
    
    /**
     * Returns a new diagnostics object.
     *
     * @exception connection_failure This object cannot be created; see code directly.
     */
    public ConnectionDiagnostics newDiagnostics() throws connection_failure;
    
    /**
     * Returns a new Crystal Info services object.
     *
     * @exception connection_failure This object cannot be created; see code directly.
     */
    public CrystalInfoServices newCIServices(jacorb.Orb.WString userInfo)
        throws connection_failure;

    /**
     * Returns a new connection browser.
     *
     * @exception connection_failure This object cannot be created; see code directly.
     */
    public ConnectionBrowser newConnectionBrowser(jacorb.Orb.WString userInfo)
        throws connection_failure;

    /**
     * Kill the server remotely (one-way call).
     */
    final public static boolean killServer$oneway = true;
    /**
     * killServer$oneway marks this call as one-way, so the caller gets no confirmation and no
     * error report for it.
     */
    public void killServer(short code);
}

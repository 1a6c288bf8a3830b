package GarbeVio;

import GarbeVio.CrystalInfoServicesPackage.ci_services_abuse;

import jacorb.Orb.IntHolder;

/**
 * Crystal Info file services offered by the Instance Server.
 *
 * @see ci_services_abuse
 */

public interface CrystalInfoServices extends org.omg.CORBA.CORBject {
    // error codes...
    final public static short   ERR_UNDEFINED = 0;
    /**
     * These codes are meant to be read from ci_services_abuse; zero is kept for an undefined
     * error.
     */
    final public static short   ERR_ILLEGAL_ID = 1;
    final public static short   ERR_FILE = 2;
    final public static short   ERR_BAD_HANDLE = 3;
    final public static short   ERR_NO_APS = 4;
    final public static short   ERR_NO_SERVICES = 5;
    /**
     * The codes run 0 to 6; a new code has to take a value not used here, since callers compare by
     * number.
     */
    final public static short   ERR_BAD_LOGIN = 6;

    /**
     * Fetch the file name for this instance ID.
     * @return The name of the Crystal HTML file to use for this data request.
     * @param instID Holder filled in with the instance to use for the HTML data.
     * @param viewID The instance to show.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String fileFromCubeInstanceID(
        IntHolder instID,
        int viewID
    ) throws ci_services_abuse;
    
    /**
     * Fetch the file name for a specific view.
     *
     * @param viewID The instance to show.
     * @return The name of the Crystal HTML file.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String fileFromCubeViewID(int viewID) throws ci_services_abuse;
    
    /**
     * Fetch the rendered (aka content) data for a given file.
     *
     * @param fileName This is the name of the HTML file, as returned by fileFromCubeInstanceID()
     * or fileFromCubeViewID().
     * @return The HTML file content, as a String object.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String fileContent(String fileName) throws ci_services_abuse;
    
    /**
     * Start a query for the rendered (aka content) data of a given file.
     *
     * <p><b>Reminder:</b> the handle must be used to return all the text data, via
     * queryNextBlock(), or aborted by using queryAbort().
     * @param fileName This is the name of the HTML file, as returned by fileFromCubeInstanceID()
     * or fileFromCubeViewID().
     * @return The integer handle to this query.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public int queryFileContent(String fileName) throws ci_services_abuse;
    
    /**
     * Fetch the next block of data from a query handle.
     * @param handle The query handle to fetch data from.
     * @return String with the next block of data.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public String queryNextBlock(int handle) throws ci_services_abuse;
    
    /**
     * Set the maximum block length for a query handle.
     * @param handle The query handle.
     * @param maxThreshold The maximum # of bytes returned by String from queryNextBlock()
     * @return The updated maxThreshold value.
     *
     * @exception ci_services_abuse Request not handled, See ErrorCode directly.
     */
    public short queryPartialMaxLength(int handle, short maxThreshold) throws ci_services_abuse;
    
    /**
     * Abort a pending query.
     * @param handle The query handle to abort.
     */
    public void queryAbort(int handle) throws ci_services_abuse;

    /**
     * Release (delete) this CI Services object from the server
     */
    final public static boolean free$oneway = true;
    /**
     * free$oneway marks this as one-way, so the stub sends it without waiting and errors on the
     * server never reach the caller.
     */
    public void free();
}

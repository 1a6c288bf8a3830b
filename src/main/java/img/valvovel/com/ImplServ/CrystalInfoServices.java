package img.valvovel.com.ImplServ;

import img.valvovel.com.ImplServ.CrystalInfoServicesPackage.ci_services_abuse;

import jacorb.Orb.IntHolder;

import org.omg.CORBA.CORBject;

/**
 * 
 * 
 * <pre><code>
 *  interface CrystalInfoServices {
 *    const short ERR_UNDEFINED = 0;
 *    const short ERR_ILLEGAL_ID = 1;
 *    const short ERR_FILE = 2;
 *    const short ERR_BAD_HANDLE = 3;
 *    const short ERR_NO_APS = 4;
 *    const short ERR_NO_SERVICES = 5;
 *    const short ERR_BAD_LOGIN = 6;
 *    string fileFromCubeInstanceID(inout int handle,in int instanceID) raises (ci_services_abuse);
 *    string fileFromCubeViewID(in int viewID) raises (ci_services_abuse);
 *    string fileContent(in string path) raises (ci_services_abuse);
 *    int queryFileContent(in string queryFile) raises (ci_services_abuse);
 *    string queryNextBlock(in int handle) raises (ci_services_abuse);
 *    short queryPartialMaxLength(in int handle,in short maxSize) raises (ci_services_abuse);
 *    void queryAbort(in int handle) raises (ci_services_abuse);
 *    oneway void free();
 *  } 
 * </code></pre>
 *  
 */
public interface CrystalInfoServices extends CORBject {
	/*
	 * Constants
	 */
	public static final short ERR_UNDEFINED = (short) 0;
	/**
	 * The error codes run from 0 to 6 in the IDL order, and each value must stay equal to the IDL
	 * constant.
	 */
	public static final short ERR_ILLEGAL_ID = (short) 1;
	public static final short ERR_FILE = (short) 2;
	public static final short ERR_BAD_HANDLE = (short) 3;
	public static final short ERR_NO_APS = (short) 4;
	public static final short ERR_NO_SERVICES = (short) 5;
	public static final short ERR_BAD_LOGIN = (short) 6;
	/**
	 * Marks free as oneway so callers know it returns no reply.
	 */
	public static final boolean free$oneway = true;

	/*
	 * Operations
	 */
	public String fileFromCubeInstanceID(
			IntHolder handle,
			int instanceID)
			throws ci_services_abuse;

	public String fileFromCubeViewID(int viewID)
			throws ci_services_abuse;

	public String fileContent(String path)
			throws ci_services_abuse;

	public int queryFileContent(String queryFile)
			throws ci_services_abuse;

	public String queryNextBlock(int handle)
			throws ci_services_abuse;

	/**
	 * Both the handle and the short maxSize are sent. The short result is unboxed on return.
	 */
	public short queryPartialMaxLength(int handle, short maxSize)
			throws ci_services_abuse;

	public void queryAbort(int handle)
			throws ci_services_abuse;

	public void free();
}

/*
 * Client proxy for CrystalInfoServices. Each method wraps its arguments with Connection.wrapArg,
 * passes the operation name with parameter and return descriptors to the inherited orb, and casts
 * the reply. System exceptions are rewrapped. User exceptions that are ci_services_abuse pass
 * through unchanged so callers can catch the declared type, and any others are rewrapped as
 * UserException. free uses orb.send and waits for no reply.
 */
package img.valvovel.com.ImplServ;

import img.valvovel.com.ImplServ.CrystalInfoServicesPackage.ci_services_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.IntHolder;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

/**
 * 
 * 
 * <pre><code>
 * 
 *  interface CrystalInfoServices {
 *  
 * const short ERR_UNDEFINED = 0;
 * const short ERR_ILLEGAL_ID = 1;
 * const short ERR_FILE = 2;
 * const short ERR_BAD_HANDLE = 3;
 * const short ERR_NO_APS = 4;
 * const short ERR_NO_SERVICES = 5;
 * const short ERR_BAD_LOGIN = 6;
 * string fileFromCubeInstanceID(inout int handle,in int instanceID) raises (ci_services_abuse);
 * 
 * string fileFromCubeViewID(in int viewID) raises (ci_services_abuse);
 * string fileContent(in string path) raises (ci_services_abuse);
 * int queryFileContent(in string queryFile) raises (ci_services_abuse);
 * string queryNextBlock(in int handle) raises (ci_services_abuse);
 * short queryPartialMaxLength(in int handle,in short maxSize) raises (ci_services_abuse);
 * void queryAbort(in int handle) raises (ci_services_abuse);
 * oneway void free();
 * 
 * } 
 * </code></pre>
 *  
 */
public class CrystalInfoServicesStub extends Stub implements
	CrystalInfoServices {


	/**
	 * Gives the dotted Java interface name, not the repository id returned by
	 * CrystalInfoServicesHelper.id().
	 */
	public String typeId() {
		return "img.valvovel.com.ImplServ.CrystalInfoServices";
	}


	public CrystalInfoServicesStub() {
	}

	public String fileFromCubeInstanceID(
		IntHolder handle, int instanceID)
		throws ci_services_abuse {
		Object[] args = new Object[2];
		// The inout handle is sent as its holder. The descriptor "Ljacorb.Orb.IntHolder;I" lists
		// that holder followed by the int instanceID.
		args[0] = Connection.wrapArg(handle);
		args[1] = Connection.wrapArg(instanceID);
		try {
			return (String) orb.invoke(this, "fileFromCubeInstanceID",
				"Ljacorb.Orb.IntHolder;I", "Ljava.lang.String;", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		} catch (UserException e) {
			// The declared ci_services_abuse is passed on as is; other user exceptions are rewrapped.
			if (e instanceof ci_services_abuse) {
				throw (ci_services_abuse) e;
			}
			throw new UserException(e);
		}
	}

	
	public String fileContent(String path) throws ci_services_abuse {
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(path);
		try {
			return (String) orb.invoke(this, "fileContent",
				"Ljava.lang.String;", "Ljava.lang.String;", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		} catch (UserException e) {
			if (e instanceof ci_services_abuse) {
				throw (ci_services_abuse) e;
			}
			throw new UserException(e);
		}
	}

	
	public void free() {
		Object[] args = null;
		try {
			orb.send(this, "free", "", "V", args);
			return;
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public short queryPartialMaxLength(int handle, short maxSize)
		throws ci_services_abuse {
		Object[] args = new Object[2];
		args[0] = Connection.wrapArg(handle);
		args[1] = Connection.wrapArg(maxSize);
		try {
			// Parameter descriptors are concatenated without separators, so "IS" means an int
			// followed by a short.
			return (Short) orb.invoke(this, "queryPartialMaxLength", "IS", "S", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		} catch (UserException e) {
			if (e instanceof ci_services_abuse) {
				throw (ci_services_abuse) e;
			}
			throw new UserException(e);
		}
	}

	
	public void queryAbort(int handle) throws ci_services_abuse {
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(handle);
		try {
			// invoke is used even though the result is void, so the call waits and can still
			// surface ci_services_abuse, unlike free.
			orb.invoke(this, "queryAbort", "I", "V", args);
			return;
		} catch (SystemException e) {
			throw new SystemException(e);
		} catch (UserException e) {
			if (e instanceof ci_services_abuse) {
				throw (ci_services_abuse) e;
			}
			throw new UserException(e);
		}
	}

	
	public int queryFileContent(String queryFile)
		throws ci_services_abuse {
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(queryFile);
		try {
			// The Integer reply is unboxed, so a null reply would raise NullPointerException.
			return (Integer) orb.invoke(this, "queryFileContent", "Ljava.lang.String;", "I", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		} catch (UserException e) {
			if (e instanceof ci_services_abuse) {
				throw (ci_services_abuse) e;
			}
			throw new UserException(e);
		}
	}

	
	public String fileFromCubeViewID(int viewID)
		throws ci_services_abuse {
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(viewID);
		try {
			return (String) orb.invoke(this, "fileFromCubeViewID", "I", "Ljava.lang.String;", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		} catch (UserException e) {
			if (e instanceof ci_services_abuse) {
				throw (ci_services_abuse) e;
			}
			throw new UserException(e);
		}
	}

	
	public String queryNextBlock(int handle) throws ci_services_abuse {
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(handle);
		try {
			return (String) orb.invoke(this, "queryNextBlock", "I", "Ljava.lang.String;", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		} catch (UserException e) {
			if (e instanceof ci_services_abuse) {
				throw (ci_services_abuse) e;
			}
			throw new UserException(e);
		}
	} 
}

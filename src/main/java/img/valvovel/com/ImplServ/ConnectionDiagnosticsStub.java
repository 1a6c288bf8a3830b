/*
 * Client-side proxy that forwards each diagnostics call through the inherited orb to the remote
 * object and casts the reply back to the Java return type. Each method builds an argument array,
 * which is null when the operation takes no parameters. It passes the operation name with
 * parameter and return type descriptors, and orb.invoke marshals the call and waits for the reply.
 * free goes through orb.send instead, matching its oneway declaration, so no result is awaited. A
 * SystemException from the call is rewrapped in a new SystemException before it reaches the
 * caller.
 */
package img.valvovel.com.ImplServ;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

/**
 * Client stub for the interface:
 * 
 * <pre><code>
 * 	interface ConnectionDiagnostics {
 * 	    short numStructures();
 * 	    short numDimensions();
 * 	    short numConnections();
 * 	    short numDimIters();
 * 	    short numDatafeeds();
 * 	    boolean registerDiagListener(in ConnectionDiagnosticsListener listener);
 * 	    boolean unregisterDiagListener(in ConnectionDiagnosticsListener listener);
 * 	    oneway void free();
 * 	} 
 * </code></pre>
 *  
 */
public class ConnectionDiagnosticsStub extends Stub implements
		ConnectionDiagnostics {


	/**
	 * Gives the dotted Java interface name, not the "IDL:...:3.0" repository id form that the
	 * helper classes use.
	 */
	public String typeId() {
		return "img.valvovel.com.ImplServ.ConnectionDiagnostics";
	}


	public ConnectionDiagnosticsStub() {
	}

	public short numConnections() {
		Object[] args = null;
		try {
			// The empty parameter descriptor and the "S" return descriptor declare no arguments
			// and a short result. The boxed Short is unboxed on return, so a null reply would
			// raise NullPointerException.
			return (Short) orb.invoke(this, "numConnections", "", "S", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public short numDatafeeds() {
		Object[] args = null;
		try {
			return (Short) orb.invoke(this, "numDatafeeds", "", "S", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public void free() {
		Object[] args = null;
		try {
			// send is used instead of invoke, so the method returns without waiting for any reply.
			orb.send(this, "free", "", "V", args);
			return;
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public short numStructures() {
		Object[] args = null;
		try {
			return (Short) orb.invoke(this, "numStructures", "", "S", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public short numDimensions() {
		Object[] args = null;
		try {
			return (Short) orb.invoke(this, "numDimensions", "", "S", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public boolean registerDiagListener(
			ConnectionDiagnosticsListener listener) {
		Object[] args = new Object[1];
		// The listener is wrapped before marshalling. The descriptor names the listener interface
		// as the single parameter, and "Z" declares a boolean result.
		args[0] = Connection.wrapArg(listener);
		try {
			return (Boolean) orb.invoke(this, "registerDiagListener",
					"Limg.valvovel.com.ImplServ.ConnectionDiagnosticsListener;", "Z", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public short numDimIters() {
		Object[] args = null;
		try {
			return (Short) orb.invoke(this, "numDimIters", "", "S", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	}

	
	public boolean unregisterDiagListener(
			ConnectionDiagnosticsListener listener) {
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(listener);
		try {
			return (Boolean) orb.invoke(this, "unregisterDiagListener",
					"Limg.valvovel.com.ImplServ.ConnectionDiagnosticsListener;", "Z", args);
		} catch (SystemException e) {
			throw new SystemException(e);
		}
	} 
}

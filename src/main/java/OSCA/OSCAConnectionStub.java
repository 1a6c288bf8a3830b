/*
 * Client-side proxy that sends each OSCAConnection operation through the inherited orb field. Each
 * operation packs its arguments into an Object array (or null when there are none) and names the
 * operation plus JVM-style parameter and return descriptors. It then casts the reply back to the
 * declared Java type. Operations that return a value use orb.invoke, while free uses orb.send with
 * a void descriptor.
 */
package OSCA;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OSCAConnectionStub extends Stub
	implements OSCA.OSCAConnection
{
	// IDL operations
	public boolean registerConnectionListener(OCA.OCAConnectionListener connLis) throws OCA.OCAConnectionPackage.connection_abuse {
		// One slot per IDL parameter, in declaration order, because the descriptor string lists
		// the parameter types in that same order.
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(connLis);
		try {
			// The "Z" descriptor marks a boolean result, which the ORB returns boxed as a Boolean
			// and which is unboxed here.
			return (
			(Boolean)orb.invoke(this,"registerConnectionListener","LOCA.OCAConnectionListener;","Z", args)).booleanValue();
		} catch( SystemException sysEx ) {
			// Exceptions from the ORB are rewrapped, not passed through, so callers get fresh
			// SystemException or UserException instances built from the original; only the
			// declared connection_abuse is passed through as is.
			throw new SystemException(sysEx);
		} catch( UserException usrEx ) {
			// Only the declared exception keeps its type for the caller; any other user exception
			// is wrapped in a generic UserException.
			if (usrEx instanceof OCA.OCAConnectionPackage.connection_abuse)
				throw (OCA.OCAConnectionPackage.connection_abuse)usrEx;
			throw new UserException(usrEx);
		}
	} // registerConnectionListener

	/**
	 * Same marshalling and exception mapping as registerConnectionListener, differing only in the
	 * operation name sent.
	 */
	public boolean unregisterConnectionListener(OCA.OCAConnectionListener connLis) throws OCA.OCAConnectionPackage.connection_abuse {
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg(connLis);
		try {
			return (
			(Boolean)orb.invoke(this,"unregisterConnectionListener","LOCA.OCAConnectionListener;","Z", args)).booleanValue();
		} catch( SystemException sysEx ) {
			throw new SystemException(sysEx);
		} catch( UserException usrEx ) {
			if (usrEx instanceof OCA.OCAConnectionPackage.connection_abuse)
				throw (OCA.OCAConnectionPackage.connection_abuse)usrEx;
			throw new UserException(usrEx);
		}
	} // unregisterConnectionListener

	public void free() {
		// A null argument array with an empty parameter descriptor tells the ORB there are no
		// parameters.
		Object[] args = null;
		try {
			// free catches only SystemException because it declares no user exception.
			orb.send(this,"free","","V", args);
		} catch( SystemException sysEx ) {
			throw new SystemException(sysEx);
		}
	} // free

	/**
	 * Asks for a WString result with no arguments; getVersion below is identical apart from the
	 * operation name.
	 */
	public WString versionInfo() throws OCA.OCAConnectionPackage.connection_abuse {
		Object[] args = null;
		try {
			return (WString)orb.invoke(this,"versionInfo","",
			"Ljacorb.Orb.WString;", args);
		} catch( SystemException sysEx ) {
			throw new SystemException(sysEx);
		} catch( UserException usrEx ) {
			if (usrEx instanceof OCA.OCAConnectionPackage.connection_abuse)
				throw (OCA.OCAConnectionPackage.connection_abuse)usrEx;
			throw new UserException(usrEx);
		}
	} // versionInfo

	public WString getVersion() throws OCA.OCAConnectionPackage.connection_abuse {
		Object[] args = null;
		try {
			return (WString)orb.invoke(this,"getVersion","",
			"Ljacorb.Orb.WString;", args);
		} catch( SystemException sysEx ) {
			throw new SystemException(sysEx);
		} catch( UserException usrEx ) {
			if (usrEx instanceof OCA.OCAConnectionPackage.connection_abuse)
				throw (OCA.OCAConnectionPackage.connection_abuse)usrEx;
			throw new UserException(usrEx);
		}
	} // getVersion

	public OCA.OCAStructure[] getStructures() throws OCA.OCAConnectionPackage.connection_abuse {
		Object[] args = null;
		try {
			// The ORB hands back a plain Object[], so it cannot be cast straight to
			// OCAStructure[].
			Object[] res = (Object[])orb.invoke(this,"getStructures","","[LOCA.OCAStructure;", args);
			// Copies element by element into a correctly typed array, e.g. a reply of 3 elements
			// gives an OCAStructure[3] with each entry cast.
			OCA.OCAStructure[] str = new OCA.OCAStructure[res.length];
			for (int i=0; i < res.length; i++)
			{
				str[i] = (OCA.OCAStructure)res[i];
			};
			return str;
		} catch( SystemException sysEx ) {
			throw new SystemException(sysEx);
		} catch( UserException usrEx ) {
			if (usrEx instanceof OCA.OCAConnectionPackage.connection_abuse)
				throw (OCA.OCAConnectionPackage.connection_abuse)usrEx;
			throw new UserException(usrEx);
		}
	} // getStructures

	public OCA.OCAStructure getStructure(WString subStuName) throws OCA.OCAConnectionPackage.connection_abuse {
		Object[] args = new Object[1];
		// The WString name is wrapped like the listener argument above.
		args[0] = Connection.wrapArg(subStuName);
		try {
			return (OCA.OCAStructure)orb.invoke(this,"getStructure",
			"Ljacorb.Orb.WString;","LOCA.OCAStructure;", args);
		} catch( SystemException sysEx ) {
			throw new SystemException(sysEx);
		} catch( UserException usrEx ) {
			if (usrEx instanceof OCA.OCAConnectionPackage.connection_abuse)
				throw (OCA.OCAConnectionPackage.connection_abuse)usrEx;
			throw new UserException(usrEx);
		}
	} // getStructure

	/**
	 * Returns the dotted Java interface name, not the IDL repository id used by
	 * OSCADatafeedHelper.
	 */
	public String typeId() { return "OSCA.OSCAConnection"; }
} // class OSCAConnectionStub

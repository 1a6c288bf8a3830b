package com.valvovel.img.oca.corba;

import GarbeVio.InstanceConnectionFactory;
import GarbeVio.InstanceConnectionFactoryHelper;

import OCA.OCAConnection;
import OCA.OCAConnectionListener;
import OCA.OCAStructure;
import OCA.abort_reason;

import com.valvovel.img.oca.uri.URIEncryption;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.TrafficListener;

import jacorb.Orb.UserException;
import jacorb.Orb.WString;

import java.util.NoSuchElementException;
import java.util.Properties;
import java.util.Vector;

import org.omg.CORBA.BOA;
import org.omg.CORBA.ORB;
import org.omg.CosNaming.Binding;
import org.omg.CosNaming.BindingIterator;
import org.omg.CosNaming.BindingIteratorOutHolder;
import org.omg.CosNaming.BindingListSequenceOutHolder;
import org.omg.CosNaming.BindingOutHolder;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;
import org.omg.CosNaming.NamingContextHelper;

/**
 * Wraps a server-side OCAConnection and owns every CORBA object attached through addObject;
 * close() releases them and then frees the connection itself.
 */
public class CORBAConnection implements Connection {

	static final boolean debug = true;

	/**
	 * Shared by all connections in the JVM and created lazily by whichever init runs first.
	 */
	static ORB orb = null;
    static BOA boa = null;

	OCAConnection oca;
	Vector objects;
	Structure[] structures;
	TrafficListener trafficListener;
	Listener listener;
	TerminationListener termination;

	public interface TerminationListener {
		public void connectionTerminated();
	}

	/**
	 * Registered with the server so termination notices reach this connection; release() drops the
	 * back reference once the connection is closed.
	 */
	static class Listener implements OCAConnectionListener {
		private CORBAConnection conn;

		public Listener(CORBAConnection conn) {
			this.conn = conn;
		}

		public void release() {
			conn = null;
		}

		public void free() {
		}

		/**
		 * Must not be called after release(), because conn is then null and the termination check
		 * would throw.
		 */
		public void connectionTerminated(abort_reason reason, WString message) {
			System.out.println("OCAConnectionListener.connectionTerminated");
			if (conn.termination != null) {
				conn.termination.connectionTerminated();
			}
		}

		public boolean msgBroadcast(WString message) {
			System.out.println("OCAConnectionListener.msgBroadcast: "+message.getString());
			return true;
		}
    };

	public static class ConnectionException extends Exception { }

	public static class CubeURIException extends ConnectionException { }

	public static class BadIORException extends ConnectionException { }

	public static class InvalidNameException extends ConnectionException { }

	/**
	 * Create a connection with an existing OCAConnection
	 * object.
	 */
	public CORBAConnection(OCAConnection oca) {
		init(oca);
	}

	/**
	 * Create a connection with an Instance Connection Factory
	 * with a given Stringified IOR using a cube URI.
	 */
	public CORBAConnection(String ior, String cubeURI) throws ConnectionException {
		init(ior, cubeURI, null);
	}

	/**
	 * Create a connection with an Instance Connection Factory
	 * resolved via the Name Service with a given object name
	 * and a cube URI.  The nameServiceIOR is provide (if not
	 * null) to override ORB.resolve_initial_references().
	 */
	public CORBAConnection(String nameServiceIOR, org.omg.CosNaming.NameComponent[] names, String cubeURI) throws ConnectionException {
		init(nameServiceIOR, names, cubeURI, null);
	}

	/**
	 * Create a connection with an Instance Connection Factory
	 * with a given Stringified IOR using an encrypted cube URI.
	 */
	public CORBAConnection(String ior, String cubeURI, URIEncryption providedEncryption) throws ConnectionException {
		init(ior, cubeURI, providedEncryption);
	}

	/**
	 * Create a connection with an Instance Connection Factory
	 * resolved via the Name Service with a given object name
	 * and a cube URI.  The nameServiceIOR is provide (if not
	 * null) to override ORB.resolve_initial_references().
	 * The cube URI is encrypted if an encryption is given.
	 */
	public CORBAConnection(String nameServiceIOR, org.omg.CosNaming.NameComponent[] names, String cubeURI, URIEncryption providedEncryption) throws ConnectionException {
		init(nameServiceIOR, names, cubeURI, providedEncryption);
	}

	/**
	 * Free the server-side connection when the object is finalized.
	 */
	public void finalize() {
		System.out.println("In CORBAConnection.finalize");
		if (oca != null) {
			oca.free();
		}
		oca = null;
	}

	/**
	 * Assign a listener to be notified of traffic events
	 */
	public void setTrafficListener(TrafficListener trafficListener) {
		this.trafficListener = trafficListener;
	}

	/**
	 * Assign a listener to be notified when connection is terminated.
	 */
	public void setTerminationListener(TerminationListener termination) {
		this.termination = termination;
	}

	/**
	 * Get the traffic listener, if any, for the connection.
	 */
	public TrafficListener getTrafficListener() {
		return trafficListener;
	}

	/**
	 * Return array of all structure objects in connection.
	 * Cube must be valid.
	 */
	public Structure[] getStructures() {
		// Built once from the server's list and cached, so later calls return the same wrapper
		// objects.
		if (structures == null) {
			OCAStructure[] array = oca.getStructures();
			structures = new Structure[array.length];
			for (int i=0; i<structures.length; i++) {
				structures[i] = new CORBAStructure(this,array[i]);
			}
		}
		return structures;
	}

	/**
	 * Return structure object with given name.  Cube must be
	 * valid.  Error thrown if there is no structure with the
	 * given name.
	 */
	public Structure getStructure(String name) {
		// Fills the structures cache as a side effect before it is scanned.
		getStructures();
		for (int i=0; i<structures.length; i++) {
			if (name.equals(structures[i].getName())) {
				return structures[i];
			}
		}
		// Names are compared exactly, with case respected; a null name throws NullPointerException
		// on the first comparison.
		throw new NoSuchElementException();
	}

	/**
	 * Return the first structure of a connection.
	 */
	public Structure getStructure() {
		getStructures();
		// Throws ArrayIndexOutOfBoundsException when the connection has no structures.
		return structures[0];
	}

	/**
	 * Attach a CORBA-referenced object to this connection;
	 * it is released when the connection is closed.
	 */
	public void addObject(Object object) {
		// Only CORBAReleaseable objects may be added, because close() casts each element to that
		// type.
		objects.addElement(object);
	}

	/**
	 * Destroy the connection, releasing all attached objects
	 * and the connection listener.
	 */
	public void close() {
	    try {
    		System.out.println("in CORBAConnection.close()");
    		// Released in reverse order of attachment, so objects created later, which may depend
    		// on earlier ones, go first.
    		for (int i=objects.size()-1; i>=0; i--) {
    			


    			CORBAReleaseable object = (CORBAReleaseable)objects.elementAt(i);
    			System.out.println("Release: "+object);
    			object.release();
    		}
    		// After this point addObject and a second close() throw NullPointerException, so
    		// close() may run only once.
    		objects = null;
    		if (listener != null) {
    			oca.unregisterConnectionListener(listener);
    			listener.release();
    		}
    		
    		
    		System.out.println("Calling oca.free()");
    		oca.free();
    		oca = null;
	    } catch (ThreadDeath td) {
			System.out.println("Thread killed before close completed");
	    }
	}

	private void init(OCAConnection oca) {
		this.oca = oca;
		objects = new Vector();
		listener = new Listener(this);

		// Earlier string-IOR or name-service paths may already have created the ORB; only the BOA
		// may still be missing.
		if (orb == null) {
			orb = ORB.init((String[])null, (Properties)null);
		}
        if (boa == null) {
            boa = ((jacorb.Orb.Orb) orb).BOA_init();
        }
		// The listener must be exported through the BOA and made ready before it is registered, or
		// the server has no live reference to call back.
		org.omg.CORBA.Object corbaObj = boa.create(listener, "IDL:OCA.OCAConnectionListener:1.0");

		boa.obj_is_ready(corbaObj);
		oca.registerConnectionListener(listener);
	}

	private void init(String ior, String cubeURI, URIEncryption providedEncryption) throws ConnectionException {
		System.out.println("Initializing ORB");
		if (orb == null) {
			orb = ORB.init((String[])null, (Properties)null);
		}
		System.out.println("IOR is " + ior);
		// A null result is reported as BadIORException; malformed strings may instead throw from
		// the ORB itself.
		org.omg.CORBA.Object corbaObj = orb.string_to_object(ior);
		if (corbaObj == null) {
			throw new BadIORException();
		}
		InstanceConnectionFactory factory = InstanceConnectionFactoryHelper.narrow(corbaObj);

		System.out.println("Getting cube: "+cubeURI);
		// Only the copy sent to the factory is encrypted; the log line above shows the plain URI.
		if (providedEncryption != null) {
			cubeURI = providedEncryption.encrypt(cubeURI);
			System.out.println("Encrypted: "+cubeURI);
		}

		try {
			init(factory.newConnection(new WString(cubeURI)));
		} catch (UserException ue) {
			throw new CubeURIException();
		}
	}

	private void init(String nameServiceIOR, NameComponent[] names, String cubeURI, URIEncryption providedEncryption) throws ConnectionException {
		org.omg.CORBA.Object corbaObj = null;
		Object structDims = null;

		System.out.println("Initializing ORB");
		if (orb == null) {
			orb = ORB.init((String[])null, (Properties)null);
		}

		try {
			org.omg.CORBA.Object objRef;
			if (nameServiceIOR == null) {
				objRef = orb.resolve_initial_references("NameService");
			} else {
				objRef = orb.string_to_object(nameServiceIOR);
			}
			// Each level lists all bindings and compares only the first component of each binding
			// name, so the lookup finds a name regardless of case, e.g. "Sales" matches "SALES".
			NamingContext namingContext = NamingContextHelper.narrow(objRef);

			// Walk the name components, matching each level case-insensitively
			for (int j=0; j<names.length; j++) {
				// The list call is given 0, so every binding comes back through the iterator
				// rather than in bl.
				BindingListSequenceOutHolder bl = new BindingListSequenceOutHolder();
				BindingIteratorOutHolder binIter = new BindingIteratorOutHolder();
				BindingOutHolder binding = new BindingOutHolder();
				String id = names[j].id.toLowerCase();
				namingContext.list(0, bl, binIter);
				BindingIterator bi = binIter.get_ref();
				corbaObj = null;
				NamingContext parentContext = null;

				while (bi.next_one(binding)) {
					Binding b = binding.value();
					String tst = b.binding_name[0].id.toLowerCase();
					System.out.println("resolving "+j+" "+id+":"+tst);
					if (tst.equals(id)) {
						corbaObj = namingContext.resolve(b.binding_name);
						// Only intermediate components are narrowed to naming contexts; the last
						// one is kept as the factory object.
						if (j<names.length-1) {
							parentContext = NamingContextHelper.narrow(corbaObj);
						}
						break;
					}
				}
				if (corbaObj == null) {
					throw new InvalidNameException();
				}
				namingContext = parentContext;
			}
		} catch (Exception e) {
			System.out.println("Name lookup failed: "+e);
			throw new InvalidNameException();
		}
		System.out.println("Object ref: "+corbaObj+" string: "+orb.object_to_string(corbaObj));
		InstanceConnectionFactory factory = InstanceConnectionFactoryHelper.narrow(corbaObj);

		System.out.println("Getting cube: "+cubeURI);
		if (providedEncryption != null) {
			cubeURI = providedEncryption.encrypt(cubeURI);
			System.out.println("Encrypted: "+cubeURI);
		}

		try {
			init(factory.newConnection(new WString(cubeURI)));
		} catch (UserException ue) {
			throw new CubeURIException();
		}
	}
}

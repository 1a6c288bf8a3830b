/*
 * Connects to a remote cube server and wraps its connection. It finds a factory either from a
 * stringified IOR or by walking a naming-service path, optionally through an activator. It can
 * encrypt the cube URI, then asks the factory for a connection and registers a callback listener
 * with the server. Wrappers built on this connection register through addObject, and close
 * releases them, unregisters the listener and frees the remote connection. The ORB and BOA are
 * static and shared by every instance.
 */
package com.valvovel.img.oca.corba.v3;

import com.valvovel.img.oca.corba.CORBAReleaseable;
import com.valvovel.img.oca.uri.URI;
import com.valvovel.img.oca.uri.URIEncryption;
import com.valvovel.img.occa.connection.Connection;
import com.valvovel.img.occa.model.Structure;
import com.valvovel.img.occa.model.TrafficListener;

import img.valvovel.com.ImplServ.OSCAFactory;
import img.valvovel.com.ImplServ.OSCAFactoryHelper;
import img.valvovel.com.OCA.OCAact.OCAActivatorHelper;
import img.valvovel.com.OCA.OCAo.OCAConnection;
import img.valvovel.com.OCA.OCAo.OCAConnectionListener;
import img.valvovel.com.OCA.OCAo.OCAStructure;
import img.valvovel.com.OCA.abort_reason;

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

public class CORBAConnection
implements Connection
{
  /**
   * When true, the init methods print the ORB start, the IOR, the cube URI, its encrypted form and
   * lookup progress to standard output.
   */
  static final boolean debug=true;
  /**
   * Created by whichever init runs first and reused by all later connections; the BOA is likewise
   * created once and serves every listener servant.
   */
  static ORB orb=null;
  static BOA boa = null;

  OCAConnection oca;
  /**
   * Releasable wrappers in the order they were added; close casts each one to CORBAReleaseable, so
   * adding any other kind of object makes close throw ClassCastException.
   */
  Vector objects;
  /**
   * Filled on the first getStructures call and kept for the life of the connection.
   */
  Structure[] structures;
  TrafficListener trafficListener;
  /**
   * Callback servant registered with the server in init(OCAConnection) and unregistered in close.
   */
  Listener listener;

  public CORBAConnection(OCAConnection oca)
  {
    init(oca);
  }
  
  public CORBAConnection(String ior, String cubeURI)
  throws ConnectionException
  {
    init(ior, cubeURI, null);
  }

  public CORBAConnection(
    String ior,
    NameComponent[] contextName,
    String cubeURI)
  throws ConnectionException
  {
    init (ior, contextName, cubeURI, null);
  }

  public CORBAConnection(
    String ior,
    String cubeURI,
    URIEncryption encryption)
  throws ConnectionException
  {
    init(ior, cubeURI, encryption);
  }

  public CORBAConnection(
    String ior,
    NameComponent[] contextName,
    String cubeURI,
    URIEncryption encryption)
  throws ConnectionException
  {
    init (ior, contextName, cubeURI, encryption);
  }

  public void finalize()
  {
    System.out.println("In CORBAConnection.finalize");
    if (oca != null) oca.free();
    oca = null;
  }

  public void setTrafficListener(TrafficListener m)
  {
    trafficListener = m;
  }

  public TrafficListener getTrafficListener()
  {
    return trafficListener;
  }

  public Structure[] getStructures()
  {
    // Built only once: each remote structure is wrapped in a CORBAStructure bound to this
    // connection, so later calls return the same array without a server round trip.
    if (structures == null) {
      OCAStructure[] ss = oca.getStructures();
      structures = new Structure[ss.length];
      for (int i=0; i<structures.length; i++) {
        structures[i] = new CORBAStructure(this, ss[i]) ;
      }
    }
    return structures;
  }

  public Structure getStructure(String id)
  {
    // Fills the cache if needed. Names are compared with equals, so matching is case-sensitive,
    // and a null id throws NullPointerException.
    getStructures();
    for (int i=0; i < structures.length; i++) {
      if (id.equals(structures[i].getName())) {
        return structures[i];
      }
    }
    throw new NoSuchElementException();
  }

  public Structure getStructure()
  {
    getStructures();
    // Returns the first structure the server listed; an empty list makes this throw
    // ArrayIndexOutOfBoundsException.
    return structures[0];
  }

  public void addObject(Object o)
  {
    objects.addElement(o);
  }

  public void close()
  {
    try {
      System.out.println("in CORBAConnection.close()");
      // Releases newest first, so an object created later, such as the iterator a dimension
      // builds, is freed before the object that created it.
      for (int i = objects.size() - 1; i >= 0; i--) {
        CORBAReleaseable releaseable = (CORBAReleaseable) objects.elementAt(i);
        System.out.println("Release: " + releaseable);
        releaseable.release();
      }
      if (listener != null) {
        oca.unregisterConnectionListener(listener);
      }
      System.out.println("Calling oca.free()");
      oca.free();
      // Once oca is null the connection must not be used again.
      oca = null;
    } catch (ThreadDeath e){
      // If the thread is stopped part way through, the remaining objects and the remote connection
      // stay unfreed and only this message is printed.
      System.out.println("Thread killed before close completed");
    }
  }
  
  private void init(OCAConnection oca)
  {
    this.oca = oca;
    objects = new Vector();
    listener = new Listener();
    if (orb == null) orb = ORB.init((String[])null, (Properties) null);
    // The cast requires the ORB to be the JacORB implementation, whose BOA_init creates the
    // adapter.
    if (boa == null) boa = ((jacorb.Orb.Orb) orb).BOA_init();
    org.omg.CORBA.Object ref = boa.create(listener,
      "IDL:img.valvovel.com.OCA.OCAo.OCAConnectionListener:1.0");
    // The servant is activated before it is handed to the server so that server callbacks can
    // reach it.
    boa.obj_is_ready(ref);
    oca.registerConnectionListener(listener);
  }


  private void init(
    String ior,
    String cubeURI,
    URIEncryption encryption)
  throws ConnectionException
  {
    org.omg.CORBA.Object ref;
    if (debug) System.out.println ("Initializing ORB");
    if (orb == null) orb = ORB.init((String[])null, (Properties) null);
    if (debug) System.out.println ("IOR is " + ior);
    ref = orb.string_to_object(ior);
    // An IOR that yields no object reference is reported as BadIORException.
    if (ref == null) throw new BadIORException();
    URI uri;
    try {
      uri = new URI(cubeURI);
    }
    catch (Exception e) {
      // Any failure to parse the cube URI, whatever its cause, surfaces as CubeURIException.
      throw new CubeURIException();
    }
    // With an activate parameter, the IOR denotes an activator. It is asked for a server using the
    // plain cube URI, and its answer replaces ref as the factory reference.
    if (uri.getParameter("activate") != null) {
      WString cube = new WString(cubeURI);
      ref = OCAActivatorHelper.narrow(ref).getServer(cube);
    }
    OSCAFactory oscaf = OSCAFactoryHelper.narrow(ref);
    if (debug) System.out.println ("Getting cube: " + cubeURI);
    String secureURI = cubeURI;
    // Only the URI sent to newConnection is encrypted; activation and the debug output use the
    // plain form.
    if (encryption != null) {
      secureURI = encryption.encrypt(cubeURI);
      if (debug) System.out.println ("Encrypted: " + secureURI);
      
    }
    try {
      // Wrapping the new remote connection also sets up the BOA and the listener.
      init(oscaf.newConnection(new WString(secureURI)));
    }
    catch (UserException e) {
      throw new CubeURIException();
    }
  }
  
  private void init(
    String ior,
    NameComponent[] contextName,
    String cubeURI,
    URIEncryption encryption)
  throws ConnectionException
  {
    org.omg.CORBA.Object ref = null;
    NamingContext ctxt = null;
    if (debug) System.out.println ("Initializing ORB");
    if (orb == null) orb = ORB.init((String[])null, (Properties) null);
    try {
      org.omg.CORBA.Object ref2;
      // Without an IOR, the ORB's NameService initial reference is the root context; otherwise the
      // IOR must denote a naming context.
      if (ior == null) {
        ref2 = orb.resolve_initial_references("NameService");
      }
      else {
        ref2 = orb.string_to_object(ior);
      }
      ctxt = NamingContextHelper.narrow (ref2);
      // Resolves one path component per pass, comparing ids case-insensitively with the first
      // component of each binding's name. For example, {Cubes, Sales} matches a binding cubes,
      // then SALES inside it. Only non-final matches are narrowed to contexts.
      for (int i=0; i < contextName.length; i++) {
        BindingListSequenceOutHolder bls = new BindingListSequenceOutHolder();
        BindingIteratorOutHolder iter = new BindingIteratorOutHolder();
        BindingOutHolder b = new BindingOutHolder();
        String search = contextName[i].id.toLowerCase();
        // A count of zero puts every binding in the iterator, which the while loop drains with
        // next_one.
        ctxt.list (0, bls, iter);
        BindingIterator it = iter.get_ref();
        ref = null;
        NamingContext next = null;
        while (it.next_one(b)) {
          Binding bin = b.value();
          String n = bin.binding_name[0].id.toLowerCase();
          if (debug) System.out.println ("resolving " + i + " " + search + ":" + n);
          if (n.equals(search)) {
            ref = ctxt.resolve(bin.binding_name);
            if (i < contextName.length -1) {
              next = NamingContextHelper.narrow(ref);
            }
            break;
          }
        }
        // No binding in the current context matched this component.
        if (ref == null) {
          throw new InvalidNameException();
        }
        // After the last component next is null and ref holds the factory reference.
        ctxt = next;
      }
    }
    catch (Exception e) {
      // Every lookup failure, including the InvalidNameException thrown above, is rethrown as a
      // new InvalidNameException.
      if (debug) System.out.println ("Name lookup failed: " + e);
      throw new InvalidNameException();
    }
    if (debug) System.out.println ("Object ref: " + ref 
      + " string: " + orb.object_to_string(ref));
    OSCAFactory oscaf = OSCAFactoryHelper.narrow(ref);
    if (debug) System.out.println ("Getting cube: " + cubeURI);
    String secureURI = cubeURI;
    if (encryption != null) {
      secureURI = encryption.encrypt(cubeURI);
      if (debug) System.out.println ("Encrypted: " + secureURI);
      
    }
    try {
      init(oscaf.newConnection(new WString(secureURI)));
    }
    catch (UserException e) {
      throw new CubeURIException();
    }
  }

  public static class ConnectionException extends Exception {}
  public static class CubeURIException extends ConnectionException {}
  public static class BadIORException extends ConnectionException {}
  public static class InvalidNameException extends ConnectionException {}

  /**
   * Callback servant: termination and broadcast callbacks only log, and msgWaiting and free do
   * nothing.
   */
  static class Listener
  implements OCAConnectionListener
  {
    public void connectionTerminated(abort_reason reason, WString msg)
    {
      System.out.println("OCAConnectionListener.connectionTerminated");
    }

    public boolean msgBroadcast(WString msg)
    {
      System.out.println("OCAConnectionListener.msgBroadcast: "
        + msg.getString());
      // Every broadcast is acknowledged with true.
      return true;
    }

    public void msgWaiting(WString waiting)
    {
    }

    public void free()
    {
    }
  }





}

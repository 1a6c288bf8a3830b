/*
 * Client-side proxy for OCAConnection. Each method wraps its arguments with Connection.wrapArg and
 * passes the operation name, with argument and return descriptors, to the ORB. It then casts the
 * result back to the Java type. The names and descriptors match those the skeleton's dispatch
 * compares and reads, so a change on one side needs the same change on the other. A
 * connection_abuse from the server is rethrown as declared, while other user exceptions and all
 * system exceptions are rewrapped.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCAConnectionPackage.connection_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.WString;

public class OCAConnectionStub extends jacorb.Orb.Stub implements OCAConnection {

  /**
   * The same string the skeleton sets as myType.
   */
  public String typeId() {
    return "img.valvovel.com.OCA.OCAo.OCAConnection";
  }

  public OCAStructure getStructure(WString serverStructureId) throws connection_abuse {

    Object[] _private_args = new Object[1];
    _private_args[0] = Connection.wrapArg( serverStructureId );
    try {
      // The return descriptor tells the ORB which type to rebuild, and the cast relies on it.
      return (img.valvovel.com.OCA.OCAo.OCAStructure)orb.invoke(this, "getStructure", "Ljacorb.Orb.WString;", "Limg.valvovel.com.OCA.OCAo.OCAStructure;",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      // Only the declared connection_abuse passes through unchanged; any other user exception is
      // wrapped in a plain UserException.
      if (e instanceof connection_abuse) throw (connection_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }

  /**
   * Sends a listener object reference to the server and returns the server's boolean answer.
   */
  public boolean registerConnectionListener(OCAConnectionListener listenerObject) throws connection_abuse {

    Object[] _private_args = new Object[1];
    _private_args[0] = Connection.wrapArg( listenerObject );
    try {
      // The boolean comes back boxed, matching the skeleton's wrapped "Z" reply.
      return ((Boolean)orb.invoke(this, "registerConnectionListener", "Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;", "Z",_private_args)).booleanValue();

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      if (e instanceof connection_abuse) throw (connection_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }
  /**
  Sent as a oneway message; the call does not wait for a reply.
  */
  public void free() {

    // free has no parameters, so the argument array is null and the argument descriptor is empty.
    Object[] _private_args = null;
    try {
      orb.send(this, "free", "", "V",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    }

  }

  public WString versionInfo() throws connection_abuse {

    Object[] _private_args = null;
    try {
      return (WString)orb.invoke(this, "versionInfo", "", "Ljacorb.Orb.WString;",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      if (e instanceof connection_abuse) throw (connection_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }

  public WString getVersion() throws connection_abuse {

    Object[] _private_args = null;
    try {
      return (WString)orb.invoke(this, "getVersion", "", "Ljacorb.Orb.WString;",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      if (e instanceof connection_abuse) throw (connection_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }

  public WString getNextMessage(WString refMessgId) throws connection_abuse {

    Object[] _private_args = new Object[1];
    _private_args[0] = Connection.wrapArg( refMessgId );
    try {
      return (WString)orb.invoke(this, "getNextMessage", "Ljacorb.Orb.WString;", "Ljacorb.Orb.WString;",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      if (e instanceof connection_abuse) throw (connection_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }

  public boolean unregisterConnectionListener(OCAConnectionListener listenerObject) throws connection_abuse {

    Object[] _private_args = new Object[1];
    _private_args[0] = Connection.wrapArg( listenerObject );
    try {
      return ((Boolean)orb.invoke(this, "unregisterConnectionListener", "Limg.valvovel.com.OCA.OCAo.OCAConnectionListener;", "Z",_private_args)).booleanValue();

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      if (e instanceof connection_abuse) throw (connection_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }

  public img.valvovel.com.OCA.OCAo.OCAStructure[] getStructures() throws connection_abuse {

    Object[] _private_args = null;
    try {
      // The array arrives as Object[] and cannot be cast to OCAStructure[] directly, so each
      // element is cast into a new typed array; an empty reply gives an empty array.
      Object [] _temp = (Object[])orb.invoke(this, "getStructures", "", "[Limg.valvovel.com.OCA.OCAo.OCAStructure;",_private_args);
      img.valvovel.com.OCA.OCAo.OCAStructure[] _temp2 = new  img.valvovel.com.OCA.OCAo.OCAStructure[_temp.length];
      for( int _i=0; _i < _temp.length; _i++ )
      {
        _temp2[_i] = (img.valvovel.com.OCA.OCAo.OCAStructure)_temp[_i];
      }
      return _temp2;

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      if (e instanceof connection_abuse) throw (connection_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }
}

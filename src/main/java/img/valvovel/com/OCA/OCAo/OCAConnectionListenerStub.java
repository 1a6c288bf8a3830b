/*
 * Client-side proxy for the connection listener interface. Each method packs its arguments with
 * Connection.wrapArg into an array. It then hands the ORB the operation name, a descriptor for the
 * argument types and one for the return type, in JVM descriptor style with dots. Two-way calls go
 * through orb.invoke and use its result, while free goes through orb.send. Exceptions from the ORB
 * arrive as SystemException or UserException and are thrown again as described per method.
 */
package img.valvovel.com.OCA.OCAo;

import img.valvovel.com.OCA.OCAo.OCAConnectionListenerPackage.connection_listener_abuse;
import img.valvovel.com.OCA.abort_reason;

import jacorb.Orb.Connection;
import jacorb.Orb.WString;

public class OCAConnectionListenerStub extends jacorb.Orb.Stub implements OCAConnectionListener {

  /**
   * The interface this proxy stands for, given as a dotted Java class name.
   */
  public String typeId() {
    return "img.valvovel.com.OCA.OCAo.OCAConnectionListener";
  }

  public void msgWaiting(WString messgId) throws connection_listener_abuse {

    Object[] _private_args = new Object[1];
    _private_args[0] = Connection.wrapArg( messgId );
    try {
      orb.invoke(this, "msgWaiting", "Ljacorb.Orb.WString;", "V",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      // Only connection_listener_abuse, the exception msgWaiting declares, is rethrown as is; any
      // other user exception is wrapped in a plain UserException.
      if (e instanceof connection_listener_abuse) throw (connection_listener_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }
  /**
  Sent as a oneway message; the call does not wait for a reply.
  */
  public void free() {

    Object[] _private_args = null;
    try {
      orb.send(this, "free", "", "V",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    }

  }

  public boolean msgBroadcast(WString messgId) throws connection_listener_abuse {

    Object[] _private_args = new Object[1];
    _private_args[0] = Connection.wrapArg( messgId );
    try {
      // invoke returns an Object, so the "Z" boolean result arrives boxed and is unwrapped here.
      return ((Boolean)orb.invoke(this, "msgBroadcast", "Ljacorb.Orb.WString;", "Z",_private_args)).booleanValue();

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    } catch( jacorb.Orb.UserException e ) {
      if (e instanceof connection_listener_abuse) throw (connection_listener_abuse) e;
      throw new jacorb.Orb.UserException( e );
    }

  }

  /**
   * This method declares no checked exceptions, so only SystemException is caught and rewrapped.
   */
  public void connectionTerminated(abort_reason abortReason, WString info) {

    Object[] _private_args = new Object[2];
    _private_args[0] = Connection.wrapArg( abortReason );
    _private_args[1] = Connection.wrapArg( info );
    try {
      orb.invoke(this, "connectionTerminated", "Limg.valvovel.com.OCA.abort_reason;Ljacorb.Orb.WString;", "V",_private_args);

    } catch( jacorb.Orb.SystemException e ) {
      throw new jacorb.Orb.SystemException( e );
    }

  }
}

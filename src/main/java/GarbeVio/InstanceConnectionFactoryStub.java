/*
 * Client-side proxy for InstanceConnectionFactory. Each method packs its arguments into an array,
 * passes the operation name with parameter and result descriptors to the inherited orb, and casts
 * the result back. The descriptor strings must match the ones the skeleton's dispatch() reads and
 * replies with, or the casts here fail. A connection_failure is rethrown as itself, while other
 * user exceptions and all system exceptions are rewrapped in a new exception of the same base
 * type.
 */
package GarbeVio;

import GarbeVio.InstanceConnectionFactoryPackage.connection_failure;

import OCA.OCAConnection;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class InstanceConnectionFactoryStub
	extends Stub
	implements InstanceConnectionFactory
{
	 /**
	  * Matches the myType string set by the skeleton.
	  */
	 public String typeId() 
  {
    return "GarbeVio.InstanceConnectionFactory";
  }
  
 /**
  * Uses orb.send instead of invoke, so no result is read back; "S" describes the short parameter
  * and "V" the void result.
  */
 public void killServer( short _server_id)
	{
		Object args[] = new Object[1];
		args[0] = Connection.wrapArg(_server_id);
		try 
    {
      orb.send(this, "killServer", "S", "V", args);
    }
    catch (SystemException ex) 
    {
      throw new SystemException(ex);
    }
  }
  
  public float  getOCASchema()
    throws
      connection_failure
  {
    Object _ret = null;
    Object args[] = null;
    try {
      // A no-argument call passes an empty parameter descriptor and null args; the float result
      // arrives boxed as a Float and is unboxed here.
      _ret = orb.invoke(this, "getOCASchema", "", "F", args);
      Float f = (Float) _ret;
      return f.floatValue();
    }
    catch (SystemException ex) 
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      // connection_failure is the only declared checked exception, so it passes through unchanged;
      // any other user exception is wrapped in a plain UserException.
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
	
	public OCAConnection  newConnection( WString _server_name_a)
    throws
    connection_failure
	{
		Object _ret = null;
		Object args[] = new Object[1];
		args[0] = Connection.wrapArg(_server_name_a);
		try {
      // "Ljacorb.Orb.WString;" and "LOCA.OCAConnection;" are the descriptors the skeleton decodes
      // the argument with and replies with.
      _ret = orb.invoke(this, "newConnection", "Ljacorb.Orb.WString;", "LOCA.OCAConnection;", args);
        return (OCAConnection) _ret;
		}
    catch (SystemException ex) 
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
	
	public  boolean isServerShutdownPending()
    throws
    connection_failure
	{
		Object _ret = null;
		Object args[] = null;
		try {
      _ret = orb.invoke(this, "isServerShutdownPending", "", "Z", args);
      // The boolean result comes back boxed as a Boolean.
      Boolean b = (Boolean) _ret;
      return b.booleanValue();
		}
		catch (SystemException ex)
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
	
	public  WString versionInfo()
    throws
      connection_failure
  {
    Object _ret = null;
    Object args[] = null;
    try {
      _ret = orb.invoke(this, "versionInfo", "", "Ljacorb.Orb.WString;", args);
      return (WString) _ret;
    }
    catch (SystemException ex)
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
	
	public ConnectionBrowser  newConnectionBrowser( WString _server_name_a)
    throws
    connection_failure
	{
		Object _ret = null;
		Object args[] = new Object[1];
		args[0] = Connection.wrapArg(_server_name_a);
		try {
      _ret = orb.invoke(this, "newConnectionBrowser", 
                   "Ljacorb.Orb.WString;", "LGarbeVio.ConnectionBrowser;", args);
      return (ConnectionBrowser) _ret;
		}
    catch (SystemException ex) 
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
		
	public WString  getVersion()
    throws
      connection_failure
  {
    Object _ret = null;
    Object args[] = null;
    try {
      _ret = orb.invoke(this, "getVersion", "", "Ljacorb.Orb.WString;", args);
      return (WString) _ret;
    }
    catch (SystemException ex)
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
	
	public ConnectionDiagnostics  newDiagnostics()
    throws
      connection_failure 
  {
    Object _ret = null;
    Object args[] = null;
    try {
      _ret = orb.invoke(this, "newDiagnostics", "", "LGarbeVio.ConnectionDiagnostics;", args); 
      return (ConnectionDiagnostics) _ret;
    }
    catch (SystemException ex) 
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
	
	public WString  startTime()
    throws
      connection_failure 
  {
    Object _ret = null;
    Object args[] = null;
    try {
      _ret = orb.invoke(this, "startTime", "", "Ljacorb.Orb.WString;", args);
      return (WString) _ret;
    }
    catch (SystemException ex) 
    {
      throw new SystemException(ex);
    }
    catch (UserException ex)
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
	
	public CrystalInfoServices  newCIServices( WString _server_name_a)
    throws
      connection_failure
  {
    Object _ret = null;
    Object args[] = new Object[1];
    args[0] = Connection.wrapArg(_server_name_a);
    try {
      // Same pattern: one WString argument, and the result descriptor names CrystalInfoServices,
      // the type the skeleton replies with.
      _ret = orb.invoke(this, "newCIServices", "Ljacorb.Orb.WString;", "LGarbeVio.CrystalInfoServices;", args);
      return (CrystalInfoServices) _ret;
    }
    catch (SystemException ex) 
    {
      throw new SystemException(ex);
    }
    catch (UserException ex) 
    {
      if (ex instanceof connection_failure) throw (connection_failure) ex;
      throw new UserException(ex);
    }
  }
}// end of class

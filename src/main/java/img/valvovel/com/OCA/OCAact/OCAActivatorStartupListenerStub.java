/*
 * Client proxy for the startup listener. registerServer wraps the server reference, invokes the
 * remote operation with an object argument and a void result, and maps the exceptions.
 */
package img.valvovel.com.OCA.OCAact;

import img.valvovel.com.OCA.OCAact.OCAActivatorStartupListenerPackage.activator_startup_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;

public class OCAActivatorStartupListenerStub
	extends
		Stub
	implements
		OCAActivatorStartupListener

{
	public String typeId()
	{
		return "img.valvovel.com.OCA.OCAact.OCAActivatorStartupListener";
	}

	/**
	 * 	Operation registerServer
	 */
	public void registerServer(org.omg.CORBA.Object server)
		throws
			activator_startup_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg( server );
		try
		{
		   orb.invoke(
			   this, "registerServer", 
			   "Lorg.omg.CORBA.Object;", 
			   "V", args);
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}
		catch (UserException ex)
		{
			// A declared activator_startup_abuse keeps its type, while any other user exception is
			// wrapped in a generic UserException.
			if (ex instanceof activator_startup_abuse) throw (activator_startup_abuse) ex;
			throw new UserException( ex );
		}
	}

}

/*
 * Client proxy for the activator. Each operation passes its wrapped arguments to the inherited orb
 * with parameter and return signatures, then casts the single reply value to the declared type.
 * free goes through orb.send with no arguments and catches only system exceptions. The other
 * operations rethrow activator_abuse as it is and wrap any other user exception.
 */
package img.valvovel.com.OCA.OCAact;

import img.valvovel.com.OCA.OCAact.OCAActivatorPackage.activator_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCAActivatorStub
	extends
		Stub
	implements
		OCAActivator

{
	public String typeId()
	{
		// This is the Java interface name, not the IDL id returned by OCAActivatorHelper.id().
		return "img.valvovel.com.OCA.OCAact.OCAActivator";
	}

	/**
	 * 	Operation free
	 */
	public void free()
	{
		Object[] args = null;
		try
		{
		   orb.send(
			this, "free", "", 
			"V", args);
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}

	}

	/**
	 * 	Operation getServer
	 */
	public org.omg.CORBA.Object getServer(WString name)
		throws
			activator_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg( name );
		try
		{
		   // The parameter signature names one WString, and the return signature names an object
		   // reference, so the reply is cast directly.
		   return (org.omg.CORBA.Object)orb.invoke(
			   this, "getServer", 
			   "Ljacorb.Orb.WString;", 
			   "Lorg.omg.CORBA.Object;", args);
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}
		catch (UserException ex)
		{
			if (ex instanceof activator_abuse) throw (activator_abuse) ex;
			throw new UserException( ex );
		}
	}

	/**
	 * 	Operation versionInfo
	 */
	public WString versionInfo()
		throws
			activator_abuse
	{
		Object[] args = null;
		try
		{
		   // An empty parameter signature and a null argument array mean the call sends no
		   // arguments.
		   return (WString)orb.invoke(
			   this, "versionInfo", "", 
			   "Ljacorb.Orb.WString;", args);
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}
		catch (UserException ex)
		{
			if (ex instanceof activator_abuse) throw (activator_abuse) ex;
			throw new UserException( ex );
		}

	}

	/**
	 * 	Operation getVersion
	 */
	public WString getVersion()
		throws
			activator_abuse
	{
		Object[] args = null;
		try
		{
		   return (WString)orb.invoke(
			   this, "getVersion", "", 
			   "Ljacorb.Orb.WString;", args);
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}
		catch (UserException ex)
		{
			if (ex instanceof activator_abuse) throw (activator_abuse) ex;
			throw new UserException( ex );
		}

	}

}

/*
 * Client proxy for the activator browser interface. Each call wraps its arguments with
 * Connection.wrapArg and passes them to the inherited orb, together with the parameter and return
 * type signatures. It then turns the reply back into typed values. System exceptions are
 * rewrapped, and user exceptions are narrowed to act_browser_abuse where possible. The three array
 * queries share one copy-out pattern, while free goes through orb.send and reads no result.
 */
package img.valvovel.com.OCA.OCAact;

import img.valvovel.com.OCA.OCAact.OCAActivatorBrowserPackage.act_browser_abuse;

import jacorb.Orb.Connection;
import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;
import jacorb.Orb.UserException;
import jacorb.Orb.WString;

public class OCAActivatorBrowserStub
	extends
		Stub
	implements
		OCAActivatorBrowser

{
	public String typeId()
	{
		// Returns the Java interface name, not an IDL repository id.
		return "img.valvovel.com.OCA.OCAact.OCAActivatorBrowser";
	}

	/**
	 * 	Operation getURCMatches
	 */
	public WString[] getURCMatches(WString first, WString second)
		throws
			act_browser_abuse
	{
		Object[] args = new Object[2];
		args[0] = Connection.wrapArg( first );
		args[1] = Connection.wrapArg( second );
		try
		{
		   // The third argument lists the parameter signatures in order, and the fourth is the
		   // return signature, an array of WString. The reply comes back as a plain Object array.
		   Object[] result = ((Object[])orb.invoke(
			   this, "getURCMatches", 
			   "Ljacorb.Orb.WString;Ljacorb.Orb.WString;", 
			   "[Ljacorb.Orb.WString;", args));

		   // An Object[] cannot be cast to WString[], so the elements are copied one by one. A
		   // three-element reply gives a three-element array, and an empty reply gives an empty
		   // one.
		   WString[] _r = new WString[result.length];
		   for (int _i = 0; _i < result.length; _i++)
		   {
			   _r[_i] = (WString)result[_i];
		   }
		   return _r;
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}
		catch (UserException ex)
		{
			// Only the declared exception keeps its own type; any other user exception is wrapped
			// in a generic UserException.
			if (ex instanceof act_browser_abuse)
				throw (act_browser_abuse)ex;
			throw new UserException( ex );
		}
	}

	/**
	 * 	Operation free
	 */
	public void free()
	{
		// With no arguments, an empty parameter signature and a null argument array are passed.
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
	 * 	Operation getRemainingAttributes
	 */
	public WString[] getRemainingAttributes(WString name)
		throws
			act_browser_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg( name );
		try
		{
		   Object[] result = ((Object[])orb.invoke(
			   this, "getRemainingAttributes", 
			   "Ljacorb.Orb.WString;", 
			   "[Ljacorb.Orb.WString;", args));

		   WString[] _r = new WString[result.length];
		   for (int _i = 0; _i < result.length; _i++)
		   {
			   _r[_i] = (WString)result[_i];
		   }
		   return _r;
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}
		catch (UserException ex)
		{
			if (ex instanceof act_browser_abuse)
				throw (act_browser_abuse)ex;
			throw new UserException( ex );
		}
	}

	/**
	 * 	Operation getServiceNames
	 */
	public WString[] getServiceNames(WString name)
		throws
			act_browser_abuse
	{
		Object[] args = new Object[1];
		args[0] = Connection.wrapArg( name );
		try
		{
		   Object[] result = ((Object[])orb.invoke(
			   this, "getServiceNames", 
			   "Ljacorb.Orb.WString;", 
			   "[Ljacorb.Orb.WString;", args));

		   WString[] _r = new WString[result.length];
		   for (int _i = 0; _i < result.length; _i++)
		   {
			   _r[_i] = (WString)result[_i];
		   }
		   return _r;
		}
		catch (SystemException e)
		{
			throw new SystemException( e );
		}
		catch (UserException ex)
		{
			if (ex instanceof act_browser_abuse)
				throw (act_browser_abuse)ex;
			throw new UserException( ex );
		}
	}

}

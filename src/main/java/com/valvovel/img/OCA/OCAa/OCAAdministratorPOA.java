/*
 * Server-side skeleton that turns incoming OCAAdministrator requests into calls on an abstract
 * servant. _invoke finds the operation name by binary search, and the matching private handler
 * decodes any argument, calls the abstract method, then marshals either a normal reply or an
 * exception reply. A subclass supplies the six operations, and _this hands out a typed reference
 * to the servant.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;
import com.valvovel.img.OCA.SeqNamesHelper;
import com.valvovel.img.OCA.oca_abuse;
import com.valvovel.img.OCA.oca_abuseHelper;

public abstract class OCAAdministratorPOA
	extends Servant
	implements InvokeHandler, OCAAdministratorOperations
{
	/**
	 * Holds the single repository id, matching OCAAdministratorHelper.id(); _all_interfaces
	 * returns this same array for every POA and object id.
	 */
	static final String[] IDS = {
		"IDL:img.valvovel.com/OCA/OCAa/OCAAdministrator:3.0"
	};
	
	public OCAAdministrator _this()
	{
		return OCAAdministratorHelper.narrow(super._this_object());
	}
	
	public OCAAdministrator _this(ORB orb)
	{
		return OCAAdministratorHelper.narrow(super._this_object(orb));
	}
	
	public String[] _all_interfaces(POA poa, byte[] id)
	{
		return IDS;
	}
	
	public OutputStream _invoke(String method,
		InputStream in,
		ResponseHandler handler)
	{
		// Sorted so the operation can be found by binary search
		String[] methods = {
			"free",
			"getServiceAdmin",
			"getServices",
			"getServicesAdmin",
			"getVersion",
			"versionInfo"
		};

		// The search runs over the half-open range from lowerIndex up to but not including
		// upperIndex, and currIndex stays -1 if nothing matches. For example, "getVersion" first
		// tests index 3, where "getServicesAdmin" sorts lower, so lowerIndex becomes 4; it then
		// tests index 5, where "versionInfo" sorts higher, so upperIndex becomes 5; it then
		// matches at index 4.
		int lowerIndex = 0;
		int upperIndex = methods.length;
		int currIndex = -1;
		
		while (lowerIndex < upperIndex)
		{
			int midIndex = (lowerIndex + upperIndex) / 2;
			int comparison = methods[midIndex].compareTo(method);
			if (comparison == 0)
			{
				currIndex = midIndex;
				break;
			}
			else if (comparison > 0)
			{
				upperIndex = midIndex;
			}
			else
			{
				lowerIndex = midIndex + 1;
			}
		}
		
		// Case numbers are positions in the sorted array, so adding or renaming an operation means
		// keeping the array in compareTo order and renumbering these cases to match.
		switch (currIndex)
		{
			case 0:
				return opFree(in, handler);
			case 1:
				return opGetServiceAdmin(in, handler);
			case 2:
				return opGetServices(in, handler);
			case 3:
				return opGetServicesAdmin(in, handler);
			case 4:
				return opGetVersion(in, handler);
			case 5:
				return opVersionInfo(in, handler);
		}
		// Operation names that match no entry end here.
		throw new BAD_OPERATION();
	}
	
	private OutputStream opFree(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		free();
		out = handler.createReply();
		return out;
	}
	
	private OutputStream opGetServiceAdmin(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			// The service name arrives as a wide string and is decoded before the servant is
			// called.
			String name = in.read_wstring();
			OCAServiceAdmin result = getServiceAdmin(name);
			// The normal reply is created only after the servant returns, so an oca_abuse thrown
			// by the servant leads to an exception reply instead. Other exceptions are not caught
			// here and leave _invoke.
			out = handler.createReply();
			OCAServiceAdminHelper.write(out, result);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}
	
	private OutputStream opGetServices(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			String[] result = getServices();
			out = handler.createReply();
			SeqNamesHelper.write(out, result);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}
	
	private OutputStream opGetServicesAdmin(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			OCAServiceAdmin[] result = getServicesAdmin();
			out = handler.createReply();
			SeqOCAServiceAdminHelper.write(out, result);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}
	
	private OutputStream opGetVersion(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			String result = getVersion();
			out = handler.createReply();
			out.write_wstring(result);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}
	
	private OutputStream opVersionInfo(
		InputStream in,
		ResponseHandler handler)
	{
		OutputStream out = null;
		try
		{
			String result = versionInfo();
			out = handler.createReply();
			out.write_wstring(result);
		}
		catch (oca_abuse e)
		{
			out = handler.createExceptionReply();
			oca_abuseHelper.write(out, e);
		}
		return out;
	}
	
	public abstract void free();
	
	public abstract OCAServiceAdmin getServiceAdmin(String name)
		throws oca_abuse;
	
	public abstract OCAServiceAdmin[] getServicesAdmin()
		throws oca_abuse;
	
	public abstract String[] getServices()
		throws oca_abuse;
	
	public abstract String getVersion()
		throws oca_abuse;
	
	public abstract String versionInfo()
		throws oca_abuse;
}

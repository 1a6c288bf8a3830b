/*
 * Client-side proxy for SupplierAdmin. Each operation calls orb.invoke with the operation name, an
 * empty string, the result type descriptor and a null argument array, then casts the returned
 * object. A SystemException thrown by invoke is rethrown wrapped in a new SystemException.
 */
package org.omg.CosEventChannelAdmin;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

public class SupplierAdminStub extends Stub implements SupplierAdmin
{

	
	/** Returns the typeId */

	public String typeId()
	{
	  return ("org.omg.CosEventChannelAdmin.SupplierAdmin");
	}

	// Methods

	public  ProxyPullConsumer obtain_pull_consumer()
	{

		ProxyPullConsumer result = null;
		Object arguments[] = null;
	    	try
	    	{
	    		// The descriptor is the same string the skeleton sends with its reply for this
	    		// operation.
	    		result = (ProxyPullConsumer)orb.invoke(this,
	    			"obtain_pull_consumer",
	    			"",
	    			"Lorg.omg.CosEventChannelAdmin.ProxyPullConsumer;",
	    			arguments);
	    	}
	    	catch(SystemException e)
	    	{
	        	throw new SystemException(e);
		}
		return result;
	}
		
	public  ProxyPushConsumer obtain_push_consumer()
	{

		ProxyPushConsumer result = null;
		Object arguments[] = null;
	    	try
	    	{
	    		result = (ProxyPushConsumer)orb.invoke(this,
	    			"obtain_push_consumer",
	    			"",
	    			"Lorg.omg.CosEventChannelAdmin.ProxyPushConsumer;",
	    			arguments);
	    	}
	    	catch(SystemException e)
	    	{
	        	throw new SystemException(e);
		}
		return result;
	}
		
}

/*
 * Client proxy for PullConsumer. disconnect_pull_consumer calls orb.invoke with the operation
 * name, the void descriptor V and no arguments, and ignores the result. A SystemException is
 * rethrown wrapped in a new one.
 */
package org.omg.CosEventComm;

import jacorb.Orb.Stub;
import jacorb.Orb.SystemException;

public class PullConsumerStub extends Stub implements PullConsumer
{

	
	/** Returns the typeId */

	public String typeId()
	{
	  return ("org.omg.CosEventComm.PullConsumer");
	}

	// Methods

	public  void disconnect_pull_consumer()
	{

		Object arguments[] = null;
	    	try
	    	{
	    		orb.invoke(this,
	    			"disconnect_pull_consumer",
	    			"",
	    			"V",
	    			arguments);
	    	}
	    	catch(SystemException e)
	    	{
	        	throw new SystemException(e);
		}
	}
		
}

package com.valvovel.img.query.communication;

import com.valvovel.img.query.communication.http.HTTPCommunicationAdapter;
import com.valvovel.img.query.communication.tcpip.CTCPIPCommunicationAdapter;

import java.net.MalformedURLException;
import java.net.UnknownHostException;

/**
 * Communication adapter factory. Creates an HTTP adapter if the target is a valid URL,
 * otherwise a TCP/IP adapter to a native query server.
 */

public class CommunicationAdapterFactory
{
	protected static final int sm_nPort = 1560;
	/**
	 * Connects the user to a given machine name or URL.
	 */
	static public ICommunicationAdapter createCommunicationAdapter( String sMachineName )
	{
    	System.out.println("=== connect to machine " + sMachineName);
		
    	try
    	{
    		try 
    		{
				// If the HTTP adapter rejects the name as a malformed URL, the name is treated as
				// a host for the TCP/IP adapter on port sm_nPort.
				return new HTTPCommunicationAdapter(sMachineName);
			} 
    		catch (MalformedURLException e) 
    		{
				return new CTCPIPCommunicationAdapter(sMachineName, sm_nPort);
			}
    	}
		catch (UnknownHostException e)
		{
	    	System.out.println("*** Unknown host: " + sMachineName);
			// Either adapter may report an unknown host; null is returned instead of throwing, so
			// callers must check for it.
			return null;
		}
	}
}

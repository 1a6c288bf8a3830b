package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.communication.IResultInfo;

/**
 * Exception indicating that a request to the local agent times out.
 *
 */
public class AgentTimeoutException extends RemoteRequestErrorException
{
	// Constructor
	//

	/**
	 * Constructor.
	 * @param resultInfo Result of the failed request.
	 */
	public AgentTimeoutException( IResultInfo resultInfo )
	{
		// The result of the failed request is kept by the superclass.
		super( resultInfo );
	}

	// Implement QueryException interface
	//

	public String getMessage( QueryResource queryResource )
	{
		// The text is fixed and does not come from the result info, so every agent timeout shows
		// the same message. queryResource must not be null.
		return queryResource.getString( "Msg.AgentTimeoutException" );
	}
}

package com.valvovel.img.query.client.remote;

import com.valvovel.img.query.client.QueryResource;

/**
 * A RemoteRequestException raised when the license limit has been exceeded
 */
public class LicenseLimitExceededException extends RemoteRequestException
{
	/**
	 * Create a LicenseLimitExceededException
	 */
	public LicenseLimitExceededException ()
	{
		super ();
	}

	/**
	 * Get the localized message for this exception
	 */
	public String getMessage (QueryResource queryResource)
	{
		// The text comes from the resource key, so it follows the locale of the given
		// QueryResource.
		return queryResource.getString ("Msg.exceedLicenceLimit");
	}
}

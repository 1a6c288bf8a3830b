package com.valvovel.img.query.client;

/**
 * Get the Query client version number.
 */
public class QueryClientVersion
{
    /**
     * The full version number of this client.
     */
    public static final int VERSION = 16785413;

	/**
     * Returns the full version number of this client.
     *
	 * @return The full version number of this client.
     */

    public static int getVersion(){
		// Fixed compile-time value returned unchanged by QueryClient.getVersion.
		return VERSION;
	};
}

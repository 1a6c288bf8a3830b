package com.valvovel.img.query.client.lib;

/** 
 * Contains information about running environment (JRE implementation).
 */
public class EnvironmentInfo 
{
	/**
	 * Tells whether MicrosoftJVM is being used.
	 * @return boolean is MicrosoftJVM being used?
	 */
	public static boolean isMicrosoftVM()
	{
		// Throws NullPointerException if the java.vendor property is absent; the match is exact
		// and case-sensitive.
		return System.getProperty("java.vendor").equals("Microsoft Corp.");
	}
}

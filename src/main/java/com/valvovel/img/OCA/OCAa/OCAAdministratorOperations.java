package com.valvovel.img.OCA.OCAa;

import com.valvovel.img.OCA.oca_abuse;

/**
 * Provides functionality for controlling attached
 * services and getting information from them
 */
public interface OCAAdministratorOperations
{
	/**
	 * Returns a string describing who wrote the agent/server software.
	 */
	String versionInfo()
		throws oca_abuse;
	
	/**
	 * Returns an implementation defined string describing the software
	 * version.  This is not necessarily the OCA schema version.
	 */
	String getVersion()
		throws oca_abuse;
	
	/**
	 * Returns the names of all services with administration services
	 */
	String[] getServices()
		throws oca_abuse;
		
	/**
	 * Returns references to ServiceAdministrator objects
	 * of all services providing admin facilities
	 */
	OCAServiceAdmin[] getServicesAdmin()
		throws oca_abuse;
	
	/**
	 * Returns ServiceAdmin if administration services exist
	 * in the attached service.
	 * 
	 * @param name
	 *   The name of a specific service with administrative support
	 *   Available via <code>getServices()</code>
	 */ 
	OCAServiceAdmin getServiceAdmin(String name)
		throws oca_abuse;
		
	/**
	 * Releases the CORBA object resource
	 */ 
	void free();
}

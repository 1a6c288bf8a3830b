package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Represents a local instance of administrator object
 * (service provider) within an agent or server (OCSP) 
 */ 
public interface OCAAdministrator
	extends OCAAdministratorOperations, org.omg.CORBA.Object, IDLEntity
{
	/**
	 * Schema for this interface.
	 */ 
	float SCHEMA = 3;
	
	/**
	 * Identifies this interface among the OCA interfaces; its error codes share the 4352 block, so
	 * 4352 to 4353 belong to it.
	 */
	short interface_num = 17;
	
	/**
	 * Generic failure code for the administrator; the service-specific code follows it.
	 */
	short ERR_UNDEFINED = 4352;
	
	short ERR_SERVICE_NOT_IMPL = 4353;
}

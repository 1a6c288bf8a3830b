/*
 * Remote service administration type that joins its operations with a CORBA object reference and
 * declares error code constants.
 */
package com.valvovel.img.OCA.OCAa;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Part of the standard administration interface.
 * Allows management for a specific service
 */
public interface OCAServiceAdmin
	extends OCAServiceAdminOperations, org.omg.CORBA.Object, IDLEntity
{
	short interface_num = 16;
	
	/**
	 * The error codes here run from 4096 upward and do not overlap the administrator's codes 4352
	 * and 4353.
	 */
	short ERR_UNDEFINED = 4096;
	
	short ERR_FUNC_NOT_SUPPORTED = 4097;
	
	short ERR_NO_SUCH_PARAM = 4098;
	
	short ERR_NO_SUCH_METRIC = 4099;
	
	short ERR_INDEX_RANGE = 4100;
	
	short ERR_PARAM_RANGE = 4101;
	
	short ERR_PARAM_TYPE = 4102;
	
	short ERR_PARAM_MUSTBESET = 4103;
	
	short ERR_LISTENER_REGISTERED = 4104;
	
	short ERR_LISTENER_NOT_FOUND = 4105;
	
	short ERR_RIGHT_DENIED = 4112;
}

/*
 * Joins the operations with the OCAServiceAdmin base into one IDL object type.
 */
package com.valvovel.img.OSCA.OSCAa;

import com.valvovel.img.OCA.OCAa.OCAServiceAdmin;

public interface OSCAServiceAdmin
	extends OSCAServiceAdminOperations, OCAServiceAdmin, org.omg.CORBA.portable.IDLEntity
{
}

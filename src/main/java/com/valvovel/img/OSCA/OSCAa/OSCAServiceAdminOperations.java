/*
 * Declares no operations of its own; all come from OCAServiceAdminOperations.
 */
package com.valvovel.img.OSCA.OSCAa;

import com.valvovel.img.OCA.OCAa.OCAServiceAdminOperations;

public interface OSCAServiceAdminOperations
	extends OCAServiceAdminOperations
{
}

package com.valvovel.img.OSCA.OSCAa;

import org.omg.CORBA.portable.IDLEntity;
import com.valvovel.img.OCA.OCAa.OCAAdministrator;

/**
 * OSCAAdministrator(OSCA/OSCAa/OSCAAdministrator) OSCA Extensions to Administrator OCA Class Instance.
 */
public interface OSCAAdministrator extends OSCAAdministratorOperations, OCAAdministrator,IDLEntity 
{
}

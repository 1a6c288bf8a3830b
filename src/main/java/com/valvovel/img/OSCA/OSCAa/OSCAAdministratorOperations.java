package com.valvovel.img.OSCA.OSCAa;

import com.valvovel.img.OCA.OCAa.OCAAdministratorOperations;

/**
 * OSCAAdministratorOperations(OSCA/OSCAa/OSCAAdministrator) OSCA Extensions to Administrator OCA Class Instance.
 */
public interface OSCAAdministratorOperations extends OCAAdministratorOperations
{
}

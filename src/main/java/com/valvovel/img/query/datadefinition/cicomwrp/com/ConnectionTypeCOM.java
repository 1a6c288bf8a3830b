/*
 * Gives four distinct int codes, 0 to 3, for connection kinds. Because 1 OR 2 gives 3, these are
 * single values, not combinable flags.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface ConnectionTypeCOM
{
	int localConnectionCOM = 0;
	int sqlConnectionCOM = 1;
	int infoViewConnectionCOM = 2;
	int queryConnectionCOM = 3;
}

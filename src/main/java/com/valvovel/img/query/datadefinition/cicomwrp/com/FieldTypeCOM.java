/*
 * Gives six distinct int codes, 0 to 5, for field kinds. They are single values, not OR-able
 * flags.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface FieldTypeCOM
{
	int dbFieldCOM = 0;
	int formulaFieldCOM = 1;
	int summaryFieldCOM = 2;
	int parameterFieldCOM = 3;
	int groupNameFieldCOM = 4;
	int specialFieldCOM = 5;
}

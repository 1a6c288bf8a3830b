/*
 * Gives eight consecutive int codes, 0 to 7, for date intervals. They overlap under OR, so use one
 * at a time.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface DateConditionCOM
{
	int dailyCOM = 0;
	int weeklyCOM = 1;
	int biweeklyCOM = 2;
	int semimonthlyCOM = 3;
	int monthlyCOM = 4;
	int quarterlyCOM = 5;
	int semiannuallyCOM = 6;
	int annuallyCOM = 7;
}

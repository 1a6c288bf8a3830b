/*
 * Gives eight one-bit flags that combine with OR. For example, year and month give 0x0001 | 0x0004
 * = 0x0005, and all eight together give 0x00FF.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface DateHierarchyOptionsCOM
{
	int HO_yearCOM = 0x0001;
	int HO_quarterCOM = 0x0002;
	int HO_monthCOM = 0x0004;
	int HO_weekCOM = 0x0008;
	int HO_dayCOM = 0x0010;
	int HO_hourCOM = 0x0020;
	int HO_minuteCOM = 0x0040;
	int HO_secondCOM = 0x0080;
}

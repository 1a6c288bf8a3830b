/*
 * Integer codes 0 to 3 for the four kinds of grouping: standard, date, boolean and specified.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface GroupTypeCOM
{
	static final int standardGroupCOM     = 0;
	static final int dateGroupCOM         = 1;
	static final int booleanGroupCOM      = 2;
	static final int specifiedGroupCOM    = 3;

}

/*
 * Defines drill-through option codes 1 and 2, named long-name-only and long-name-first.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface tagDrillThroughOption
{
	public final int DTO_LongNameOnlyCOM	 =	1;
	public final int DTO_LongNameFirstCOM	 =	2;
}

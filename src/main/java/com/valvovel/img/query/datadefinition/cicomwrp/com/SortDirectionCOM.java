/*
 * Defines integer codes 0 to 5 for sort directions, covering ascending, descending, original,
 * specified, top-N and bottom-N ordering.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface SortDirectionCOM
{
	public final int inAscendingOrderCOM	 =	0;
	public final int inDescendingOrderCOM	 =	1;
	public final int inOriginalOrderCOM	 =	2;
	public final int inSpecifiedOrderCOM	 =	3;
	public final int inTopNOrderCOM	 =	4;
	public final int inBottomNOrderCOM	 =	5;
}

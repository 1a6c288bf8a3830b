/*
 * Defines integer codes 0 to 2 for the parallel, product and series multi-table lookup types.
 */
package com.valvovel.img.query.datadefinition.cicomwrp.com;

public interface MultiTableLookupTypeCOM
{
	public final int parallelCOM	 =	0;
	public final int productCOM	 =	1;
	public final int seriesCOM	 =	2;
}
